/*
 * Holds one outpatient medical record with the same fields as XOQueryMedicalDetailBean plus a card
 * number. It adds setters, so calling code can fill or edit a record in place. Each setter stores
 * its argument as given, null included, with no validation and no effect on other fields. Every
 * value except type is a string, so times and age are kept as received text.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class XOQueryPatientInfoTwoBean implements Serializable {

    private String allergyRecord;       //过敏纪录  患者使用者过敏的药物名称
    private String auxiliary;           //辅助检查  返回的检查结果  整合成一条数据
    private String deptName;            //科室名称 患者挂的科室名称
    private String describe;            //主诉
    private String diagnosis;           //诊断名称
    private String diagnosisCode;       //诊断编码
    private String docName;             //医生名称
    private String handle;              //处理意见
    private String medicalNo;           //门诊病历号
    private String medicalTime;         //写病历时间
    private String nowmh;               //现病史
    private String orderNo;             //订单ID
    private String pastmh;              //既往史
    private String physique;            //体格检查
    private String seeTime;             //就诊时间
    private String serialNo;            //挂号流水号
    /**
     * Boxed Integer with no comment of its own; it is null until set, and setType(null) returns it
     * to that state, so read it as Integer rather than unboxing to int.
     */
    private Integer type;
    private String pAge;                //年龄
    private String pName;               //姓名
    private String pSex;                //性别
    private String pSexName;            //性别名称
    private String cardNo;             //卡号

    public String getAllergyRecord() {
        return allergyRecord;
    }

    public String getAuxiliary() {
        return auxiliary;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getDiagnosisCode() {
        return diagnosisCode;
    }

    public String getDocName() {
        return docName;
    }

    public String getHandle() {
        return handle;
    }

    public String getMedicalNo() {
        return medicalNo;
    }

    public String getMedicalTime() {
        return medicalTime;
    }

    public String getNowmh() {
        return nowmh;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPastmh() {
        return pastmh;
    }

    public String getSeeTime() {
        return seeTime;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public Integer getType() {
        return type;
    }

    public String getpAge() {
        return pAge;
    }

    public String getpName() {
        return pName;
    }

    public String getpSex() {
        return pSex;
    }

    public String getpSexName() {
        return pSexName;
    }

    /**
     * Replaces any earlier auxiliary text rather than appending to it, so combining several
     * results has to happen before the call.
     */
    public void setAuxiliary(String auxiliary) {
        this.auxiliary = auxiliary;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public void setMedicalNo(String medicalNo) {
        this.medicalNo = medicalNo;
    }

    /**
     * Time is stored as a string in whatever format the caller supplies; nothing here parses or
     * checks it.
     */
    public void setMedicalTime(String medicalTime) {
        this.medicalTime = medicalTime;
    }

    public void setNowmh(String nowmh) {
        this.nowmh = nowmh;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPastmh(String pastmh) {
        this.pastmh = pastmh;
    }

    public void setPhysique(String physique) {
        this.physique = physique;
    }

    public void setSeeTime(String seeTime) {
        this.seeTime = seeTime;
    }

    /**
     * serialNo and orderNo are independent fields; setting one does not derive or change the
     * other.
     */
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Age is stored as text, so a numeric age must be converted first; for example,
     * String.valueOf(35) gives "35".
     */
    public void setpAge(String pAge) {
        this.pAge = pAge;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    /**
     * Sets only the sex value; the display label pSexName is separate and must be set with
     * setpSexName to stay consistent.
     */
    public void setpSex(String pSex) {
        this.pSex = pSex;
    }

    public void setpSexName(String pSexName) {
        this.pSexName = pSexName;
    }
}
