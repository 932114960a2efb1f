/*
 * Holds one follow-up visit plan row: patient identity and age, plan name and type, questionnaire
 * fields, follow-up time and state, and two extra fields for selection and read/check status. Only
 * isChecked and isReadOrCheck have setters. Every other field has only a getter, so it reads null
 * until it is written from outside these methods.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

//回访计划查询,打电话
public class XDFollowVisitRecordRequestBean implements Serializable {

	private String account;
	private Integer age;
	/**
	 * A boxed Integer, so a missing state reads as null rather than 0, and unboxing it into an int
	 * without a null check throws.
	 */
	private Integer followUpState;
	private String followUpTime;
	private String hospitalId;
	private String id;
	private String patientId;
	private String patientName;
	private String patientSex;
	private String patientSexName;
	private String planName;
	private String planType;
	private String planTypeName;
	private String questionNaire;
	private String questionName;
	private String resultId;

	
	/**
	 * A primitive boolean that stays false until setChecked is called. The isChecked/setChecked
	 * pair names the bean property checked, not isChecked.
	 */
	private boolean isChecked;
	/**
	 * Kept as a raw String and never turned into a boolean here.
	 */
	private String isReadOrCheck;

	
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public String getIsReadOrCheck() {
		return isReadOrCheck;
	}

	public void setIsReadOrCheck(String isReadOrCheck) {
		this.isReadOrCheck = isReadOrCheck;
	}

	public String getAccount() {
		return account;
	}

	public Integer getAge() {
		return age;
	}

	public Integer getFollowUpState() {
		return followUpState;
	}

	public String getFollowUpTime() {
		return followUpTime;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public String getId() {
		return id;
	}

	public String getPatientId() {
		return patientId;
	}

	public String getPatientName() {
		return patientName;
	}

	public String getPatientSex() {
		return patientSex;
	}

	public String getPatientSexName() {
		return patientSexName;
	}

	public String getPlanName() {
		return planName;
	}

	public String getPlanType() {
		return planType;
	}

	public String getPlanTypeName() {
		return planTypeName;
	}

	public String getQuestionNaire() {
		return questionNaire;
	}

	public String getQuestionName() {
		return questionName;
	}

	public String getResultId() {
		return resultId;
	}
}
