/*
 * Holds one advisory row as a mutable Serializable bean with a getter and setter per field and no
 * other logic. Every field, age and both times included, is a String, so any arithmetic or date
 * ordering needs parsing first, and null means the value never arrived.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * A patient's advisory (consultation) with the family doctor: patient, order and times.
 */
public class XIAdvisoryListBean implements Serializable {

    /**
     * The advisory's own id, separate from patientId below, which names the patient.
     */
    private String id;
    private String account;
    private String patientId;
    private String patientName;
    private String patientSex;
    private String age;
    private String ordersCode;
    /**
     * createDate and inquiryTime are both text with no format enforced here; comparing them as
     * strings orders them by date only when every value uses the same fixed-width form.
     */
    private String createDate;
    private String inquiryTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getOrdersCode() {
        return ordersCode;
    }

    public void setOrdersCode(String ordersCode) {
        this.ordersCode = ordersCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getInquiryTime() {
        return inquiryTime;
    }

    public void setInquiryTime(String inquiryTime) {
        this.inquiryTime = inquiryTime;
    }
}
