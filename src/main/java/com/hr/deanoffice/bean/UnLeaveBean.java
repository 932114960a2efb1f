/*
 * Holds four strings, unLeaveDate, unLeaveDays, unLeaveState and unLeaveType, with plain
 * accessors. unLeaveDays is text, so any count must be parsed by the caller, and an unset field
 * reads as null.
 */
package com.hr.deanoffice.bean;

public class UnLeaveBean {

    private String unLeaveDate;
    private String unLeaveDays;
    private String unLeaveState;
    private String unLeaveType;

    public String getUnLeaveDate() {
        return unLeaveDate;
    }

    public String getUnLeaveDays() {
        return unLeaveDays;
    }

    public String getUnLeaveState() {
        return unLeaveState;
    }

    public String getUnLeaveType() {
        return unLeaveType;
    }

    public void setUnLeaveDate(String unLeaveDate) {
        this.unLeaveDate = unLeaveDate;
    }

    public void setUnLeaveDays(String unLeaveDays) {
        this.unLeaveDays = unLeaveDays;
    }

    public void setUnLeaveState(String unLeaveState) {
        this.unLeaveState = unLeaveState;
    }

    public void setUnLeaveType(String unLeaveType) {
        this.unLeaveType = unLeaveType;
    }
}
