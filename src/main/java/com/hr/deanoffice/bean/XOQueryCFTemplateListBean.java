/*
 * Serializable, read-only row of a prescription template list: id, name, type, owner, time, sort
 * and state with a state label. There are getters only, so each field stays null unless written
 * from outside these methods.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * 处方模板查询
 */

public class XOQueryCFTemplateListBean implements Serializable{

    private String id;
    private Integer modelType;
    private String name;
    private String operTime;
    private String operUser;
    private Integer sort;
    /**
     * state and stateName are independent, and the label is not derived from the code here.
     */
    private Integer state;
    private String stateName;

    public String getId() {
        return id;
    }

    public Integer getModelType() {
        return modelType;
    }

    public String getName() {
        return name;
    }

    public String getOperTime() {
        return operTime;
    }

    public String getOperUser() {
        return operUser;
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
}
