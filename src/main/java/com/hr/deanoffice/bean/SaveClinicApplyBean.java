/*
 * Holds one apply request as sixteen string fields behind plain getters and setters. It does no
 * validation, so dates, codes and flags pass through exactly as set and stay null until set.
 */
package com.hr.deanoffice.bean;

public class SaveClinicApplyBean {

    /**
     * Two patient numbers are kept side by side. Nothing here requires either one or checks that
     * they agree.
     */
    private String patientNo;
    private String inpatientNo;
    private String cnslDeptcd;
    private String cnslDoccd;
    private String cnslKind;
    /**
     * cnslDate, moStdt, moEddt and applyDate are free text. No date format or ordering between
     * them is enforced.
     */
    private String cnslDate;
    private String moStdt;
    private String moEddt;
    private String location;
    private String docName;
    /**
     * The field is spelled nueseCellCode and its accessors follow that spelling, so under
     * JavaBeans naming the property is seen as nueseCellCode.
     */
    private String nueseCellCode;
    private String deptCode;
    private String docCode;
    /**
     * Both flags are strings, not booleans. Any value is accepted, and an unset flag reads as null
     * rather than false.
     */
    private String createOrderFlag;
    private String applyDate;
    private String urgentFlag;

    /**
     * Accessors are ordered alphabetically rather than by field order. Each getter returns its
     * field unchanged and each setter overwrites it, so setters can be called in any order.
     */
    public String getApplyDate() {
        return applyDate;
    }

    public String getCnslDate() {
        return cnslDate;
    }

    public String getCnslDeptcd() {
        return cnslDeptcd;
    }

    public String getCnslDoccd() {
        return cnslDoccd;
    }

    public String getCnslKind() {
        return cnslKind;
    }

    public String getCreateOrderFlag() {
        return createOrderFlag;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDocCode() {
        return docCode;
    }

    public String getDocName() {
        return docName;
    }

    public String getInpatientNo() {
        return inpatientNo;
    }

    public String getLocation() {
        return location;
    }

    public String getMoEddt() {
        return moEddt;
    }

    public String getMoStdt() {
        return moStdt;
    }

    public String getNueseCellCode() {
        return nueseCellCode;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getUrgentFlag() {
        return urgentFlag;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setCnslDate(String cnslDate) {
        this.cnslDate = cnslDate;
    }

    public void setCnslDeptcd(String cnslDeptcd) {
        this.cnslDeptcd = cnslDeptcd;
    }

    public void setCnslDoccd(String cnslDoccd) {
        this.cnslDoccd = cnslDoccd;
    }

    public void setCnslKind(String cnslKind) {
        this.cnslKind = cnslKind;
    }

    public void setCreateOrderFlag(String createOrderFlag) {
        this.createOrderFlag = createOrderFlag;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDocCode(String docCode) {
        this.docCode = docCode;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setInpatientNo(String inpatientNo) {
        this.inpatientNo = inpatientNo;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMoEddt(String moEddt) {
        this.moEddt = moEddt;
    }

    public void setMoStdt(String moStdt) {
        this.moStdt = moStdt;
    }

    public void setNueseCellCode(String nueseCellCode) {
        this.nueseCellCode = nueseCellCode;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setUrgentFlag(String urgentFlag) {
        this.urgentFlag = urgentFlag;
    }
}
