/*
 * Holds one income entry for display: a class type and name, an int color, and two float amounts,
 * value and valueTwo, each behind a plain get/set pair.
 */
package com.hr.deanoffice.bean;

public class InComeInfo {
    private String classType;
    private int color;
    private String name;
    /**
     * Both amounts are float, so large or fractional sums keep only about seven significant
     * digits.
     */
    private float value;
    private float valueTwo;

    public String getClassType() {
        return this.classType;
    }

    public int getColor() {
        return this.color;
    }

    public String getName() {
        return this.name;
    }

    public float getValue() {
        return this.value;
    }

    public float getValueTwo() {
        return this.valueTwo;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setValueTwo(float valueTwo) {
        this.valueTwo = valueTwo;
    }
}
