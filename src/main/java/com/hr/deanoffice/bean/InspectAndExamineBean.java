/*
 * Holds one inspection or examination record with an id, order name, place, report and picture
 * paths, check time, record id and two int codes. Only getters are declared, so nothing in the
 * class writes the fields; they stay null or 0 unless filled outside these methods.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class InspectAndExamineBean implements Serializable {

    /**
     * STATES and TYPE are ints, so an absent value reads as 0, the same as a real 0.
     */
    private int STATES;
    private String INSPECTION_ID;
    private String TEST_ORDER_NAME;
    private String EXAMPLACE;
    private String PACSPATHTOREPORT;
    private String PACSPATHTOPIC;
    private String CHECK_TIME;
    private String RECORDID;
    private int TYPE;

    public String getINSPECTION_ID() {
        return INSPECTION_ID;
    }

    public String getTEST_ORDER_NAME() {
        return TEST_ORDER_NAME;
    }

    public String getEXAMPLACE() {
        return EXAMPLACE;
    }

    public String getPACSPATHTOREPORT() {
        return PACSPATHTOREPORT;
    }

    public String getPACSPATHTOPIC() {
        return PACSPATHTOPIC;
    }

    public String getCHECK_TIME() {
        return CHECK_TIME;
    }

    public String getRECORDID() {
        return RECORDID;
    }

    public int getSTATES() {
        return STATES;
    }

    public int getTYPE() {
        return TYPE;
    }

}
