/*
 * Holds one list row of nine read-only text fields, with years and yearsName stored separately;
 * each stays null unless filled reflectively.
 */
package com.hr.deanoffice.bean;

//医嘱审核列表
public class XMIndentAuditListBean {

    private String embryoNum;
    private String id;
    private String idCardCode;
    private String ordersCode;
    private String panmentDate;
    private String patientName;
    /**
     * sumCost is text, so totals need a parse first, which throws on null or non-numeric values; a
     * double cannot hold most decimal fractions such as 0.1 exactly.
     */
    private String sumCost;
    private String years;
    private String yearsName;

    public String getEmbryoNum() {
        return embryoNum;
    }

    public String getId() {
        return id;
    }

    public String getIdCardCode() {
        return idCardCode;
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

    public String getSumCost() {
        return sumCost;
    }

    public String getYears() {
        return years;
    }

    public String getYearsName() {
        return yearsName;
    }
}
