/*
 * Holds one point of a yearly statistics chart: an Integer order, a nameTime label and a number
 * kept as a String. All three have getters only.
 */
package com.hr.deanoffice.bean;

/**
 * 总览园区医院年度统计图
 */
public class XCHospitalOverallStatisticsChartRequestBean {

    private Integer order;
    private String nameTime;
    private String number;


    public String getNameTime() {
        return nameTime;
    }

    public String getNumber() {
        return number;
    }

    public Integer getOrder() {
        return order;
    }
}
