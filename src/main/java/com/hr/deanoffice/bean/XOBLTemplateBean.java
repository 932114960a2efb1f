/*
 * Serializable holder for one medical-record template: name, owner, timing and free-text sections
 * such as history, examination, diagnosis and handling. The fields are private; most have both a
 * getter and a setter, and the setters store values with no checks. Integer fields are wrappers,
 * so they read as null until set.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * 病历模板实体
 */

public class XOBLTemplateBean implements Serializable {

    private String auxiliary;
    /**
     * state is an Integer whose values are not interpreted anywhere in this class; any meaning is
     * assigned by the callers.
     */
    private Integer state;
    private String describe;
    private String diagnosis;
    /**
     * pastmh, nowmh, physique, auxiliary, diagnosis and handle are free-text sections stored as
     * given, with no length or format rule.
     */
    private String pastmh;
    private String operUser;
    /**
     * operTime is a plain string, so ordering templates by time means parsing it or relying on its
     * text sorting the same way as the time.
     */
    private String operTime;
    private String id;
    private String handle;
    private String physique;
    /**
     * type and modelType are two separate integer codes; setting one never changes the other.
     */
    private Integer type;
    private String nowmh;
    private Integer modelType;
    private String name;
    private String cardNo;
    /**
     * sort is stored exactly as set. Nothing in this class compares, orders or renumbers templates
     * by it.
     */
    private Integer sort;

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

    public Integer getType() {
        return type;
    }

    public void setAuxiliary(String auxiliary) {
        this.auxiliary = auxiliary;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModelType(Integer modelType) {
        this.modelType = modelType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNowmh(String nowmh) {
        this.nowmh = nowmh;
    }

    public void setOperTime(String operTime) {
        this.operTime = operTime;
    }

    public void setOperUser(String operUser) {
        this.operUser = operUser;
    }

    public void setPastmh(String pastmh) {
        this.pastmh = pastmh;
    }

    /**
     * physique has a setter here but no matching getter, so reading it back needs access to the
     * field itself.
     */
    public void setPhysique(String physique) {
        this.physique = physique;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
