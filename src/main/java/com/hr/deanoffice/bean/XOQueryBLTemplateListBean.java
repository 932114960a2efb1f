/*
 * Serializable, mostly read-only row of a medical-record template list, with the template's text
 * sections, codes and ordering values. Only cardNo has a setter, so callers can stamp a card
 * number onto a row they received, but every other field stays null unless written from outside
 * these methods.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class XOQueryBLTemplateListBean implements Serializable{

    private String auxiliary;
    /**
     * state and stateName are stored separately; the name is not computed from the integer here.
     */
    private Integer state;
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
    /**
     * allergyRecord is a text section beyond those held by XOBLTemplateBean, so copying a row into
     * that type drops it.
     */
    private String allergyRecord;
    private Integer modelType;
    private String name;
    private String cardNo;
    private Integer sort;
    /**
     * diagnosisCode sits beside the free-text diagnosis, and nothing here keeps the two
     * consistent.
     */
    private String diagnosisCode;
    private String stateName;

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

    public Integer getModelType() {
        return modelType;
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

    public String getStateName() {
        return stateName;
    }

    public Integer getType() {
        return type;
    }

    /**
     * This is the only setter in the class, so cardNo is the one field that code outside it can
     * change through a method.
     */
    public  void setCardNo(String cardNo){
        this.cardNo=cardNo;
    }
}
