/*
 * Read-only Serializable holder for one entry: patient name, sex and age, cliniCode, creation
 * time, department code and name, applyDoctor with applyDoctorName, item name, id, operationId and
 * an integer pasource. No setter or constructor writes the fields, so they keep null or 0 unless
 * they are filled from outside.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class HistoryOperationBean implements Serializable{

    private String age;
    private String applyDoctor;
    private String applyDoctorName;
    private String cliniCode;
    private String createTime;
    private String deptCode;
    private String deptName;
    private String id;
    private String itemName;
    private String name;
    private String operationId;
    /**
     * pasource is the only int field, and it reads 0 when it was never set.
     */
    private int pasource;
    private String sex;

    public String getAge() {
        return age;
    }

    public String getApplyDoctor() {
        return applyDoctor;
    }

    public String getApplyDoctorName() {
        return applyDoctorName;
    }

    public String getCliniCode() {
        return cliniCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getName() {
        return name;
    }

    public String getOperationId() {
        return operationId;
    }

    public int getPasource() {
        return pasource;
    }

    public String getSex() {
        return sex;
    }
}
