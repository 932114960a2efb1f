/*
 * Serializable detail of one prescription template: a ModelInfoBean header and a list of
 * DrugListBean lines. The outer class exposes only getters, so modelInfo and drugList stay null
 * unless written from outside these methods. The header allows only cardNo to be set, while each
 * drug line has a full set of getters and setters, so lines can be copied, edited or rebuilt one
 * field at a time. Both nested classes are Serializable too, which Java serialization needs for
 * the whole graph to serialize without a NotSerializableException.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 处方模板详情
 */

public class XOQueryCFTemplateDetailBean implements Serializable {


    /**
     * modelInfo can be null, so callers must check it before reading header fields such as id or
     * name.
     */
    private ModelInfoBean modelInfo;
    /**
     * drugList may be null or empty; each element is one editable drug line.
     */
    private List<DrugListBean> drugList;

    public List<DrugListBean> getDrugList() {
        return drugList;
    }

    public ModelInfoBean getModelInfo() {
        return modelInfo;
    }

    /**
     * Template header holding id, name, owner, time, type, sort and state. Only cardNo can be
     * changed through a method, so callers can stamp a card number onto a template they loaded.
     */
    public static class ModelInfoBean implements Serializable {

        private String cardNo;
        private String id;
        /**
         * modelType, sort and state are wrapper Integers and read as null when absent.
         */
        private Integer modelType;
        private String name;
        private String operTime;
        private String operUser;
        private Integer sort;
        private Integer state;

        public String getCardNo() {
            return cardNo;
        }

        public String getId() {
            return id;
        }

        public Integer getModelType() {
            return modelType;
        }

        public String getName() {
            return name;
        }

        public String getOperTime() {
            return operTime;
        }

        public String getOperUser() {
            return operUser;
        }

        public Integer getSort() {
            return sort;
        }

        public Integer getState() {
            return state;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
    }

    /**
     * Has exactly the fields of XOAddDrugBean plus doseShow. The two are unrelated types, so
     * moving a line between them means copying each field, and doseShow is lost when going to
     * XOAddDrugBean.
     */
    public static class DrugListBean implements Serializable {

        /**
         * days is an Integer, and setDays accepts null, so code that multiplies it out must guard
         * against unboxing a null.
         */
        private Integer days;
        private String doseName;
        /**
         * doseShow is stored on its own and is not built from doseVal and doseName here. Editing
         * the dose does not refresh it.
         */
        private String doseShow;
        /**
         * doseVal is a Double; for example, 0.1 and 0.2 summed give 0.30000000000000004, so
         * compare or display it with rounding.
         */
        private Double doseVal;
        private String drugCode;
        /**
         * drugMoney and totalVal are Doubles set independently; nothing here derives money from
         * quantity or checks the two against each other.
         */
        private Double drugMoney;
        private String drugName;
        private String drugQuality;
        private String drugSpecs;
        private String drugType;
        /**
         * freCode/freName and useCode/useName are code-and-label pairs set separately, so changing
         * a code without its name leaves them mismatched.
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

        public String getDoseShow() {
            return doseShow;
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
         * The store accessors keep the lowercase "d" (getdStoreCode, setdStoreCode), matching the
         * field names. Bean introspection therefore sees the property as dStoreCode.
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

        public void setDoseShow(String doseShow) {
            this.doseShow = doseShow;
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
}
