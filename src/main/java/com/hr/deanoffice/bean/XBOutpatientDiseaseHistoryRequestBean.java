/*
 * Holds three string fields with getters only. All of them start null, and no member here assigns
 * them.
 */
package com.hr.deanoffice.bean;

/**
 * 门诊病史下发实体
 */
public class XBOutpatientDiseaseHistoryRequestBean {

    private String bllsh0;
    private String blmc00;
    private String blzlx0;

    public String getBllsh0() {
        return bllsh0;
    }

    public String getBlmc00() {
        return blmc00;
    }

    public String getBlzlx0() {
        return blzlx0;
    }
}
