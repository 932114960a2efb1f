/*
 * Holds one check or examination result as 31 String fields named in capitals, covering
 * identifiers, check type and item, dates, operator, patient and order links, sender and approver,
 * method, device, department, detailed results, view and suggestion, treatment and report type,
 * validity, timestamps and a sync flag. The class offers getters only, and each getter repeats its
 * field's capitals, for example getCHECK_DATE for CHECK_DATE. It implements Serializable and
 * parses nothing, so dates and flags keep their source text.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class FUCheckMsgBean implements Serializable {
    private String ID;
    private String CHECK_CODE;
    private String FILE_TYPE;
    private String CHECK_ITEM_CODE;
    private String CHECK_DATE;
    private String IMAGE_ID;
    private String CHECK_RESULT;
    private String OPER_CODE;
    private String OPER_NAME;
    private String OPER_TIME;
    private String PATIENT_ID;
    private String CHECK_TYPE;
    private String ORDER_ID;
    /**
     * The field and its getter getCHECH_PART both use this exact spelling, so code that reads it
     * must use the same name.
     */
    private String CHECH_PART;
    private String SENDDOCTOR_NAME;
    private String APPROVEPEOPLE;
    private String EXAMMETHOD;
    private String DEV_NAME;
    private String DEPT_NAME;
    /**
     * EXAMRESULTDETAIL, CHECK_VIEW and DOC_SUGGEST are separate text fields; none of them is
     * derived from CHECK_RESULT or CHECK_DIAG.
     */
    private String EXAMRESULTDETAIL;
    private String CHECK_VIEW;
    private String DOC_SUGGEST;
    private String TREATMENT_CODE;
    private String TREATMENT_TYPE;
    private String REPORT_TYPE;
    private String CHECK_NAME;
    private String CHECK_DIAG;
    /**
     * VALID_FLAG and SYNC_FLAG are Strings with no allowed values defined here, and CREATE_TIME
     * and UPDATE_TIME are text timestamps with no format applied.
     */
    private String VALID_FLAG;
    private String CREATE_TIME;
    private String UPDATE_TIME;
    private String SYNC_FLAG;

    public String getAPPROVEPEOPLE() {
        return APPROVEPEOPLE;
    }

    public String getCHECH_PART() {
        return CHECH_PART;
    }

    public String getCHECK_CODE() {
        return CHECK_CODE;
    }

    public String getCHECK_DATE() {
        return CHECK_DATE;
    }

    public String getCHECK_DIAG() {
        return CHECK_DIAG;
    }

    public String getCHECK_ITEM_CODE() {
        return CHECK_ITEM_CODE;
    }

    public String getCHECK_NAME() {
        return CHECK_NAME;
    }

    public String getCHECK_RESULT() {
        return CHECK_RESULT;
    }

    public String getCHECK_TYPE() {
        return CHECK_TYPE;
    }

    public String getCHECK_VIEW() {
        return CHECK_VIEW;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public String getDEPT_NAME() {
        return DEPT_NAME;
    }

    public String getDEV_NAME() {
        return DEV_NAME;
    }

    public String getDOC_SUGGEST() {
        return DOC_SUGGEST;
    }

    public String getEXAMMETHOD() {
        return EXAMMETHOD;
    }

    public String getEXAMRESULTDETAIL() {
        return EXAMRESULTDETAIL;
    }

    public String getFILE_TYPE() {
        return FILE_TYPE;
    }

    public String getID() {
        return ID;
    }

    public String getIMAGE_ID() {
        return IMAGE_ID;
    }

    public String getOPER_CODE() {
        return OPER_CODE;
    }

    public String getOPER_NAME() {
        return OPER_NAME;
    }

    public String getOPER_TIME() {
        return OPER_TIME;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public String getPATIENT_ID() {
        return PATIENT_ID;
    }

    public String getREPORT_TYPE() {
        return REPORT_TYPE;
    }

    public String getSENDDOCTOR_NAME() {
        return SENDDOCTOR_NAME;
    }

    public String getSYNC_FLAG() {
        return SYNC_FLAG;
    }

    public String getTREATMENT_CODE() {
        return TREATMENT_CODE;
    }

    public String getTREATMENT_TYPE() {
        return TREATMENT_TYPE;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public String getVALID_FLAG() {
        return VALID_FLAG;
    }
}
