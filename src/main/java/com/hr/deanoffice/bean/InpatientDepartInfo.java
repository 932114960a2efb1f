/*
 * Holds a department code with a float amount and count, filled by the constructor and editable by
 * setters.
 */
package com.hr.deanoffice.bean;

public class InpatientDepartInfo {
    private String deptCode;
    private float num;
    private float value;

    /**
     * Parameter order is value then num: (code, 12.5f, 3f) stores value 12.5 and num 3; with this
     * constructor declared there is no no-argument one.
     */
    public InpatientDepartInfo(String deptCode, float value, float num) {
        this.deptCode = deptCode;
        this.value = value;
        this.num = num;
    }

    public String getDeptcode() {
        return this.deptCode;
    }

    public float getNum() {
        return this.num;
    }

    public float getValue() {
        return this.value;
    }

    public void setDeptcode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
