/*
 * Serializable record of one patient's age, case number, department, name and sex, all strings
 * with plain get/set.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM derives one from the class shape, so adding a field
 * changes it.
 */
public class PMConsultationPatientBean implements Serializable {

    /**
     * Age is text, not a number, so string comparison goes by characters; e.g. "9" sorts after
     * "10".
     */
    private String age;
    private String caseNo;
    private String deptName;
    private String patientName;
    // 性别
    private String sex;

    public String getAge() {
        return age;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getSex() {
        return sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
