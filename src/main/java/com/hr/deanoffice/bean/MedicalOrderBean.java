/*
 * Read-only view of one medical order line: the item, dose and quantity, usage, frequency,
 * specification, units and several int flags. It exposes only getters, so from outside the class
 * every field can be read but not changed.
 */
package com.hr.deanoffice.bean;

public class MedicalOrderBean {
    private String combNo;
    private String itemName;
    /**
     * onceDose and qty are doubles here, while MedicalOrderDetailBean keeps the same names as
     * ints, so a fractional dose such as 0.5 is kept only in this class.
     */
    private double onceDose;
    private double qty;
    private String usageName;//使用方法
    private String frequencyName;//频次
    private String specs;
    private int stop_flg;
    private int hypotest;
    private int emcFlag;//紧急标记，1：紧急
    private String itemUnit;//单位
    /**
     * The flag is an int here, while MedicalExaminationDetailsModel stores its del_flg as a
     * String.
     */
    private int del_flg;//删除标记，0：正常，1：删除
    private String onceUnitName;//每次计量单位
    private int auditFlg;

    public int getAuditFlg() {
        return auditFlg;
    }

    public String getCombNo() {
        return combNo;
    }

    public int getDel_flg() {
        return del_flg;
    }

    public int getEmcFlag() {
        return emcFlag;
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    public int getHypotest() {
        return hypotest;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public double getOnceDose() {
        return onceDose;
    }

    public String getOnceUnitName() {
        return onceUnitName;
    }

    public double getQty() {
        return qty;
    }

    public String getSpecs() {
        return specs;
    }

    public int getStop_flg() {
        return stop_flg;
    }

    public String getUsageName() {
        return usageName;
    }
}
