/*
 * Describes one department entry with two integer flags and a selected marker, all changed by
 * setters that do no validation.
 */
package com.hr.deanoffice.bean;

public class ApplyConsultationDeptBean {

    private int del_flg;
    private String deptCode;
    private String deptName;
    private int stop_flg;
    /**
     * Starts false on every new instance. The getter is named isSelected, the JavaBean form for a
     * primitive boolean, so tools that map properties by accessor see it as "selected".
     */
    private boolean selected;

    public int getDel_flg() {
        return del_flg;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getStop_flg() {
        return stop_flg;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDel_flg(int del_flg) {
        this.del_flg = del_flg;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStop_flg(int stop_flg) {
        this.stop_flg = stop_flg;
    }
}
