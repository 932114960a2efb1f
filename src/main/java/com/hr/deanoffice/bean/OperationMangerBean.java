/*
 * Holds a summary row for one operation with patient, department, doctor and record fields, mostly
 * strings. Only some fields have setters, so code can set just those, while the rest can be filled
 * only by code that writes private fields directly.
 */
package com.hr.deanoffice.bean;

public class OperationMangerBean {
    private String id;
    private String name;
    /**
     * Age is kept as text, not a number, so any arithmetic or sorting on it must convert it first.
     */
    private String age;
    /**
     * cliniCode and clinicCode are separate fields with separate getters, and neither is copied
     * into the other.
     */
    private String cliniCode;
    private String applyDoctor;
    private String applyDoctorName;
    private String clinicCode;
    private String deptName;
    private String deptCode;
    private String itemName;
    private String sex;
    private String bedwardName;
    private String medicalrecordId;
    private String operationId;
    private String createTime;
    /**
     * As an int this defaults to 0 and has no setter, so getPasource returns 0 unless the field is
     * written directly.
     */
    private int pasource;


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getCliniCode() {
        return cliniCode;
    }

    public String getApplyDoctor() {
        return applyDoctor;
    }

    public String getApplyDoctorName() {
        return applyDoctorName;
    }



    public String getClinicCode() {
        return clinicCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSex() {
        return sex;
    }

    public String getBedwardName() {
        return bedwardName;
    }

    public String getMedicalrecordId() {
        return medicalrecordId;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPasource() {
        return pasource;
    }

    /**
     * Setters exist only for the apply doctor, bedward, createTime, dept, id, itemName,
     * medicalrecordId and name fields. Age, sex, both clinic codes, operationId and pasource stay
     * null or 0 for instances built in code.
     */
    public void setApplyDoctor(String applyDoctor) {
        this.applyDoctor = applyDoctor;
    }

    public void setApplyDoctorName(String applyDoctorName) {
        this.applyDoctorName = applyDoctorName;
    }

    public void setBedwardName(String bedwardName) {
        this.bedwardName = bedwardName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMedicalrecordId(String medicalrecordId) {
        this.medicalrecordId = medicalrecordId;
    }

    public void setName(String name) {
        this.name = name;
    }


}
