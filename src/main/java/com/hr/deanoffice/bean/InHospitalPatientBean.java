/*
 * Holds one row of inpatient statistics: a name, a proportion kept as text and a patient count,
 * with get/set pairs and a toString that prints all three.
 */
package com.hr.deanoffice.bean;

/**
 * 类描述：  在院病人===对应的实体类
 */
public class InHospitalPatientBean {
    private String name;//名称
    /**
     * The proportion is a String, so it is stored and shown exactly as given, with no parsing and
     * no check against total.
     */
    private String proportion;//比例
    private int total; //患者人次

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    @Override
    public String toString() {
        return "InHospitalPatientBean{" +
                "name='" + name + '\'' +
                ", proportion='" + proportion + '\'' +
                ", total=" + total +
                '}';
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


}
