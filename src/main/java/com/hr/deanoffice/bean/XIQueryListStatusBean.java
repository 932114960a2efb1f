/*
 * Holds one list entry of seventeen text fields for the employee, the patient and the inquiry's
 * times and status; none are assigned here, so each stays null unless filled reflectively, and
 * every getter returns its field as stored.
 */
package com.hr.deanoffice.bean;

//到查询员工当前的问诊列表，并获取状态接口
public class XIQueryListStatusBean {

    private String account;
    /**
     * Age is text, so comparing or sorting by it needs a parse first, which throws on null or
     * non-numeric input.
     */
    private String age;
    private String createDate;
    private String emplCode;
    private String emplName;
    private String endType;
    private String evaluate;
    private String id;
    /**
     * idCard and idCardNo are separate fields with no link kept between them, so each must be read
     * through its own getter.
     */
    private String idCard;
    private String idCardNo;
    private String inquiryEndtime;
    private String inquiryStatus;
    private String inquiryTime;
    private String ordersCode;
    private String patientId;
    private String patientName;
    private String patientSex;

    public String getAccount() {
        return account;
    }

    public String getAge() {
        return age;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEmplCode() {
        return emplCode;
    }

    public String getEmplName() {
        return emplName;
    }

    public String getEndType() {
        return endType;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getInquiryEndtime() {
        return inquiryEndtime;
    }

    public String getInquiryStatus() {
        return inquiryStatus;
    }

    public String getInquiryTime() {
        return inquiryTime;
    }

    public String getOrdersCode() {
        return ordersCode;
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
}
