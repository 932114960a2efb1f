/*
 * Pairs an int name with a checked state and an optional jobName, all kept through plain
 * accessors.
 */
package com.hr.deanoffice.bean;

public class CheckBean {
	private String jobName;
	private int name;
	private boolean isCheck;
	
	
	
   public CheckBean() {
	}   
    public String getJobName() {
		return jobName;
	}
    
	public int getName() {
		return name;
	}
	
	public boolean isCheck() {
		return isCheck;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	public void setJobName(String jobName) {
		this.jobName = jobName;
	}
	public void setName(int name) {
		this.name = name;
	}
	/**
	 * Prints name and isCheck only; jobName is left out.
	 */
	@Override
	public String toString() {
		return "CheckBean{" +
				"name=" + name +
				", isCheck=" + isCheck +
				'}';
	}
	public CheckBean(int name, boolean isCheck) {
		super();
		this.name = name;
		this.isCheck = isCheck;
		
	}
	/**
	 * isCheck defaults to false here, and jobName stays null in every constructor.
	 */
	public CheckBean(int name) {
		super();
		this.name = name;		
	}

	
	
	
}
