/*
 * Groups a list of LeaveExamine items under one examine type, with a count kept as a String and a
 * selection flag.
 */
package com.hr.deanoffice.bean;

import java.util.List;

public class LeaveExamineBean {
    private String leaveExamineType;
    private String leaveExamineCount;
    private boolean isCheck;

    /**
     * Stored and returned by reference, so edits made through either side show in both. The count
     * field is set separately and is not tied to this list's size.
     */
    private List<LeaveExamine> leaveExamines;

    public String getLeaveExamineCount() {
        return leaveExamineCount;
    }

    public String getLeaveExamineType() {
        return leaveExamineType;
    }

    public List<LeaveExamine> getLeaveExamines() {
        return leaveExamines;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setLeaveExamineCount(String leaveExamineCount) {
        this.leaveExamineCount = leaveExamineCount;
    }

    public void setLeaveExamineType(String leaveExamineType) {
        this.leaveExamineType = leaveExamineType;
    }

    public void setLeaveExamines(List<LeaveExamine> leaveExamines) {
        this.leaveExamines = leaveExamines;
    }

}
