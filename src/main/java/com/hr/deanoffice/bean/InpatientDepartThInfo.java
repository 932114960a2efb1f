/*
 * Holds a work date with a float amount and count, filled by the constructor and editable by
 * setters.
 */
package com.hr.deanoffice.bean;

public class InpatientDepartThInfo {
    private float num;
    private float value;
    private String workDate;

    /**
     * Same order as InpatientDepartInfo: (date, 12.5f, 3f) stores value 12.5 and num 3; workDate
     * is kept as text with no date parsing.
     */
    public InpatientDepartThInfo(String workDate, float value, float num) {
        this.workDate = workDate;
        this.value = value;
        this.num = num;
    }

    public float getNum() {
        return this.num;
    }

    public float getValue() {
        return this.value;
    }

    public String getWorkDate() {
        return this.workDate;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }
}
