/*
 * Holds the full detail of one inspection or lab result. It covers codes, item name, part,
 * diagnosis, result and view text, department, device, operator and sending doctor, method, image
 * and file data, treatment code and type, a validity flag and timestamps. Every field is a String
 * with an upper-case name mirrored exactly by its getter. No code here assigns any field, so
 * absent values read as null.
 */
package com.hr.deanoffice.bean;

/**
 * describe: 返回的检验详情的实体类
 */
public class XSInspectCheckoutListDetailBean {

    private String APPROVEPEOPLE;
    /**
     * CHECH_PART is spelled as it stands, and its getter is getCHECH_PART; renaming either changes
     * the property name other code reads.
     */
    private String CHECH_PART;
    private String CHECK_CODE;
    private String CHECK_DATE;
    private String CHECK_DIAG;
    private String CHECK_ITEM_CODE;
    private String CHECK_NAME;
    private String CHECK_RESULT;
    private String CHECK_TYPE;
    private String CHECK_VIEW;
    /**
     * CREATE_TIME, UPDATE_TIME, OPER_TIME and CHECK_DATE are text, so time comparisons need
     * parsing first; comparing the strings orders them correctly only when the format is
     * fixed-width and starts with the year.
     */
    private String CREATE_TIME;
    private String DEPT_NAME;
    private String DEV_NAME;
    private String DOC_SUGGEST;
    private String EXAMMETHOD;
    private String EXAMRESULTDETAIL;
    private String FILE_TYPE;
    private String ID;
    private String IMAGE_ID;
    private String OPER_NAME;
    private String OPER_TIME;
    private String PACSPATHTOPIC;
    private String PACSPATHTOREPORT;
    private String PATIENT_ID;
    private String REPORT_TYPE;
    private String SENDDOCTOR_NAME;
    private String TREATMENT_CODE;
    private String TREATMENT_TYPE;
    private String UPDATE_TIME;
    /**
     * VALID_FLAG is a string, not a boolean, so checking it means comparing text with equals, not
     * ==, since == compares references.
     */
    private String VALID_FLAG;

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

    public String getOPER_NAME() {
        return OPER_NAME;
    }

    public String getOPER_TIME() {
        return OPER_TIME;
    }

    public String getPACSPATHTOPIC() {
        return PACSPATHTOPIC;
    }

    public String getPACSPATHTOREPORT() {
        return PACSPATHTOREPORT;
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
