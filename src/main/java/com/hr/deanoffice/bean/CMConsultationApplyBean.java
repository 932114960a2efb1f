/*
 * Carries one record as 28 String fields, each with a plain getter and setter and no other logic.
 * Nothing is validated, trimmed, parsed or defaulted, so a field stays null until it is set, and a
 * getter returns exactly the reference last passed in. Dates, codes and flags are all kept as
 * text, so any parsing, comparison or formatting is left to the caller. Implementing Serializable
 * lets Java serialization write and restore the whole object with every field.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's shape.
 * Adding, removing or retyping a field changes that value, and an older serialized copy will then
 * fail to deserialize.
 */
public class CMConsultationApplyBean implements Serializable {
	
	private String moStdt;
	private String cnslDocCode;
	private String deptCode;
	private String caseNo;
	private String deptName;
	private String cnslDocName;
	private String cnslRslt;
	private String age;
	private String docCode;
	private String cnslRecord;
	private String applyDate;
	private String cnslDate;
	private String cnslDeptCode;
	private String id;
	private String moEddt;
	private String cnslNote;
	private String cnslKind;
	private String docName;
	private String sex;
	private String clinicNo;
	private String cnslDeptName;
	private String location;
	private String patientName;
	private String cnslExdt;
	/**
	 * cnslNote, cnslNote2 and cnslNote3 are three independent fields. Nothing here joins or orders
	 * them, so a caller that splits text across them must also rebuild it.
	 */
	private String cnslNote2;
	private String cnslNote3;
	/**
	 * Both flags are Strings rather than booleans, so whatever values mean set or unset come from
	 * the code that fills the bean. Comparing them needs equals, not ==.
	 */
	private String createOrderFlag;
	private String urgentFlag;
	
	/**
	 * Getters come first, sorted by field name, then setters in the same order. Each one touches
	 * only its own field.
	 */
	public String getAge() {
		return age;
	}
	public String getApplyDate() {
		return applyDate;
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
	public String getCnslDeptCode() {
		return cnslDeptCode;
	}
	public String getCnslDeptName() {
		return cnslDeptName;
	}
	public String getCnslDocCode() {
		return cnslDocCode;
	}
	public String getCnslDocName() {
		return cnslDocName;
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
	public String getId() {
		return id;
	}
	public String getLocation() {
		return location;
	}
	public String getMoEddt() {
		return moEddt;
	}
	public String getMoStdt() {
		return moStdt;
	}
	public String getPatientName() {
		return patientName;
	}
	public String getSex() {
		return sex;
	}
	public String getUrgentFlag() {
		return urgentFlag;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}
	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}
	public void setClinicNo(String clinicNo) {
		this.clinicNo = clinicNo;
	}
	public void setCnslDate(String cnslDate) {
		this.cnslDate = cnslDate;
	}
	public void setCnslDeptCode(String cnslDeptCode) {
		this.cnslDeptCode = cnslDeptCode;
	}
	public void setCnslDeptName(String cnslDeptName) {
		this.cnslDeptName = cnslDeptName;
	}
	public void setCnslDocCode(String cnslDocCode) {
		this.cnslDocCode = cnslDocCode;
	}
	public void setCnslDocName(String cnslDocName) {
		this.cnslDocName = cnslDocName;
	}
	public void setCnslExdt(String cnslExdt) {
		this.cnslExdt = cnslExdt;
	}
	public void setCnslKind(String cnslKind) {
		this.cnslKind = cnslKind;
	}
	public void setCnslNote(String cnslNote) {
		this.cnslNote = cnslNote;
	}
	public void setCnslNote2(String cnslNote2) {
		this.cnslNote2 = cnslNote2;
	}
	public void setCnslNote3(String cnslNote3) {
		this.cnslNote3 = cnslNote3;
	}
	public void setCnslRecord(String cnslRecord) {
		this.cnslRecord = cnslRecord;
	}
	public void setCnslRslt(String cnslRslt) {
		this.cnslRslt = cnslRslt;
	}
	public void setCreateOrderFlag(String createOrderFlag) {
		this.createOrderFlag = createOrderFlag;
	}
	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public void setDocCode(String docCode) {
		this.docCode = docCode;
	}
	public void setDocName(String docName) {
		this.docName = docName;
	}
	/**
	 * equals and hashCode are not overridden, so two beans with the same id are still unequal.
	 * Match records by comparing getId() values.
	 */
	public void setId(String id) {
		this.id = id;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setMoEddt(String moEddt) {
		this.moEddt = moEddt;
	}
	public void setMoStdt(String moStdt) {
		this.moStdt = moStdt;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setUrgentFlag(String urgentFlag) {
		this.urgentFlag = urgentFlag;
	}


}
