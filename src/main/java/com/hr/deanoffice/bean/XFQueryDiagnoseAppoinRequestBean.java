/*
 * Holds three Strings, the visit noon code, visit noon name and visit time. They can be read only
 * through getters, so each is null until it is written from outside these methods.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * 检查诊疗预约查询
 *
 */
public class XFQueryDiagnoseAppoinRequestBean implements Serializable {
    /**
     * visitNoonCode : string
     * visitNoonName : string
     * visitTime : string
     */

    private String visitNoonCode;
    private String visitNoonName;
    private String visitTime;

    public String getVisitNoonCode() {
        return visitNoonCode;
    }

    public String getVisitNoonName() {
        return visitNoonName;
    }

    public String getVisitTime() {
        return visitTime;
    }
}
