/*
 * Holds seven String fields with plain getters and setters, each named like a field of
 * CMConsultationApplyBean, so values can be copied across name by name. Unlike that bean, it does
 * not implement Serializable.
 */
package com.hr.deanoffice.bean;

public class CMConsultationRecordParticularsSaveBean {
	private String cnslExdt;
	private String 	cnslNote;
	private String	cnslNote2;
	private String	cnslNote3;
	private String	cnslRecord;
	private String	cnslRslt;
	/**
	 * Every field, id included, is null until its setter runs, and no setter checks its argument.
	 */
	private String	id;
	public String getCnslExdt() {
		return cnslExdt;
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
	public String getId() {
		return id;
	}
	public void setCnslExdt(String cnslExdt) {
		this.cnslExdt = cnslExdt;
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
	public void setId(String id) {
		this.id = id;
	}
}
