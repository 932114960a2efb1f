/*
 * Pairs a doctor's name with a count held as text; plain get/set with no checks, so nulls are
 * stored as given.
 */
package com.hr.deanoffice.bean;

public class OutpatientGHtypeBean {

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
