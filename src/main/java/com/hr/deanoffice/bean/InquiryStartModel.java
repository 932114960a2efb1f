/*
 * Holds one selectable day entry: a selected flag, a day-time string and a week name.
 */
package com.hr.deanoffice.bean;

public class InquiryStartModel {
    private boolean isSelect;
    private String daytime;
    private String weekName;

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The boolean field isSelect is exposed as the property select through isSelect and setSelect;
     * it starts false.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getDaytime() {
        return daytime;
    }

    public void setDaytime(String daytime) {
        this.daytime = daytime;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }
}
