/*
 * Mutable, serializable holder for one drug line being added to a prescription: dose, frequency,
 * usage, totals, price and store. Every field has a plain getter and setter, with no validation or
 * derived values, so callers fill it field by field and read back exactly what they set.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * 添加药品时 药品信息实体
 */

public class XOAddDrugBean implements Serializable {

    /**
     * days is a wrapper Integer, so it is null until set, and unboxing it into an int while still
     * null throws a NullPointerException.
     */
    private Integer days;
    private String doseName;
    /**
     * doseVal is paired with doseName, and totalVal with totalName; each is set independently, and
     * nothing here checks that a value and its name belong together.
     */
    private Double doseVal;
    private String drugCode;
    /**
     * drugMoney is a binary floating-point Double, so summing several lines gives results such as
     * 0.1 + 0.2 = 0.30000000000000004 unless rounded.
     */
    private Double drugMoney;
    private String drugName;
    private String drugQuality;
    private String drugSpecs;
    private String drugType;
    /**
     * freCode/freName and useCode/useName are code-and-label pairs kept as separate strings with
     * no link between them.
     */
    private String freCode;
    private String freName;
    private String pefDoseUnitLv;
    private String remarks;
    private String totalName;
    private Double totalVal;
    private String useCode;
    private String useName;
    private String dStoreCode;
    private String dStoreName;

    public Integer getDays() {
        return days;
    }

    public String getDoseName() {
        return doseName;
    }

    public Double getDoseVal() {
        return doseVal;
    }

    public String getDrugCode() {
        return drugCode;
    }

    public Double getDrugMoney() {
        return drugMoney;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDrugQuality() {
        return drugQuality;
    }

    public String getDrugSpecs() {
        return drugSpecs;
    }

    public String getDrugType() {
        return drugType;
    }

    public String getFreCode() {
        return freCode;
    }

    public String getFreName() {
        return freName;
    }

    public String getPefDoseUnitLv() {
        return pefDoseUnitLv;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTotalName() {
        return totalName;
    }

    public Double getTotalVal() {
        return totalVal;
    }

    public String getUseCode() {
        return useCode;
    }

    public String getUseName() {
        return useName;
    }

    /**
     * The accessor keeps the field's lowercase first letter after "get", so JavaBeans
     * introspection derives the property name dStoreCode; renaming it to getDStoreCode would
     * change that derived name to DStoreCode.
     */
    public String getdStoreCode() {
        return dStoreCode;
    }

    public String getdStoreName() {
        return dStoreName;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setDoseName(String doseName) {
        this.doseName = doseName;
    }

    public void setDoseVal(Double doseVal) {
        this.doseVal = doseVal;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public void setDrugMoney(Double drugMoney) {
        this.drugMoney = drugMoney;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugQuality(String drugQuality) {
        this.drugQuality = drugQuality;
    }

    public void setDrugSpecs(String drugSpecs) {
        this.drugSpecs = drugSpecs;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    public void setFreCode(String freCode) {
        this.freCode = freCode;
    }

    public void setFreName(String freName) {
        this.freName = freName;
    }

    public void setPefDoseUnitLv(String pefDoseUnitLv) {
        this.pefDoseUnitLv = pefDoseUnitLv;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTotalName(String totalName) {
        this.totalName = totalName;
    }

    public void setTotalVal(Double totalVal) {
        this.totalVal = totalVal;
    }

    public void setUseCode(String useCode) {
        this.useCode = useCode;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public void setdStoreCode(String dStoreCode) {
        this.dStoreCode = dStoreCode;
    }

    public void setdStoreName(String dStoreName) {
        this.dStoreName = dStoreName;
    }
}
