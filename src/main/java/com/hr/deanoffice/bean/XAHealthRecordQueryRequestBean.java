/*
 * Carries a patient's health record: two identifiers, then history items. Most history items pair
 * a code field with a matching Name field that holds its display text. The class declares getters
 * only, so every field starts as null and no member here assigns one.
 */
package com.hr.deanoffice.bean;

/**
 * 健康档案
 */
public class XAHealthRecordQueryRequestBean {

    /**
     * patientId and id are separate fields with separate getters, and neither is derived from the
     * other.
     */
    private String patientId;
    private String patientName;
    /**
     * From here on, bear, marry, occupation, drug allergy, disease, family, surgical and infection
     * each have a code field and a Name field. The two are stored independently, so nothing here
     * keeps a code and its name in step.
     */
    private String patientBear;
    private String patientBearName;
    private String patientMarry;
    private String patientMarryName;
    private String patientOccupation;
    private String patientOccupationName;
    private String drugAllergyHistory;
    private String drugAllergyHistoryName;
    /**
     * drinkingHistory, smokingHistory and narcoticsHistory have no Name partner, nor do
     * obstetricalHistory and metachysisHistory further down. Only their raw values are available.
     */
    private String drinkingHistory;
    private String smokingHistory;
    private String narcoticsHistory;
    private String diseaseHistory;
    private String diseaseHistoryName;
    private String familyHistory;
    private String familyHistoryName;
    private String surgicalHistory;
    private String surgicalHistoryName;


    private String infectionHistory;

    private String infectionHistoryName;
    private String obstetricalHistory;

    private String metachysisHistory;
    private String id;

    /**
     * Each getter returns the field unchanged, so callers must handle null for any value that was
     * not supplied.
     */
    public String getDiseaseHistory() {
        return diseaseHistory;
    }

    public String getDiseaseHistoryName() {
        return diseaseHistoryName;
    }

    public String getDrinkingHistory() {
        return drinkingHistory;
    }

    public String getDrugAllergyHistory() {
        return drugAllergyHistory;
    }

    public String getDrugAllergyHistoryName() {
        return drugAllergyHistoryName;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public String getFamilyHistoryName() {
        return familyHistoryName;
    }

    public String getId() {
        return id;
    }

    public String getInfectionHistory() {
        return infectionHistory;
    }

    public String getInfectionHistoryName() {
        return infectionHistoryName;
    }

    public String getMetachysisHistory() {
        return metachysisHistory;
    }

    public String getNarcoticsHistory() {
        return narcoticsHistory;
    }

    public String getObstetricalHistory() {
        return obstetricalHistory;
    }

    public String getPatientBear() {
        return patientBear;
    }

    public String getPatientBearName() {
        return patientBearName;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientMarry() {
        return patientMarry;
    }

    public String getPatientMarryName() {
        return patientMarryName;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientOccupation() {
        return patientOccupation;
    }

    public String getPatientOccupationName() {
        return patientOccupationName;
    }

    public String getSmokingHistory() {
        return smokingHistory;
    }

    public String getSurgicalHistory() {
        return surgicalHistory;
    }

    public String getSurgicalHistoryName() {
        return surgicalHistoryName;
    }
}
