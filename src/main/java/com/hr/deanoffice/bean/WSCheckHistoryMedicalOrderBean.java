/*
 * Holds one order record's nine String fields, readable through getters only. With no setters and
 * no declared constructor, the shown methods leave every field null.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * The class is Serializable with no declared serialVersionUID, so Java computes one from the class
 * structure and changing the fields changes that value.
 */
public class WSCheckHistoryMedicalOrderBean implements Serializable {
    private String age;
    private String cliniCode;//门诊住院号
    private String creatTime;//单据产生时间
    private String deptCode;//科室编码
    private String deptName;
    private String doctCode;
    private String doctName;
    private String patientName;
    private String sex;

    public String getAge() {
        return age;
    }

    public String getCliniCode() {
        return cliniCode;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDoctCode() {
        return doctCode;
    }

    public String getDoctName() {
        return doctName;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getSex() {
        return sex;
    }
}
