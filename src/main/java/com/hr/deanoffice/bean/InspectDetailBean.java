/*
 * Holds one detail line of an inspection result, with id, code, name, unit, result, scope, number
 * and parent id, all Strings exposed through getters only.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class InspectDetailBean implements Serializable{
    private String ID;

    public String getID() {
        return ID;
    }

    private String CODE;
    private String NAME;
    private String UNIT;
    private String RESULT;
    private String SCOPE;
    /**
     * NUM and RESULT are Strings, so numeric results are kept as text and never parsed here; with
     * no setters, every field stays null unless filled outside these methods.
     */
    private String NUM;
    private String PARENTID;

    public String getCODE() {
        return CODE;
    }

    public String getNAME() {
        return NAME;
    }

    public String getUNIT() {
        return UNIT;
    }

    public String getRESULT() {
        return RESULT;
    }

    public String getSCOPE() {
        return SCOPE;
    }

    public String getNUM() {
        return NUM;
    }

    public String getPARENTID() {
        return PARENTID;
    }
}
