/*
 * Holds one department's cost and count as plain fields with accessors.
 */
package com.hr.deanoffice.bean;

public class MenZhenOperationDocWorkBean {
    private String dept_name;
    /**
     * A float keeps about seven significant digits, so a cost of 12345678.9 is stored as
     * 12345679.0.
     */
    private float ysGzlCost;
    private int ysGzlNum;

    public String getDept_name() {
        return dept_name;
    }

    public float getYsGzlCost() {
        return ysGzlCost;
    }

    public int getYsGzlNum() {
        return ysGzlNum;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public void setYsGzlCost(float ysGzlCost) {
        this.ysGzlCost = ysGzlCost;
    }

    public void setYsGzlNum(int ysGzlNum) {
        this.ysGzlNum = ysGzlNum;
    }
}
