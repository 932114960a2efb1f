/*
 * Holds five read-only text fields for one report entry; none are assigned here, so each stays
 * null unless filled reflectively.
 */
package com.hr.deanoffice.bean;

//检查报告参数实体
public class XGInspectCheckoutReportBean {

    private String CTIME;
    private String ID;
    private String NAME;
    private String SIGN;
    private String TYPE;

    public String getCTIME() {
        return CTIME;
    }

    public String getID() {
        return ID;
    }

    public String getNAME() {
        return NAME;
    }

    public String getSIGN() {
        return SIGN;
    }

    public String getTYPE() {
        return TYPE;
    }
}
