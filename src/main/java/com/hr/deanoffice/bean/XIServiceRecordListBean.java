/*
 * Holds one record of sixteen read-only text fields covering patient, service and status; none are
 * assigned here, so each stays null unless filled reflectively. Every field is a String, so an
 * instance can pass through Java object serialization as the class declares.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

//服务记录列表
public class XIServiceRecordListBean implements Serializable {

    private String account;
    private String age;
    private String answerStatus;
    private String contentId;
    private String id;
    private String inquiryStatus;
    private String patientId;
    private String patientName;
    private String patientSex;
    private String serviceCode;
    /**
     * serviceDate is text, so ordering by it depends on the string's format unless it is parsed.
     */
    private String serviceDate;
    private String serviceName;
    /**
     * serviceStatus and serviceStatusName are stored separately, as are serviceType and
     * serviceTypeName; nothing here keeps each code matched to its name.
     */
    private String serviceStatus;
    private String serviceStatusName;
    private String serviceType;
    private String serviceTypeName;

    public String getAccount() {
        return account;
    }

    public String getAge() {
        return age;
    }

    public String getAnswerStatus() {
        return answerStatus;
    }

    public String getContentId() {
        return contentId;
    }

    public String getId() {
        return id;
    }

    public String getInquiryStatus() {
        return inquiryStatus;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public String getServiceStatusName() {
        return serviceStatusName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }
}
