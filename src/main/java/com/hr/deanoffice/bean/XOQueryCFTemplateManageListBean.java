/*
 * Read-only row of a prescription template management list: id, name, type, owner, time, sort and
 * state. There are getters only and no setters or state label, so each field stays null unless
 * written from outside these methods.
 */
package com.hr.deanoffice.bean;

public class XOQueryCFTemplateManageListBean {

    private String id;
    private Integer modelType;
    private String name;
    private String operTime;
    private String operUser;
    private Integer sort;
    private Integer state;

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
}
