package com.hr.deanoffice.bean;

/** One line of the outpatient/emergency attendance breakdown: the kind of visit and its person-times. */
public class EmergencyAttendanceStatisticsBean {

    private double value;
    private String name;

    public EmergencyAttendanceStatisticsBean(double value, String name) {
        this.value = value;
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
