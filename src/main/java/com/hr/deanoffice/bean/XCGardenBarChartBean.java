/*
 * Holds three parallel arrays for a bar chart: month labels and two Integer series. Index i of
 * each array belongs to the same month. The getters return the arrays themselves, not copies.
 */
package com.hr.deanoffice.bean;

/**
 * 用于集团总览,园区详情页面
 */
public class XCGardenBarChartBean {

    /**
     * months : ["1","1","1","1","1","1","1","1","1","1","1","1"]
     * mzls : [1111,1111,1111,1111,1111,1111,1111,1111,1111,1111,1111,1111]
     * zyls : [1111,1111,1111,1111,1111,1111,1111,1111,1111,1111,1111,1111]
     */


    private String[] months;
    private Integer[] mzls;
    private Integer[] zyls;


    public String[] getMonths() {
        return months;
    }

    public Integer[] getMzls() {
        return mzls;
    }

    public Integer[] getZyls() {
        return zyls;
    }


}
