/*
 * Holds ten read-only text fields for one report's details; nothing here assigns them, so each
 * stays null unless filled reflectively, and each getter returns its field as stored.
 */
package com.hr.deanoffice.bean;

//检查报告明细参数实体
public class XGInspectParticularsBean {

    private String APPNAME;
    private String CHECH_PART;
    private String DOCNAME;
    private String DOC_SUGGEST;
    private String EXAMMETHOD;
    private String EXAMRESULTDETAIL;
    private String FIND;
    private String IDEA;
    private String NAME;
    private String PACSPATHTOPIC;

    public String getAPPNAME() {
        return APPNAME;
    }

    /**
     * The getter name follows the field spelling exactly, CHECH_PART included; a mapper that
     * matches by field or property name may rely on that, so renaming one side can drop the value.
     */
    public String getCHECH_PART() {
        return CHECH_PART;
    }

    public String getDOCNAME() {
        return DOCNAME;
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

    public String getFIND() {
        return FIND;
    }

    public String getIDEA() {
        return IDEA;
    }

    public String getNAME() {
        return NAME;
    }

    public String getPACSPATHTOPIC() {
        return PACSPATHTOPIC;
    }
}
