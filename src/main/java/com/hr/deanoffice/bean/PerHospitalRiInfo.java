/*
 * Pairs a department name with a boxed Float value, set through the constructor or the setters.
 */
package com.hr.deanoffice.bean;

public class PerHospitalRiInfo {
    private String  deptName;
    private Float pre;

    public PerHospitalRiInfo(String deptName, Float pre) {
        this.deptName = deptName;
        this.pre = pre;
    }

    public String getDeptName() {
        return deptName;
    }

    /**
     * Returns a Float that may be null; unboxing it to float would then throw
     * NullPointerException.
     */
    public Float getPre() {
        return pre;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setPre(Float pre) {
        this.pre = pre;
    }
}
