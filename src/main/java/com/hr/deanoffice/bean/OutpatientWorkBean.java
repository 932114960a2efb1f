/*
 * Pairs a doctor's name with a count stored as a string; both are set and read directly with no
 * checks.
 */
package com.hr.deanoffice.bean;

public class OutpatientWorkBean {
	private String doctorGzlNum;
	
	private String doctorName;

	
	public String getDoctorGzlNum() {
		return doctorGzlNum;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorGzlNum(String doctorGzlNum) {
		this.doctorGzlNum = doctorGzlNum;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	
	
}
