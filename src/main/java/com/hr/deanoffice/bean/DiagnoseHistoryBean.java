/*
 * Read-only holder for three strings. With no setters and no constructor that takes values, the
 * private fields can be filled only by reflection; otherwise they stay null.
 */
package com.hr.deanoffice.bean;

public class DiagnoseHistoryBean {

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
