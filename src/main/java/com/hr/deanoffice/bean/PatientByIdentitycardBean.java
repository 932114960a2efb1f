/*
 * Read-only holder of account, photo and patient id; with no setters, fields stay null unless
 * written another way.
 */
package com.hr.deanoffice.bean;

/**
 * 依据身份证返回的P_ID成员的实体类
 *
 */
public class PatientByIdentitycardBean {
	private String account;
	private String accountPhoto;
	private String patientId;
	public String getAccount() {
		return account;
	}
	public String getAccountPhoto() {
		return accountPhoto;
	}
	public String getPatientId() {
		return patientId;
	}
	
}
