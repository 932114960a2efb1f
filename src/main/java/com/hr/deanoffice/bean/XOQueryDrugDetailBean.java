/*
 * Holds one drug entry's details as read-only values. Every field is private with a getter, and no
 * code in the class assigns any of them, so each stays null until filled from outside, for example
 * by reflection during deserialization. Coded attributes come in pairs of a code and its display
 * name: frequency, variety, category and pharmacy. The two halves of each pair are stored
 * separately, and nothing here checks that they match.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * Describe: 药品明细的实体类
 */
public class XOQueryDrugDetailBean implements Serializable {

    private String defUsageName;         //备注
    private String doseUnit;     // 剂量单位
    private String drugCode;      //项目编码
    private String drugDosage;   // 用量，如 1次3片
    private String drugDose;    //剂量
    private String drugFre;       //频次编码
    private String drugFreName;   //频次名称
    /**
     * Boxed Double, so it is null when no price was supplied; unboxing it to double in that case
     * throws NullPointerException.
     */
    private Double drugMoney;      //价格
    private String drugName;       //项目名称
    private String drugQuality;    //品种
    private String drugQualityName;    //品种名称
    private String drugSpecs;    // 规格
    private String drugType;     //类别
    private String drugTypeName;        //类别名称
    private String drugUsage;     //用法编码
    private String factory;      //生产厂家
    private String miniUnit;     //最小单位
    private String packUnit;     // 包装单位
    private String pefDoseUnitLv;
    private String pharmacy;      //药房编码
    private String pharmacyName;      //药房名称
    /**
     * Stock quantity is kept as text, so a caller wanting a number must parse it; a value such as
     * "12.5" makes Integer.parseInt throw NumberFormatException.
     */
    private String repertory;     //库存数量

    public String getDefUsageName() {
        return defUsageName;
    }

    public String getDoseUnit() {
        return doseUnit;
    }

    public String getDrugCode() {
        return drugCode;
    }

    public String getDrugDosage() {
        return drugDosage;
    }

    public String getDrugDose() {
        return drugDose;
    }

    public String getDrugFre() {
        return drugFre;
    }

    public String getDrugFreName() {
        return drugFreName;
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

    public String getDrugQualityName() {
        return drugQualityName;
    }

    public String getDrugSpecs() {
        return drugSpecs;
    }

    public String getDrugType() {
        return drugType;
    }

    public String getDrugTypeName() {
        return drugTypeName;
    }

    public String getDrugUsage() {
        return drugUsage;
    }

    public String getFactory() {
        return factory;
    }

    public String getMiniUnit() {
        return miniUnit;
    }

    public String getPackUnit() {
        return packUnit;
    }

    public String getPefDoseUnitLv() {
        return pefDoseUnitLv;
    }

    public String getPharmacy() {
        return pharmacy;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public String getRepertory() {
        return repertory;
    }
}
