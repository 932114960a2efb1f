/*
 * Carries one doctor's name with a work count and its cost, both kept as strings, so any sum or
 * sort needs parsing first; every field is plain get/set.
 */
package com.hr.deanoffice.bean;

public class OutpatientDocWorkBean {
	
	private String doctorGzlCost;
	private String doctorGzlNum;
	private String doctorName;

	public String getDoctorGzlCost() {
		return doctorGzlCost;
	}

	public String getDoctorGzlNum() {
		return doctorGzlNum;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorGzlCost(String doctorGzlCost) {
		this.doctorGzlCost = doctorGzlCost;
	}

	public void setDoctorGzlNum(String doctorGzlNum) {
		this.doctorGzlNum = doctorGzlNum;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
}
