/*
 * Holds one row of the family doctor's patient list as a mutable Serializable bean, with one
 * String field and a getter and setter for each, and checks none of the values.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * A patient of the family doctor: id, name, sex, identity card and the end of the signed service.
 */
public class XIMyPatientListBean implements Serializable {

    private String patientId;
    private String patientName;
    private String patientSex;
    /**
     * Identity card number kept as text, so leading zeros and non-digit characters survive where a
     * number type would lose them.
     */
    private String idcardCode;
    /**
     * End of the signed service as text; no date format is enforced, so a reader must parse it
     * before comparing it with today.
     */
    private String endTime;
    /**
     * account and age are carried as well; age is text like the rest.
     */
    private String account;
    private String age;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getIdcardCode() {
        return idcardCode;
    }

    public void setIdcardCode(String idcardCode) {
        this.idcardCode = idcardCode;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
