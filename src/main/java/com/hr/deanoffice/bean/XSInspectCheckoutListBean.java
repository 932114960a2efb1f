/*
 * Holds one entry of an inspection or lab result list: code, date, inspection and record IDs,
 * name, PACSPATHTOPIC and PACSPATHTOREPORT, states and type, all strings. Field names are upper
 * case, and the getters repeat them exactly (for example getCHECK_DATE), so they do not follow
 * camel-case property names.
 */
package com.hr.deanoffice.bean;

/**
 * describe:检查检验结果的返回实体类
 *
 */

public class XSInspectCheckoutListBean {

    private String CHECK_CODE;
    private String CHECK_DATE;
    private String INSPECTIONID;
    private String NAME;                //名称
    private String PACSPATHTOPIC;
    private String PACSPATHTOREPORT;
    private String RECORDID;
    private String STATES;
    private String TYPE;

    public String getCHECK_CODE() {
        return CHECK_CODE;
    }

    public String getCHECK_DATE() {
        return CHECK_DATE;
    }

    public String getINSPECTIONID() {
        return INSPECTIONID;
    }

    public String getNAME() {
        return NAME;
    }

    public String getPACSPATHTOPIC() {
        return PACSPATHTOPIC;
    }

    public String getPACSPATHTOREPORT() {
        return PACSPATHTOREPORT;
    }

    public String getRECORDID() {
        return RECORDID;
    }

    public String getSTATES() {
        return STATES;
    }

    public String getTYPE() {
        return TYPE;
    }
}
