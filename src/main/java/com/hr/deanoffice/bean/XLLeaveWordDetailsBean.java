/*
 * Holds one message record of thirteen read-only text fields: the patient's remark and its time,
 * the doctor's reply with its status and time, and ids for both sides; each stays null unless
 * filled reflectively.
 */
package com.hr.deanoffice.bean;

//医生留言明细实体
public class XLLeaveWordDetailsBean {

    /**
     * businessType is the one field this detail adds over XLQueryLeaveWordListBean; the other
     * twelve match it by name.
     */
    private String businessType;
    private String docCode;
    private String docReplyContent;
    /**
     * The status code and its name are stored separately, and nothing here keeps them matched.
     */
    private String docReplyStatus;
    private String docReplyStatusName;
    private String docReplyTime;
    private String employeeName;
    private String id;
    private String patientAccount;
    private String patientId;
    private String patientName;
    private String patientRemark;
    private String patientRemarkTime;

    public String getBusinessType() {
        return businessType;
    }

    public String getDocCode() {
        return docCode;
    }

    public String getDocReplyContent() {
        return docReplyContent;
    }

    public String getDocReplyStatus() {
        return docReplyStatus;
    }

    public String getDocReplyStatusName() {
        return docReplyStatusName;
    }

    public String getDocReplyTime() {
        return docReplyTime;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getId() {
        return id;
    }

    public String getPatientAccount() {
        return patientAccount;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientRemark() {
        return patientRemark;
    }

    public String getPatientRemarkTime() {
        return patientRemarkTime;
    }
}
