/*
 * Mutable holder that pairs a department code and a doctor code with an integer num and a float
 * value, each with a plain getter and setter.
 */
package com.hr.deanoffice.bean;

public class GongzuoLiangInfo {

    private String deptCode;
    private String doctorCode;
    private int num;
    /**
     * A float keeps about seven significant digits, so 16777217f is stored as 16777216.
     */
    private float value;

    public String getDeptCode() {
        return deptCode;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public int getNum() {
        return num;
    }

    public float getValue() {
        return value;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
