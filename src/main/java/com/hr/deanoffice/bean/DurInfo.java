package com.hr.deanoffice.bean;

/** One figure of a statistics answer: its name (an item, a department or a period) with its value; douValue is the comparison figure (rate) where an answer gives one. */
public class DurInfo {

    private String name;
    private float value;
    private float douValue;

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

    public float getDouValue() {
        return douValue;
    }

    public void setDouValue(float douValue) {
        this.douValue = douValue;
    }
}
