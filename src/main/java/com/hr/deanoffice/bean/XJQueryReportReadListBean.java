/*
 * Holds one list row of nine read-only text fields for a patient request and the doctor's reply;
 * each stays null unless filled reflectively.
 */
package com.hr.deanoffice.bean;

//阅片列表接口
public class XJQueryReportReadListBean {

    private String docExplainTime;
    private String docName;
    /**
     * docReplyStatus and docReplyStatusName arrive as separate strings and nothing here checks
     * that they agree.
     */
    private String docReplyStatus;
    private String docReplyStatusName;
    private String id;
    private String patientAccount;
    private String patientApplyTime;
    private String patientAskContent;
    private String patientName;

    public String getDocExplainTime() {
        return docExplainTime;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocReplyStatus() {
        return docReplyStatus;
    }

    public String getDocReplyStatusName() {
        return docReplyStatusName;
    }

    public String getId() {
        return id;
    }

    public String getPatientAccount() {
        return patientAccount;
    }

    public String getPatientApplyTime() {
        return patientApplyTime;
    }

    public String getPatientAskContent() {
        return patientAskContent;
    }

    public String getPatientName() {
        return patientName;
    }
}
