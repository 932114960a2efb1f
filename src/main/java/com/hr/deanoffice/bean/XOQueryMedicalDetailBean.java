/*
 * Holds one outpatient medical record: complaint, present and past history, diagnosis name and
 * code, handling advice, doctor and department, plus the patient's name, age and sex. No code in
 * the class assigns a field, so each stays null until filled from outside, such as by reflection
 * during deserialization. Age and times are plain strings, so they must be parsed before any
 * arithmetic or date comparison.
 */
package com.hr.deanoffice.bean;

public class XOQueryMedicalDetailBean {

    private String allergyRecord;
    private String auxiliary;
    private String deptName;
    private String describe;
    private String diagnosis;
    private String diagnosisCode;
    private String docName;
    private String handle;
    private String medicalNo;
    private String medicalTime;
    private String nowmh;
    private String orderNo;
    private String pastmh;
    private String physique;
    private String seeTime;
    private String serialNo;
    /**
     * Boxed Integer, null when absent; comparing it with == against an int literal unboxes it and
     * throws NullPointerException in that case.
     */
    private Integer type;
    private String pAge;
    private String pName;
    private String pSex;
    private String pSexName;

    public String getAllergyRecord() {
        return allergyRecord;
    }

    public String getAuxiliary() {
        return auxiliary;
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
}
