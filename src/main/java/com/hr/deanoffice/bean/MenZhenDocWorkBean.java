/*
 * Holds a current-period workload beside the previous period and the same period last year, each
 * with its date and value, plus the two comparison figures; all eight values are Strings with
 * plain accessors.
 */
package com.hr.deanoffice.bean;

public class MenZhenDocWorkBean {
    /**
     * Nothing here computes mom or yoy from the counts, so they hold whatever was supplied, and
     * any arithmetic needs the caller to parse the Strings first.
     */
    private String mom  ;    //环比
    private String momDate;   //环比日期
    private String momNum; //上期工作量
    private String nowDate;          //本期日期
    private String nowNum;     //本期工作量
    private String yoy   ;    //同比
    private String yoyDate;   //去年同期日期
    private String yoyNum;  //去年同期工作量

    public String getMom() {
        return mom;
    }

    public String getMomDate() {
        return momDate;
    }

    public String getMomNum() {
        return momNum;
    }

    public String getNowDate() {
        return nowDate;
    }

    public String getNowNum() {
        return nowNum;
    }

    public String getYoy() {
        return yoy;
    }

    public String getYoyDate() {
        return yoyDate;
    }

    public String getYoyNum() {
        return yoyNum;
    }

    public void setMom(String mom) {
        this.mom = mom;
    }

    public void setMomDate(String momDate) {
        this.momDate = momDate;
    }

    public void setMomNum(String momNum) {
        this.momNum = momNum;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public void setNowNum(String nowNum) {
        this.nowNum = nowNum;
    }

    public void setYoy(String yoy) {
        this.yoy = yoy;
    }

    public void setYoyDate(String yoyDate) {
        this.yoyDate = yoyDate;
    }

    public void setYoyNum(String yoyNum) {
        this.yoyNum = yoyNum;
    }
}
