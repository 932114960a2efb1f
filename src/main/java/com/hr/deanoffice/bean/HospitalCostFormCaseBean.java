/*
 * Holds one fee line of a case's charges: a fee item name with its inpatient cost, outpatient cost
 * and total, all plain get/set pairs with no logic.
 */
package com.hr.deanoffice.bean;

/**
 * 类描述：  保存病例收费详情
 */
public class HospitalCostFormCaseBean {
    private String feeName;//收费项目名称
    private double inpatientCost;//住院费
    private double outpatientCost;//门诊费
    /**
     * The total is stored on its own; setting the inpatient or outpatient cost never recomputes
     * it, so callers must set it too.
     */
    private double totCost;//合计

    public double getTotCost() {
        return totCost;
    }

    public void setTotCost(double totCost) {
        this.totCost = totCost;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public double getInpatientCost() {
        return inpatientCost;
    }

    public void setInpatientCost(double inpatientCost) {
        this.inpatientCost = inpatientCost;
    }

    public double getOutpatientCost() {
        return outpatientCost;
    }

    public void setOutpatientCost(double outpatientCost) {
        this.outpatientCost = outpatientCost;
    }
}
