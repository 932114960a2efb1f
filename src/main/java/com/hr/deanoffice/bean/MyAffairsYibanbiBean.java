package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * One affair (an application in a workflow) as the affair lists show it: its task or draft id,
 * the process id, the title, the form page (action) and the flow it belongs to, who started it
 * and when, the step it stands at, and for reminders who urged whom.
 */
public class MyAffairsYibanbiBean implements Serializable {
    private String id;
    private String cid;
    private String name;
    private String action;
    private String topFlow;
    private String draftId;
    private String createUser;
    private String createTime;
    private String currentLink;
    private String deptName;
    private String category;
    private String remindContent;
    private String reminderName;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCid() { return cid; }
    public void setCid(String cid) { this.cid = cid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public String getTopFlow() { return topFlow; }
    public void setTopFlow(String topFlow) { this.topFlow = topFlow; }
    public String getDraftId() { return draftId; }
    public void setDraftId(String draftId) { this.draftId = draftId; }
    public String getCreateUser() { return createUser; }
    public void setCreateUser(String createUser) { this.createUser = createUser; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getCurrentLink() { return currentLink; }
    public void setCurrentLink(String currentLink) { this.currentLink = currentLink; }
    public String getDeptName() { return deptName; }
    public void setDeptName(String deptName) { this.deptName = deptName; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getRemindContent() { return remindContent; }
    public void setRemindContent(String remindContent) { this.remindContent = remindContent; }
    public String getReminderName() { return reminderName; }
    public void setReminderName(String reminderName) { this.reminderName = reminderName; }
}
