package com.hr.deanoffice.bean;

/** Bed use of one ward or kind: its name and the figure. */
public class BedUsed {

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
