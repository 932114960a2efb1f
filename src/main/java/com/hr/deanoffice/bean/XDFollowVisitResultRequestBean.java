/*
 * Holds one follow-up result row: patient age, sex and name, vital measurements, plan and
 * questionnaire fields, and follow-up time and state. Every field has only a getter, so each is
 * null unless it is written from outside these methods.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

//回访结果查询
public class XDFollowVisitResultRequestBean implements Serializable {
	
	private Integer age;
	private Integer bloodPressure;
	/**
	 * followUpState is a String here but an Integer in XDFollowVisitRecordRequestBean, so
	 * comparing the two values needs a conversion.
	 */
	private String followUpState;
	private String followUpTime;
	private Integer heartRate;
	private String id;
	private Integer patientHeight;
	private String patientName;
	private String patientSex;
	private String patientSexName;
	private Double patientWeight;
	private String planName;
	private String planType;
	private String planTypeName;
	private String questionNaire;
	private String questionName;
	/**
	 * recordId is a separate field from id, and nothing here relates the two.
	 */
	private String recordId;
	/**
	 * Temperature and weight are Double, and the other measurements are Integer, so any of them
	 * reads null when absent.
	 */
	private Double temperature;

	public Integer getAge() {
		return age;
	}

	public Integer getBloodPressure() {
		return bloodPressure;
	}

	public String getFollowUpState() {
		return followUpState;
	}

	public String getFollowUpTime() {
		return followUpTime;
	}

	public Integer getHeartRate() {
		return heartRate;
	}

	public String getId() {
		return id;
	}

	public Integer getPatientHeight() {
		return patientHeight;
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

	public Double getPatientWeight() {
		return patientWeight;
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

	public String getRecordId() {
		return recordId;
	}

	public Double getTemperature() {
		return temperature;
	}
}
