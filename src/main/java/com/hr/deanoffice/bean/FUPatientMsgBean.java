/*
 * Read-only holder for one patient's record: name, sex, age, ID numbers, home and home phone,
 * department and doctor codes with their names, patient type with its code, and INDATE and
 * OUTDATE. All seventeen fields are strings and have no setters here, so they stay null until they
 * are filled from outside, for example by reflection.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class FUPatientMsgBean implements Serializable{

    /**
     * Age is text, not a number, so any arithmetic or comparison on it needs the caller to parse
     * it first.
     */
    private String AGE;
    private String CHARGEDOCCODE;
    private String CHARGEDOCNAME;
    private String DEPTCODE;
    private String DEPTNAME;
    private String HOME;
    private String HOME_TEL;
    private String IDCARDNO;
    private String IDENNO;
    /**
     * INDATE and OUTDATE are raw strings, so ordering or comparing them is left to callers.
     */
    private String INDATE;
    private String INPATIENTNO;
    private String OUTDATE;
    private String PATIENTNAME;
    private String PATIENTTYPE;
    private String PATIENTTYPE_CODE;
    private String PATIENT_SEX;
    private String REPORTSEXNAME;

    public String getAGE() {
        return AGE;
    }

    public String getCHARGEDOCCODE() {
        return CHARGEDOCCODE;
    }

    public String getCHARGEDOCNAME() {
        return CHARGEDOCNAME;
    }

    public String getDEPTCODE() {
        return DEPTCODE;
    }

    public String getDEPTNAME() {
        return DEPTNAME;
    }

    public String getHOME() {
        return HOME;
    }

    public String getHOME_TEL() {
        return HOME_TEL;
    }

    public String getIDCARDNO() {
        return IDCARDNO;
    }

    public String getIDENNO() {
        return IDENNO;
    }

    public String getINDATE() {
        return INDATE;
    }

    public String getINPATIENTNO() {
        return INPATIENTNO;
    }

    public String getOUTDATE() {
        return OUTDATE;
    }

    public String getPATIENTNAME() {
        return PATIENTNAME;
    }

    public String getPATIENTTYPE() {
        return PATIENTTYPE;
    }

    public String getPATIENTTYPE_CODE() {
        return PATIENTTYPE_CODE;
    }

    public String getPATIENT_SEX() {
        return PATIENT_SEX;
    }

    public String getREPORTSEXNAME() {
        return REPORTSEXNAME;
    }
}
