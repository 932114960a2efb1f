/*
 * Holds one list row of ten read-only text fields; nine of them also appear by name in
 * XKDiagnoseDetailsBean, and employeeName is added. Each stays null unless filled reflectively.
 */
package com.hr.deanoffice.bean;

//专家门诊预约记录列表
public class XKQueryDiagnoseListBean {

    /**
     * Only the result name is carried here, not the approvalResult code that the detail bean
     * holds.
     */
    private String approvalResultName;
    private String approvalStatus;
    private String bookDate;
    private String bookRemark;
    private String bookTime;
    private String employeeName;
    private String id;
    private String idcardCode;
    private String patientAccount;
    private String patientName;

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

    public String getEmployeeName() {
        return employeeName;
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

    public String getPatientName() {
        return patientName;
    }
}
