/*
 * Carries a department name with an integer count and a double amount through plain getters and
 * setters; nothing links the count to the amount, and with no toString, printing an instance shows
 * only the default Object form.
 */
package com.hr.deanoffice.bean;

public class ZhuYuanDoctorInfo{

    private int ssGzlNum;
    private String dept_name;
    private double ssGzlCost;

    public String getDept_name() {
        return dept_name;
    }

    public double getSsGzlCost() {
        return ssGzlCost;
    }

    public int getSsGzlNum() {
        return ssGzlNum;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public void setSsGzlCost(double ssGzlCost) {
        this.ssGzlCost = ssGzlCost;
    }

    public void setSsGzlNum(int ssGzlNum) {
        this.ssGzlNum = ssGzlNum;
    }

}
