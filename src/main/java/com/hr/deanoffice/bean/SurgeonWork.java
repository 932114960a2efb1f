/*
 * Holds one department row with a double amount and an int count, both 0 until set. dept_name is
 * the only text field.
 */
package com.hr.deanoffice.bean;

public class SurgeonWork {
    private String dept_name;
    private double ysGzlCost;
    private int ysGzlNum;

    public String getDept_name() {
        return dept_name;
    }

    public double getYsGzlCost() {
        return ysGzlCost;
    }

    public int getYsGzlNum() {
        return ysGzlNum;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public void setYsGzlCost(double ysGzlCost) {
        this.ysGzlCost = ysGzlCost;
    }

    public void setYsGzlNum(int ysGzlNum) {
        this.ysGzlNum = ysGzlNum;
    }
}
