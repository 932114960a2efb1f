package com.hr.deanoffice.bean;

/** Patients in hospital at one nursing level: the level's name and the count as sent (text). */
public class NursingLevelBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
