/*
 * Serializable record of one patient's clinical and admission details: ids and card numbers,
 * department, doctors and nurse, diagnosis, bed, payment type and balance. Most fields are strings
 * passed through as given. Two int flags and a double balance are the only numeric fields. Only
 * part of the fields have setters; the rest are exposed through getters alone.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * 患者中信息实体类
 *
 */
public class PatientMessageBean implements Serializable {
	
	/**
	 * Flag kept as int; it reads 0 until setPatientIshepatitis stores another value.
	 */
	private int patientIshepatitis;//肝炎病史
	private String diagName;//诊断
	private String bedName;//床位
	/**
	 * Like the hepatitis field, this flag is an int defaulting to 0.
	 */
	private int anaphyFlag;//过敏药标识
	private String paykindName;//费用方式
	private String medicalrecordId;//病历号
	private String cardNo;//医院就诊卡号
	private String clinicCode;//门（急）诊号
	private String deptName;//科室
	private String chiefDocName;//主任（副主任）医师
	private String chargeDocName;//主治医师
	private String houseDocName;//住院医师

	private String dutyNurseName;//管床护士
	private String inpatientNo;//住院号
	private String patientName;//患者姓名
	private String tend;//户別
	/**
	 * Birthday and age are both plain strings, held independently; nothing here derives one from
	 * the other.
	 */
	private String patientBirthday;//患者生日
	private String reportAge;//年龄
	private String reportSex;//性别
	/**
	 * A double, so it reads 0.0 when unset and can show binary rounding, e.g. 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	private double freeCost;//余额

	public int getPatientIshepatitis() {
		return patientIshepatitis;
	}
	
	public String getDiagName() {
		return diagName;
	}
	
	public String getBedName() {
		return bedName;
	}
	
	public int getAnaphyFlag() {
		return anaphyFlag;
	}
	
	public String getPaykindName() {
		return paykindName;
	}
	
	public String getMedicalrecordId() {
		return medicalrecordId;
	}
	
	public String getCardNo() {
		return cardNo;
	}
	
	public String getClinicCode() {
		return clinicCode;
	}
	
	public String getDeptName() {
		return deptName;
	}
	
	public String getChiefDocName() {
		return chiefDocName;
	}
	
	public String getChargeDocName() {
		return chargeDocName;
	}
	
	public String getHouseDocName() {
		return houseDocName;
	}
	

	public String getDutyNurseName() {
		return dutyNurseName;
	}
	
	public String getInpatientNo() {
		return inpatientNo;
	}
	
	public String getPatientName() {
		return patientName;
	}
	
	public String getTend() {
		return tend;
	}
	
	public String getPatientBirthday() {
		return patientBirthday;
	}
	
	public String getReportAge() {
		return reportAge;
	}
	
	public String getReportSex() {
		return reportSex;
	}

	public double getFreeCost() {
		return freeCost;
	}

	/**
	 * Setters store values as given, with no null or range checks.
	 */
	public void setAnaphyFlag(int anaphyFlag) {
		this.anaphyFlag = anaphyFlag;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setClinicCode(String clinicCode) {
		this.clinicCode = clinicCode;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public void setHouseDocName(String houseDocName) {
		this.houseDocName = houseDocName;
	}

	public void setMedicalrecordId(String medicalrecordId) {
		this.medicalrecordId = medicalrecordId;
	}

	public void setPatientBirthday(String patientBirthday) {
		this.patientBirthday = patientBirthday;
	}

	public void setPatientIshepatitis(int patientIshepatitis) {
		this.patientIshepatitis = patientIshepatitis;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setPaykindName(String paykindName) {
		this.paykindName = paykindName;
	}

	public void setReportAge(String reportAge) {
		this.reportAge = reportAge;
	}

	public void setReportSex(String reportSex) {
		this.reportSex = reportSex;
	}

}
