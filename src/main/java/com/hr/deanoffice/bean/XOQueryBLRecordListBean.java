/*
 * Read-only row of a medical-record query: card number, doctor, record number and time, order and
 * serial numbers, and patient name. It has getters only, so every field stays null unless written
 * from outside these methods.
 */
package com.hr.deanoffice.bean;

/**
 * 病历信息查询
 */

public class XOQueryBLRecordListBean {

    private String cardNo;
    private String docName;
    private String medicalDevice;
    private String medicalNo;
    private String medicalTime;
    private String orderNo;
    private String pName;
    private String serialNo;

    public String getCardNo() {
        return cardNo;
    }

    public String getDocName() {
        return docName;
    }

    public String getMedicalDevice() {
        return medicalDevice;
    }

    public String getMedicalNo() {
        return medicalNo;
    }

    public String getMedicalTime() {
        return medicalTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    /**
     * The getter keeps the lowercase "p", so introspection exposes the property as pName.
     */
    public String getpName() {
        return pName;
    }
}
