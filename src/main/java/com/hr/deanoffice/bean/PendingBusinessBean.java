/*
 * Describes one pending task in a workflow list: ids, title, the step it is at, who started it,
 * when, and a reminder count. Every field has a plain getter and setter with no checks.
 */
package com.hr.deanoffice.bean;

/**
 * 待办业务实体类
 *
 */
public class PendingBusinessBean {
	private String action;
	
	private String createUser;
	
	private String currentLink;
	
	/**
	 * Day and processTime are strings, so they are neither parsed nor compared as dates here.
	 */
	private String day;
	
	/**
	 * Both id and taskId are held independently; neither is derived from the other.
	 */
	private String id;
	
	private String processStarter;
	
	private String processTime;
	
	private String taskId;
	private String title;
	/**
	 * The only numeric field; it starts at 0 and changes only through setRemindernum.
	 */
	private int remindernum;
	
	
	public String getAction() {
		return action;
	}
	
	public String getCreateUser() {
		return createUser;
	}
	
	public String getCurrentLink() {
		return currentLink;
	}
	
	public String getDay() {
		return day;
	}
	
	public String getId() {
		return id;
	}
	
	public String getProcessStarter() {
		return processStarter;
	}
	
	public String getProcessTime() {
		return processTime;
	}
	
	public String getTaskId() {
		return taskId;
	}
	
	public String getTitle() {
		return title;
	}
	public int getRemindernum() {
		return remindernum;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setCurrentLink(String currentLink) {
		this.currentLink = currentLink;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProcessStarter(String processStarter) {
		this.processStarter = processStarter;
	}

	public void setProcessTime(String processTime) {
		this.processTime = processTime;
	}

	public void setRemindernum(int remindernum) {
		this.remindernum = remindernum;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
