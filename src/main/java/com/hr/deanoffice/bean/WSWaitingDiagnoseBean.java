/*
 * Holds one patient row for the waiting-diagnosis drill-down, plus consultation fields, as a
 * Serializable value object. Each constructor fills a fixed subset of fields. Beyond those, only
 * idCardNo can be assigned, through its setter. Every other String field keeps null and orderNo
 * keeps 0, so callers reading consultation fields must expect null.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * 工作台 -> 院长助手 -> 待诊人数下钻患者信息
 */
public class WSWaitingDiagnoseBean implements Serializable {
    private String patientName;// 患者姓名
    private String age;// 患者年龄
    private String clinicNo;// 患者id
    private String sex;// 性别
    private String diagnoseDate;// 诊断日期

    //会诊消息
    private String cnslRecord;  //ID 自增序列
    private String location; // 地理位置
    private String idCardNo; // 身份证号
    private String moStdt; // 申请时间
    private String moEddt; // 限制时间（在这个时间之前完成）
    private String name;// 姓名
    private String medicalrecordid;// 主索引号
    private String pactName;  //费用性质
    private String deptCode;
    private String deptName;
    private String cliniCode;
    private String triagetypeName; //分诊类型
    private String cnslKind;//咨询类别
    private String cnslNote;//提问内容
    private String regDate;//登记日期
    private String cnslDate;//咨询日期
    private String cnslExdt;//查房时间
    private String cnslRslt;//咨询结果
    private String docCode;//医生id
    private String docName;//就诊医生
    private String createOrderFlag;
    private String ynsee;//是否接诊
    private String urgentFlag;//是否急会诊
    private String cnslNote2;  //回复
    private String cnslNote3;  //诊查结果图片路径


    /**
     * This is a primitive int, so it reads 0 rather than null. No member of this class assigns it.
     */
    private int orderNo;
    //诊断类型( 门诊诊断 住院诊断)

    private String diagnoseType;
    //住院号
    private String caseNo;

    //患者的诊断信息

    public WSWaitingDiagnoseBean(String patientName,
                                 String age, String clinicNo, String sex, String diagnoseDate) {
        // The parameters arrive as patientName, age, clinicNo, sex, diagnoseDate, which is not the
        // order of these assignments. Callers must match the signature, not this body. docCode,
        // docName, diagnoseType and caseNo stay null with this constructor.
        this.age = age;
        this.clinicNo = clinicNo;
        this.sex = sex;
        this.diagnoseDate = diagnoseDate;
        this.patientName = patientName;
    }

    /**
     * Each getter returns the stored reference as it is, so a field that no constructor or setter
     * touched returns null.
     */
    public String getAge() {
        return age;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public String getCliniCode() {
        return cliniCode;
    }

    public String getClinicNo() {
        return clinicNo;
    }

    public String getCnslDate() {
        return cnslDate;
    }

    public String getCnslExdt() {
        return cnslExdt;
    }

    public String getCnslKind() {
        return cnslKind;
    }

    public String getCnslNote() {
        return cnslNote;
    }

    public String getCnslNote2() {
        return cnslNote2;
    }

    public String getCnslNote3() {
        return cnslNote3;
    }

    public String getCnslRecord() {
        return cnslRecord;
    }

    public String getCnslRslt() {
        return cnslRslt;
    }

    public String getCreateOrderFlag() {
        return createOrderFlag;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDiagnoseDate() {
        return diagnoseDate;
    }

    public String getDiagnoseType() {
        return diagnoseType;
    }

    public String getDocCode() {
        return docCode;
    }

    public String getDocName() {
        return docName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getLocation() {
        return location;
    }

    public String getMedicalrecordid() {
        return medicalrecordid;
    }

    public String getMoEddt() {
        return moEddt;
    }

    public String getMoStdt() {
        return moStdt;
    }

    public String getName() {
        return name;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public String getPactName() {
        return pactName;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getSex() {
        return sex;
    }

    public String getTriagetypeName() {
        return triagetypeName;
    }

    public String getUrgentFlag() {
        return urgentFlag;
    }

    public String getYnsee() {
        return ynsee;
    }

    /**
     * This is the only setter. Neither constructor takes the ID card number, so it can only be
     * added after construction.
     */
    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    /**
     * This nine-argument form puts docCode and docName between clinicNo and sex, and adds
     * diagnoseType and caseNo at the end. Every argument is a String, so a swapped call compiles
     * silently. For example, passing (name, age, clinicNo, sex, ...) here stores the sex value as
     * docCode.
     */
    public WSWaitingDiagnoseBean(String patientName, String age, String clinicNo, String docCode, String docName,
                                 String sex, String diagnoseDate, String diagnoseType, String caseNo) {
        this.age = age;
        this.clinicNo = clinicNo;
        this.docCode = docCode;
        this.docName = docName;
        this.sex = sex;
        this.diagnoseDate = diagnoseDate;
        this.diagnoseType = diagnoseType;
        this.caseNo = caseNo;
        this.patientName = patientName;
    }
}
