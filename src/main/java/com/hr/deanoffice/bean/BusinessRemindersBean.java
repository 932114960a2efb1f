/*
 * Holds one reminder record of eleven text values and two ints, each passed through a getter and
 * setter pair that checks nothing.
 */
package com.hr.deanoffice.bean;

public class BusinessRemindersBean {

    /**
     * Spelled creatUser, without the e used in createTime, and the accessors follow the same
     * spelling, so name-based mapping must match it.
     */
    private String creatUser;
    private String createTime;
    private String id;
    private String procedureId;
    private String procedureName;
    /**
     * remindContent and remindreContent are two distinct fields with separate accessors, and
     * writing one leaves the other unchanged.
     */
    private String remindContent;
    /**
     * remindTime and createTime are unparsed strings, so ordering reminders by time needs parsing,
     * or a fixed-width format so that string comparison holds.
     */
    private String remindTime;
    private String remindenodeName;
    /**
     * reminderName and reminderdName are likewise separate and differ by one letter, so check
     * which accessor is used when setting or reading either.
     */
    private String reminderName;
    /**
     * reminderNum and remindreStatus are ints that read 0 until set, so an unset value looks the
     * same as a real zero.
     */
    private int reminderNum;
    private String reminderdName;
    private String remindreContent;
    private int remindreStatus;

    public String getCreatUser() {
        return creatUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getProcedureId() {
        return procedureId;
    }

    public String getProcedureName() {
        return procedureName;
    }

    public String getRemindContent() {
        return remindContent;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public String getRemindenodeName() {
        return remindenodeName;
    }

    public String getReminderName() {
        return reminderName;
    }

    public int getReminderNum() {
        return reminderNum;
    }

    public String getReminderdName() {
        return reminderdName;
    }

    public String getRemindreContent() {
        return remindreContent;
    }

    public int getRemindreStatus() {
        return remindreStatus;
    }

    public void setCreatUser(String creatUser) {
        this.creatUser = creatUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProcedureId(String procedureId) {
        this.procedureId = procedureId;
    }

    public void setProcedureName(String procedureName) {
        this.procedureName = procedureName;
    }

    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public void setRemindenodeName(String remindenodeName) {
        this.remindenodeName = remindenodeName;
    }

    public void setReminderName(String reminderName) {
        this.reminderName = reminderName;
    }

    public void setReminderNum(int reminderNum) {
        this.reminderNum = reminderNum;
    }

    public void setReminderdName(String reminderdName) {
        this.reminderdName = reminderdName;
    }

    public void setRemindreContent(String remindreContent) {
        this.remindreContent = remindreContent;
    }

    public void setRemindreStatus(int remindreStatus) {
        this.remindreStatus = remindreStatus;
    }
}
