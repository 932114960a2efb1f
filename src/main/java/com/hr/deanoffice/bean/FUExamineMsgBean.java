/*
 * Read-only holder for one examination record: patient name, sex, age text, department, inpatient
 * and outpatient IDs, inspection ID, check time, test order name and an integer state. No
 * constructor or setter writes the fields, so they keep null or 0 until they are set from outside,
 * for example by reflection.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class FUExamineMsgBean implements Serializable{

    private String AGE_INPUT;
    private String CHECK_TIME;
    private String INPATIENT_ID;
    private String INSPECTION_ID;
    private String OUTPATIENT_ID;
    private String PATIENT_DEPT_NAME;
    private String PATIENT_NAME;
    private String PATIENT_SEX;
    /**
     * STATES is a primitive, unlike the text fields, so it reads as 0, not null, when it was never
     * set.
     */
    private int STATES;
    private String TEST_ORDER_NAME;

    public String getAGE_INPUT() {
        return AGE_INPUT;
    }

    public String getCHECK_TIME() {
        return CHECK_TIME;
    }

    public String getINPATIENT_ID() {
        return INPATIENT_ID;
    }

    public String getINSPECTION_ID() {
        return INSPECTION_ID;
    }

    public String getOUTPATIENT_ID() {
        return OUTPATIENT_ID;
    }

    public String getPATIENT_DEPT_NAME() {
        return PATIENT_DEPT_NAME;
    }

    public String getPATIENT_NAME() {
        return PATIENT_NAME;
    }

    public String getPATIENT_SEX() {
        return PATIENT_SEX;
    }

    public int getSTATES() {
        return STATES;
    }

    public String getTEST_ORDER_NAME() {
        return TEST_ORDER_NAME;
    }
}
