/*
 * Read-only code and name pair; with no setters, both fields start null.
 */
package com.hr.deanoffice.bean;

/**
 * 申请时间段
 *
 */
public class PlanCronBean {
	private String cronCode; 
	private String cronName;
	public String getCronCode() {
		return cronCode;
	}
	public String getCronName() {
		return cronName;
	}
	
}
