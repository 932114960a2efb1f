/*
 * Holds one record of 29 String fields and one int, with getters only. There are no setters and no
 * declared constructors, so the private fields can get values only through Java deserialization,
 * which Serializable enables, or through reflection-based binding. An instance made with new
 * returns null from every String getter and 0 from getOrderNo.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list alters the computed one, and older
 * serialized copies will then fail to read back.
 */
public class ConsultationPatientBean implements Serializable {
	private String age;
	private String moStdt;
	private String cnslKind;
	private String caseNo;
	private String medicalrecordid;
	private String createOrderFlag;
	private String deptCode;
	private String cnslNote3;
	private String deptName;
	private String cnslRslt;
	private String cnslNote2;
	private String cnslRecord;
	private String pactName;
	private String docName;
	private String cnslDate;
	private String ynsee;
	private String idCardNo;
	private String moEddt;
	private String cnslNote;
	private String sex;
	private String triagetypeName;
	private String location;
	private String regDate;
	private String docCode;
	/**
	 * orderNo is the only non-String field, so an absent value reads as 0 rather than null and
	 * cannot be told apart from a real 0.
	 */
	private int orderNo;
	private String clinicNo;
	private String urgentFlag;
	private String patientName;
	/**
	 * name and patientName are separate fields with separate getters. Nothing here copies one into
	 * the other, so a caller must pick whichever one was filled.
	 */
	private String name;
	private String cnslExdt;
	public String getAge() {
		return age;
	}
	public String getCaseNo() {
		return caseNo;
	}
	public String getClinicNo() {
		return clinicNo;
	}
	public String getCnslDate() {
		return cnslDate;
	}
	public String getCnslExdt() {
		return cnslExdt;
	}
	public String getCnslKind() {
		return cnslKind;
	}
	public String getCnslNote() {
		return cnslNote;
	}
	public String getCnslNote2() {
		return cnslNote2;
	}
	public String getCnslNote3() {
		return cnslNote3;
	}
	public String getCnslRecord() {
		return cnslRecord;
	}
	public String getCnslRslt() {
		return cnslRslt;
	}
	public String getCreateOrderFlag() {
		return createOrderFlag;
	}
	public String getDeptCode() {
		return deptCode;
	}
	public String getDeptName() {
		return deptName;
	}
	public String getDocCode() {
		return docCode;
	}
	public String getDocName() {
		return docName;
	}
	public String getIdCardNo() {
		return idCardNo;
	}
	public String getLocation() {
		return location;
	}
	public String getMedicalrecordid() {
		return medicalrecordid;
	}
	public String getMoEddt() {
		return moEddt;
	}
	public String getMoStdt() {
		return moStdt;
	}
	public String getName() {
		return name;
	}
	public int getOrderNo() {
		return orderNo;
	}
	public String getPactName() {
		return pactName;
	}
	public String getPatientName() {
		return patientName;
	}
	public String getRegDate() {
		return regDate;
	}
	public String getSex() {
		return sex;
	}
	public String getTriagetypeName() {
		return triagetypeName;
	}
	public String getUrgentFlag() {
		return urgentFlag;
	}
	public String getYnsee() {
		return ynsee;
	}
}
