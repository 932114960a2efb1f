/*
 * Plain mutable holder of eleven string fields that describe a patient together with the
 * department and doctor attached to a visit. Each field has one getter and one setter and no
 * validation. Every value, including age and the in-date, is kept as text, so any parsing or
 * formatting is left to callers, and a field that was never set stays null.
 */
package com.hr.deanoffice.bean;

/**
 * The class has only the implicit no-argument constructor, so an instance is filled field by field
 * through the setters.
 */
public class ConsultationPreparation {
    private String age;
    private String id;
    private String name;
    private String sexCode;
    private String sexCodeName;
    private String clinicCode;
    private String deptCode;
    private String deptName;
    private String doctCode;
    private String doctName;
    /**
     * Kept as a string exactly as given; no date format is enforced here.
     */
    private String inDate;


    public String getAge() {
        return this.age;
    }

    public String getClinicCode() {
        return this.clinicCode;
    }

    public String getDeptCode() {
        return this.deptCode;
    }

    public String getDeptName() {
        return this.deptName;
    }

    public String getDoctCode() {
        return this.doctCode;
    }

    public String getDoctName() {
        return this.doctName;
    }

    public String getId() {
        return this.id;
    }

    public String getInDate() {
        return this.inDate;
    }

    public String getName() {
        return this.name;
    }

    public String getSexCode() {
        return this.sexCode;
    }

    public String getSexCodeName() {
        return this.sexCodeName;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setClinicCode(String clinicCode) {
        this.clinicCode = clinicCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDoctCode(String doctCode) {
        this.doctCode = doctCode;
    }

    public void setDoctName(String doctName) {
        this.doctName = doctName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSexCode(String sexCode) {
        this.sexCode = sexCode;
    }

    public void setSexCodeName(String sexCodeName) {
        this.sexCodeName = sexCodeName;
    }
}
