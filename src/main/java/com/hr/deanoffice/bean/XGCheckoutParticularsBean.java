/*
 * Holds one detail line as eight text fields that nothing here assigns, so each stays null unless
 * filled reflectively; every getter returns its field unchanged.
 */
package com.hr.deanoffice.bean;

//检查单明细参数实体
public class XGCheckoutParticularsBean {

    private String CODE;
    private String ID;
    private String NAME;
    /**
     * Kept as text rather than a number, so arithmetic needs a parse first, which throws
     * NumberFormatException on null or non-numeric input.
     */
    private String NUM;
    private String PARENTID;
    private String RESULT;
    private String SCOPE;
    private String UNIT;

    public String getCODE() {
        return CODE;
    }

    public String getID() {
        return ID;
    }

    public String getNAME() {
        return NAME;
    }

    public String getNUM() {
        return NUM;
    }

    public String getPARENTID() {
        return PARENTID;
    }

    public String getRESULT() {
        return RESULT;
    }

    public String getSCOPE() {
        return SCOPE;
    }

    public String getUNIT() {
        return UNIT;
    }
}
