/*
 * Holds one leave examination item as four strings (examine type, date, name, leave type) plus a
 * selection flag. Values are stored and returned unchecked, null included.
 */
package com.hr.deanoffice.bean;

//审批单状态Bean
public class LeaveExamine {
    private String leaveExamineType;
    private String leaveDate;
    private String leaveName;
    private String leaveType;
    /**
     * Its accessors are isCheck() and setCheck(), so JavaBeans-style tools see a property named
     * check. The field starts false.
     */
    private boolean isCheck;

    public String getLeaveDate() {
        return leaveDate;
    }

    public String getLeaveExamineType() {
        return leaveExamineType;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public void setLeaveExamineType(String leaveExamineType) {
        this.leaveExamineType = leaveExamineType;
    }

    public void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

}
