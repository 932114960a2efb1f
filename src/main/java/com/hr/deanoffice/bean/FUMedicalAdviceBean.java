/*
 * Read-only holder for one order entry: its code, text, status and list name, administration,
 * dosage with units, total quantity, days of use, repeat indicator, and the enter, confirm and
 * execute details. Thirteen fields are text and three are int. Nothing here writes them, so they
 * stay null or 0 unless they are filled from outside.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class FUMedicalAdviceBean implements Serializable{

    private String ADMINISTRATION;
    /**
     * Dates and times are kept as plain strings and are never parsed or checked in this class.
     */
    private String CONFIRM_DATE;
    /**
     * An int holds whole numbers only, so a dose such as 0.5 cannot be stored here, and a 0 may
     * also mean the field was never filled.
     */
    private int DOSAGE;
    private String DOSAGE_UNITS;
    private String ENTER_DATE_TIME;
    private String EXECUTE_DATE;
    private String EXECUTE_FLAG;
    private String EXECUTE_USERNAME;
    private String EXEC_DPNM;
    private String LIST_NAME;
    private String ORDER_CODE;
    private String ORDER_STATUS;
    private String ORDER_TEXT;
    private int QTY_TOT;
    private String REPEAT_INDICATOR;
    private int USE_DAYS;

    public String getADMINISTRATION() {
        return ADMINISTRATION;
    }

    public String getCONFIRM_DATE() {
        return CONFIRM_DATE;
    }

    public int getDOSAGE() {
        return DOSAGE;
    }

    public String getDOSAGE_UNITS() {
        return DOSAGE_UNITS;
    }

    public String getENTER_DATE_TIME() {
        return ENTER_DATE_TIME;
    }

    public String getEXECUTE_DATE() {
        return EXECUTE_DATE;
    }

    public String getEXECUTE_FLAG() {
        return EXECUTE_FLAG;
    }

    public String getEXECUTE_USERNAME() {
        return EXECUTE_USERNAME;
    }

    public String getEXEC_DPNM() {
        return EXEC_DPNM;
    }

    public String getLIST_NAME() {
        return LIST_NAME;
    }

    public String getORDER_CODE() {
        return ORDER_CODE;
    }

    public String getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public String getORDER_TEXT() {
        return ORDER_TEXT;
    }

    public int getQTY_TOT() {
        return QTY_TOT;
    }

    public String getREPEAT_INDICATOR() {
        return REPEAT_INDICATOR;
    }

    public int getUSE_DAYS() {
        return USE_DAYS;
    }
}
