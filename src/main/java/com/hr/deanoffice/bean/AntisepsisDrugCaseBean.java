/*
 * Carries one drug row: four text identifiers plus a total cost and a total quantity, all set and
 * read through accessors that check nothing.
 */
package com.hr.deanoffice.bean;

public class AntisepsisDrugCaseBean {

    private String dosageForm;
    private String drugCode;
    private String drugName;
    private String specs;
    /**
     * This is a double, so money totals built by summing carry binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004, so round or format before display.
     */
    private double totCost;
    /**
     * Reads 0 until set, and as an int it wraps past 2,147,483,647.
     */
    private int totQty;

    public String getDosageForm() {
        return dosageForm;
    }

    public String getDrugCode() {
        return drugCode;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getSpecs() {
        return specs;
    }

    public double getTotCost() {
        return totCost;
    }

    public int getTotQty() {
        return totQty;
    }

    public void setDosageForm(String dosageForm) {
        this.dosageForm = dosageForm;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public void setTotCost(double totCost) {
        this.totCost = totCost;
    }

    public void setTotQty(int totQty) {
        this.totQty = totQty;
    }
}
