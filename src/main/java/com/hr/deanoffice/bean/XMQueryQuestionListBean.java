/*
 * Read-only holder for one row of a question query result, pairing a patient's details with a
 * question and its approval state. Every field is a String with a getter and nothing in the class
 * assigns any field, so each value stays null unless something outside these methods writes it.
 */
package com.hr.deanoffice.bean;

/**
 * 问题信息查询
 */

public class XMQueryQuestionListBean {

    private String approvalDate;
    private String approvalName;
    /**
     * approvalStatus and approvalStatusName are stored separately, and nothing here keeps the name
     * in step with the code.
     */
    private String approvalStatus;
    private String approvalStatusName;
    private String createTime;
    private String id;
    /**
     * patientAge and createTime are kept as raw strings, so any comparison or arithmetic on them
     * has to parse them first.
     */
    private String patientAge;
    private String patientId;
    private String patientIdentitycard;
    private String patientName;
    private String patientSex;
    private String patientSexName;
    private String questionCode;
    private String questionName;
    /**
     * useSex and useSexName are stored apart from patientSex and patientSexName, and nothing here
     * links the two pairs.
     */
    private String useSex;
    private String useSexName;

    public String getApprovalDate() {
        return approvalDate;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getApprovalStatusName() {
        return approvalStatusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientIdentitycard() {
        return patientIdentitycard;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPatientSexName() {
        return patientSexName;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getUseSex() {
        return useSex;
    }

    public String getUseSexName() {
        return useSexName;
    }
}
