/*
 * Holds one list row of twelve read-only text fields for a patient's remark and the doctor's
 * reply; each stays null unless filled reflectively, and every getter returns its field unchanged.
 */
package com.hr.deanoffice.bean;

//医生留言列表实体
public class XLQueryLeaveWordListBean {

    private String docCode;
    private String docReplyContent;
    /**
     * docReplyStatus and docReplyStatusName come in separately and are not checked against each
     * other here.
     */
    private String docReplyStatus;
    private String docReplyStatusName;
    /**
     * docReplyTime and patientRemarkTime are text, so ordering by them depends on their format
     * unless they are parsed.
     */
    private String docReplyTime;
    private String employeeName;
    private String id;
    private String patientAccount;
    private String patientId;
    private String patientName;
    private String patientRemark;
    private String patientRemarkTime;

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
