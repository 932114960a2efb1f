/*
 * Pairs a date string with an integer count. workDate reads null and workTotal reads 0 until their
 * setters run.
 */
package com.hr.deanoffice.bean;

public class WorkInfo {
    private String workDate; //日期
    private int workTotal;// 数量

    public String getWorkDate() {
        return workDate;
    }

    public int getWorkTotal() {
        return workTotal;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public void setWorkTotal(int workTotal) {
        this.workTotal = workTotal;
    }
}
