/*
 * Serializable, read-only row of a prescription query result: prescription number, name, time,
 * device and state, plus the patient's card, serial number and see flag. There are getters only
 * and no setters, so each field stays null unless written from outside these methods.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * 处方信息查询
 */

public class XOQueryCFRecordListBean implements Serializable {

    /**
     * adviceDevice and adviceState are wrapper Integers, so they are null when absent, and
     * unboxing them into int would throw.
     */
    private Integer adviceDevice;
    /**
     * Each numeric or flag field has a matching ...Name string. Codes and names are independent
     * fields, so one can be present without the other.
     */
    private String adviceDeviceName;
    private String adviceName;
    private String adviceNo;
    private Integer adviceState;
    private String adviceStateName;
    private String adviceTime;
    private String cardNo;
    private String id;
    private String pName;
    /**
     * patientSeeflg and stateFlg are strings, not booleans, so comparisons must use their exact
     * text.
     */
    private String patientSeeflg;
    private String patientSeeflgName;
    private String seeTime;
    private String serialNo;
    private String stateFlg;
    private String stateFlgName;

    public Integer getAdviceDevice() {
        return adviceDevice;
    }

    public String getAdviceDeviceName() {
        return adviceDeviceName;
    }

    public String getAdviceName() {
        return adviceName;
    }

    public String getAdviceNo() {
        return adviceNo;
    }

    public Integer getAdviceState() {
        return adviceState;
    }

    public String getAdviceStateName() {
        return adviceStateName;
    }

    public String getAdviceTime() {
        return adviceTime;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getId() {
        return id;
    }

    public String getPatientSeeflg() {
        return patientSeeflg;
    }

    public String getPatientSeeflgName() {
        return patientSeeflgName;
    }

    public String getSeeTime() {
        return seeTime;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getStateFlg() {
        return stateFlg;
    }

    public String getStateFlgName() {
        return stateFlgName;
    }

    /**
     * The getter keeps the lowercase "p", so introspection exposes the property as pName.
     */
    public String getpName() {
        return pName;
    }
}
