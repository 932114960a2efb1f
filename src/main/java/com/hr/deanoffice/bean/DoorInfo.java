package com.hr.deanoffice.bean;

/** Outpatient registrations of one period (or department): its name and count. */
public class DoorInfo {

    private String name;
    private float value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
