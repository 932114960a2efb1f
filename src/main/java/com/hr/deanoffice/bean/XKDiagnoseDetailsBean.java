/*
 * Holds one booking's details as fourteen read-only text fields: booking date, time and remark,
 * approval status and result, a reply, and patient identity data; each stays null unless filled
 * reflectively.
 */
package com.hr.deanoffice.bean;

//专家门诊名详细信息
public class XKDiagnoseDetailsBean {

    /**
     * approvalResult and approvalResultName are stored separately and are not checked against each
     * other here.
     */
    private String approvalResult;
    private String approvalResultName;
    private String approvalStatus;
    /**
     * bookDate and bookTime are separate strings, so building one point in time means joining and
     * parsing both.
     */
    private String bookDate;
    private String bookRemark;
    private String bookTime;
    private String docReplyContent;
    private String id;
    /**
     * idcardCode and patientIdentitycard are two distinct fields with no link kept between them.
     */
    private String idcardCode;
    private String patientAccount;
    private String patientAge;
    private String patientIdentitycard;
    private String patientName;
    private String patientSex;

    public String getApprovalResult() {
        return approvalResult;
    }

    public String getApprovalResultName() {
        return approvalResultName;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getBookDate() {
        return bookDate;
    }

    public String getBookRemark() {
        return bookRemark;
    }

    public String getBookTime() {
        return bookTime;
    }

    public String getDocReplyContent() {
        return docReplyContent;
    }

    public String getId() {
        return id;
    }

    public String getIdcardCode() {
        return idcardCode;
    }

    public String getPatientAccount() {
        return patientAccount;
    }

    public String getPatientAge() {
        return patientAge;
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
}
