/*
 * Read-only holder for eight text values: CODE, ID, NAME, NUM, PARENTID, RESULT, SCOPE and UNIT.
 * Nothing in the class assigns them, so each stays null until it is filled from outside, for
 * example by reflection.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class FUExamineItemDetailBean implements Serializable{

    private String CODE;
    private String ID;
    private String NAME;
    private String NUM;
    private String PARENTID;
    private String RESULT;
    private String SCOPE;
    private String UNIT;

    public String getCODE() {
        return CODE;
    }

    public String getID() {
        return ID;
    }

    public String getNAME() {
        return NAME;
    }

    public String getNUM() {
        return NUM;
    }

    public String getPARENTID() {
        return PARENTID;
    }

    public String getRESULT() {
        return RESULT;
    }

    public String getSCOPE() {
        return SCOPE;
    }

    public String getUNIT() {
        return UNIT;
    }
}
