/*
 * Carries the measured details of one follow-up result, such as blood pressure, heart rate,
 * height, weight, temperature, physique, disease status name, drugUsed, patientLiveName and mark.
 * It also carries the patient name, plan type name and follow-up time. Every field has only a
 * getter, so each stays null until it is written from outside these methods.
 */
package com.hr.deanoffice.bean;

public class XDFollowVisitResultDetailRequestBean {
	
	private Integer bloodPressure;
	private String diseaseStatusName;
	private String drugUsed;
	private String followUpTime;
	private Integer heartRate;
	private String mark;
	private Integer patientHeight;
	private String patientLiveName;
	private String patientName;
	/**
	 * Weight and temperature are Double, while height, heart rate and blood pressure are Integer,
	 * so blood pressure holds one whole number.
	 */
	private Double patientWeight;
	private String physique;
	private String planTypeName;
	private Double temperature;

	public Integer getBloodPressure() {
		return bloodPressure;
	}

	public String getDiseaseStatusName() {
		return diseaseStatusName;
	}

	public String getDrugUsed() {
		return drugUsed;
	}

	public String getFollowUpTime() {
		return followUpTime;
	}

	public Integer getHeartRate() {
		return heartRate;
	}

	public String getMark() {
		return mark;
	}

	public Integer getPatientHeight() {
		return patientHeight;
	}

	public String getPatientLiveName() {
		return patientLiveName;
	}

	public String getPatientName() {
		return patientName;
	}

	public Double getPatientWeight() {
		return patientWeight;
	}

	public String getPhysique() {
		return physique;
	}

	public String getPlanTypeName() {
		return planTypeName;
	}

	public Double getTemperature() {
		return temperature;
	}
}
