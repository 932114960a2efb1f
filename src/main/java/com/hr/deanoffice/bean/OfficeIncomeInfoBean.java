package com.hr.deanoffice.bean;

/** Income of one period for the chosen departments: the period's name and the amount. */
public class OfficeIncomeInfoBean {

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
