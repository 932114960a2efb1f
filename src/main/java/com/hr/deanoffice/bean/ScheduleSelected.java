/*
 * Holds an id, a time string and a title, all set together by the only constructor and changeable
 * later through setters.
 */
package com.hr.deanoffice.bean;

public class ScheduleSelected {

    /**
     * No no-argument constructor is declared, so code that creates instances reflectively through
     * a default constructor cannot build this class.
     */
    public ScheduleSelected(String id, String timestr, String title) {
        this.id = id;
        this.timestr = timestr;
        this.title = title;
    }

    //日程管理id
    private String id;
    private String timestr;
    private String title;

    public String getId() {
        return id;
    }

    public String getTimestr() {
        return timestr;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
