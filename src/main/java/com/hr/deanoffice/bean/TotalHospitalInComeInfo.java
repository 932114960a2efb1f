/*
 * Holds one named income figure as a double plus a classType string, with accessors and a
 * toString.
 */
package com.hr.deanoffice.bean;

public class TotalHospitalInComeInfo {

    private double value;
    private String name;
    private String classType;

    public String getClassType() {
        return classType;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Prints value unquoted and the two strings quoted. A fresh instance prints as
     * TotalHospitalInComeInfo{value=0.0, name='null', classType='null'}.
     */
    @Override
    public String toString() {
        return "TotalHospitalInComeInfo{" +
                "value=" + value +
                ", name='" + name + '\'' +
                ", classType='" + classType + '\'' +
                '}';
    }
}
