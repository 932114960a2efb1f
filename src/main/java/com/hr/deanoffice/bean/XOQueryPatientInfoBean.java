/*
 * Holds a patient's registration details as strings: account, card, patient ID, order and
 * registration serial numbers, the visit's department, doctor and time, and personal data such as
 * ID card number and phone. Each field is exposed only through a getter, and no code here assigns
 * them, so absent values read as null.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * 查询患者信息的返回更新页面的实体类
 */
public class XOQueryPatientInfoBean implements Serializable {

    private String account;
    private String cardNo;
    private String orderNo;
    private String patientId;   //患者ID
    private String seeDeptCode; //就诊科室编码
    private String seeDeptName; //就诊科室名称
    private String seeDocJobNo;//医生编码
    private String seeDocName; //医生姓名
    private String seeTime; //就诊时间
    private String serialNo; //挂号流水号
    /**
     * Age is text, so ordering patients by it compares characters: "9" sorts after "10".
     */
    private String pAge;                //年龄
    private String pIdCard; //身份证号
    private String pName;               //姓名
    private String pPhone;              // 手机号码
    /**
     * pSex holds the sex value and pSexName its display label; both are stored independently.
     */
    private String pSex;                //性别
    private String pSexName;

    public String getAccount() {
        return account;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getSeeDeptCode() {
        return seeDeptCode;
    }

    public String getSeeDeptName() {
        return seeDeptName;
    }

    public String getSeeDocJobNo() {
        return seeDocJobNo;
    }

    public String getSeeDocName() {
        return seeDocName;
    }

    public String getSeeTime() {
        return seeTime;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getpAge() {
        return pAge;
    }

    public String getpIdCard() {
        return pIdCard;
    }

    public String getpName() {
        return pName;
    }

    public String getpPhone() {
        return pPhone;
    }

    public String getpSex() {
        return pSex;
    }

    public String getpSexName() {
        return pSexName;
    }
}
