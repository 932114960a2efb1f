/*
 * Holds one leave record as three strings: the day count, the type and the date. The day count is
 * text, so any sum or comparison needs the caller to parse it first.
 */
package com.hr.deanoffice.bean;

public class LeaveRecordBean {

    private String leaveDays;
    private String leaveType;
    private String leaveDate;

    public String getLeaveDate() {
        return leaveDate;
    }

    public String getLeaveDays() {
        return leaveDays;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public void setLeaveDays(String leaveDays) {
        this.leaveDays = leaveDays;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }
}
