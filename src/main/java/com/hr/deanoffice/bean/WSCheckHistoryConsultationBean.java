/*
 * Holds one consultation record as 28 String fields, each with a getter but only 16 with a setter.
 * applyDate, id, cnslDeptCode, cnslDeptName, cnslDocCode, cnslDocName, cnslExdt, cnslNote,
 * cnslNote2, cnslNote3, cnslRecord and cnslRslt have getters only, so no declared method sets
 * them. The class is Serializable without a declared serialVersionUID. Java therefore derives one
 * from the class shape, and adding or removing a field changes it.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class WSCheckHistoryConsultationBean implements Serializable {
  /**
   * age is a String, so it is stored and returned as given with no numeric check.
   */
  private String age;
  private String applyDate;
  private String caseNo;//申请单号（检查流水号）
  private String clinicNo;
  private String cnslDate;//会诊单时间
  /**
   * cnslDeptCode and cnslDeptName sit beside deptCode and deptName, whose existing comments read
   * the same. They are separate fields, and only the deptCode and deptName pair has setters.
   */
  private String cnslDeptCode;//申请科室代码
  private String cnslDeptName;//申请科室名称
  private String cnslDocCode;//申请人代码
  private String cnslDocName;//申请人名字
  private String cnslExdt;//预约会诊时间
  private String cnslKind;    //会诊类型
  private  String cnslNote;//会诊意图
  private String cnslNote2;    //申请内容及目的
  private String cnslNote3;   //其他
  private String cnslRecord;//电子病历
  private String cnslRslt;    //会诊结果
  private String createOrderFlag;
  private String deptCode;    //申请科室代码
  private String deptName;    //申请科室名称
  private String docCode;
  private String docName;
  private String id;
  private String location;
  private String moEddt;//停方时间
  private String moStdt;//下达时间
  private String patientName;
  private String sex;
  /**
   * urgentFlag is a String rather than a boolean, so the class attaches no meaning to its value.
   */
  private String urgentFlag;//紧急标志


  public String getAge() {
    return age;
  }

  public String getApplyDate() {
    return applyDate;
  }

  public String getCaseNo() {
    return caseNo;
  }

  public String getClinicNo() {
    return clinicNo;
  }

  public String getCnslDate() {
    return cnslDate;
  }

  public String getCnslDeptCode() {
    return cnslDeptCode;
  }

  public String getCnslDeptName() {
    return cnslDeptName;
  }

  public String getCnslDocCode() {
    return cnslDocCode;
  }

  public String getCnslDocName() {
    return cnslDocName;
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

  public String getDocCode() {
    return docCode;
  }

  public String getDocName() {
    return docName;
  }

  public String getId() {
    return id;
  }

  public String getLocation() {
    return location;
  }

  public String getMoEddt() {
    return moEddt;
  }

  public String getMoStdt() {
    return moStdt;
  }

  public String getPatientName() {
    return patientName;
  }

  public String getSex() {
    return sex;
  }

  public String getUrgentFlag() {
    return urgentFlag;
  }

  /**
   * Setters assign the argument directly, accept null and have no side effects. They may be called
   * in any order, and a repeated call simply overwrites the earlier value.
   */
  public void setAge(String age) {
    this.age = age;
  }

  public void setCaseNo(String caseNo) {
    this.caseNo = caseNo;
  }

  public void setClinicNo(String clinicNo) {
    this.clinicNo = clinicNo;
  }

  public void setCnslDate(String cnslDate) {
    this.cnslDate = cnslDate;
  }

  public void setCnslKind(String cnslKind) {
    this.cnslKind = cnslKind;
  }

  public void setCreateOrderFlag(String createOrderFlag) {
    this.createOrderFlag = createOrderFlag;
  }

  public void setDeptCode(String deptCode) {
    this.deptCode = deptCode;
  }

  public void setDeptName(String deptName) {
    this.deptName = deptName;
  }

  public void setDocCode(String docCode) {
    this.docCode = docCode;
  }

  public void setDocName(String docName) {
    this.docName = docName;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public void setMoEddt(String moEddt) {
    this.moEddt = moEddt;
  }

  public void setMoStdt(String moStdt) {
    this.moStdt = moStdt;
  }

  public void setPatientName(String patientName) {
    this.patientName = patientName;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }

  public void setUrgentFlag(String urgentFlag) {
    this.urgentFlag = urgentFlag;
  }
}
