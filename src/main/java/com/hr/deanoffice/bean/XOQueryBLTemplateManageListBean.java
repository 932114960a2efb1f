/*
 * Read-only row of a medical-record template management list, holding the template's text
 * sections, codes, sort order and state. There are getters only and no setters, so each field
 * stays null unless written from outside these methods.
 */
package com.hr.deanoffice.bean;

public class XOQueryBLTemplateManageListBean {

    private String auxiliary;
    private String describe;
    private String diagnosis;
    private String pastmh;
    private String operUser;
    private String operTime;
    private String id;
    private String handle;
    private String physique;
    private Integer type;
    private String nowmh;
    // field name matches the "Integer" key in the response
    private Integer Integer;
    private String allergyRecord;
    private String name;
    private Integer sort;
    private String cardNo;
    private String diagnosisCode;
    /**
     * state is an Integer with no paired display name in this class, unlike the template list row.
     */
    private Integer state;

    public String getAllergyRecord() {
        return allergyRecord;
    }

    public String getAuxiliary() {
        return auxiliary;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getDiagnosisCode() {
        return diagnosisCode;
    }

    public String getHandle() {
        return handle;
    }

    public String getId() {
        return id;
    }

    /**
     * The return type is a type context, so Integer there still means java.lang.Integer, while the
     * return statement reads the field.
     */
    public Integer getInteger() {
        return Integer;
    }

    public String getName() {
        return name;
    }

    public String getNowmh() {
        return nowmh;
    }

    public String getOperTime() {
        return operTime;
    }

    public String getOperUser() {
        return operUser;
    }

    public String getPastmh() {
        return pastmh;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getState() {
        return state;
    }

    public Integer getType() {
        return type;
    }
}
