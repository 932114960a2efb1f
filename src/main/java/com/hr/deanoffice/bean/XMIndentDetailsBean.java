/*
 * Holds the detail of one order as thirteen read-only text fields; eight of them match
 * XMIndentAuditListBean by name, it adds the approval date, name and status and the two
 * rroPtDueDate fields, and it lacks yearsName.
 */
package com.hr.deanoffice.bean;

//医嘱审核详细信息
public class XMIndentDetailsBean {

    private String embryoNum;
    private String id;
    private String idCardCode;
    private String orderApprovalDate;
    private String orderApprovalName;
    private String orderApprovalStatus;
    private String ordersCode;
    private String panmentDate;
    private String patientName;
    /**
     * rroPtDueDateAfter and rroPtDueDateBefore are separate strings; nothing here checks how the
     * two relate.
     */
    private String rroPtDueDateAfter;
    private String rroPtDueDateBefore;
    private String sumCost;
    /**
     * Only the years code is carried, without the yearsName text that the list row has.
     */
    private String years;

    public String getEmbryoNum() {
        return embryoNum;
    }

    public String getId() {
        return id;
    }

    public String getIdCardCode() {
        return idCardCode;
    }

    public String getOrderApprovalDate() {
        return orderApprovalDate;
    }

    public String getOrderApprovalName() {
        return orderApprovalName;
    }

    public String getOrderApprovalStatus() {
        return orderApprovalStatus;
    }

    public String getOrdersCode() {
        return ordersCode;
    }

    public String getPanmentDate() {
        return panmentDate;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getRroPtDueDateAfter() {
        return rroPtDueDateAfter;
    }

    public String getRroPtDueDateBefore() {
        return rroPtDueDateBefore;
    }

    public String getSumCost() {
        return sumCost;
    }

    public String getYears() {
        return years;
    }
}
