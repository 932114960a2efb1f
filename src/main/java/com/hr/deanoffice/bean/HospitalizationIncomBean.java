package com.hr.deanoffice.bean;

/** One item of the inpatient income answer (a fee kind or a department) with its amount. */
public class HospitalizationIncomBean {

    private String name;
    private double value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
