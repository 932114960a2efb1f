/*
 * Read-only patient row for a diagnosis query, holding an identity card number, a name and a sex
 * value. Nothing in the class assigns these fields.
 */
package com.hr.deanoffice.bean;

public class XOQueryDiagnoseListBean {

    private String idCard;
    private String patientName;
    private String patientSex;

    public String getIdCard() {
        return idCard;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }
}
