/*
 * Holds one medical record's 21 fields, 18 Strings and 3 floats, exposed through getters only.
 * With no setters or declared constructor, the shown code leaves the Strings null and the floats
 * at 0.0f.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so Java derives the stream version from the
 * class shape and any field change alters it.
 */
public class WSCheckHistoryMedicalRecordBean implements Serializable {


  private String advice;
  private String allergicHistory;
  private String bloodPressure;
  /**
   * breathing, pulse and temperature are primitive floats, so an unset reading returns 0.0 and
   * cannot be told from a recorded zero. bloodPressure is a String and returns null when unset.
   */
  private float breathing;
  private String checkResult;
  private String clinicNo;
  private String createTime;
  private String deptCode;
  private String deptName;
  private String diagnose1;
  private String docCode;
  private String docName;
  private String heredityHis;
  private String historySpecil;
  private String mainDesc;
  private String name;
  private String patientNo;
  private String physicalExamination;
  private String presentIllness;
  private float pulse;
  private float temperature;

  public String getAdvice() {
    return advice;
  }

  public String getAllergicHistory() {
    return allergicHistory;
  }

  public String getBloodPressure() {
    return bloodPressure;
  }

  public float getBreathing() {
    return breathing;
  }

  public String getCheckResult() {
    return checkResult;
  }

  public String getClinicNo() {
    return clinicNo;
  }

  public String getCreateTime() {
    return createTime;
  }

  public String getDeptCode() {
    return deptCode;
  }

  public String getDeptName() {
    return deptName;
  }

  public String getDiagnose1() {
    return diagnose1;
  }

  public String getDocCode() {
    return docCode;
  }

  public String getDocName() {
    return docName;
  }

  public String getHeredityHis() {
    return heredityHis;
  }

  public String getHistorySpecil() {
    return historySpecil;
  }

  public String getMainDesc() {
    return mainDesc;
  }

  public String getName() {
    return name;
  }

  public String getPatientNo() {
    return patientNo;
  }

  public String getPhysicalExamination() {
    return physicalExamination;
  }

  public String getPresentIllness() {
    return presentIllness;
  }

  public float getPulse() {
    return pulse;
  }

  public float getTemperature() {
    return temperature;
  }
}
