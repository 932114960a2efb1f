/*
 * Carries a meeting's name and start time as two independent strings; the start time is never
 * parsed, so any text format passes through unchanged.
 */
package com.hr.deanoffice.bean;

public class MyFirstMeetBean {
    private String meetingName;
    private String meetingStarttime;

    public String getMeetingName() {
        return this.meetingName;
    }

    public String getMeetingStarttime() {
        return this.meetingStarttime;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public void setMeetingStarttime(String meetingStarttime) {
        this.meetingStarttime = meetingStarttime;
    }
}
