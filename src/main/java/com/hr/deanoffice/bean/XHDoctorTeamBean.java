/*
 * Holds one team member's department, name, photo, docTittle and code plus a responsible flag with
 * its display text; the fields are read-only here and null unless filled reflectively.
 */
package com.hr.deanoffice.bean;

//医师团队数据实体
public class XHDoctorTeamBean {

    private String deptCode;
    private String deptName;
    private String docName;
    private String docPhoto;
    private String docTittle;
    private String emplCode;
    /**
     * Boxed Integer, so it can be null when absent; unboxing a null value to int throws
     * NullPointerException.
     */
    private Integer responsible;
    private String responsibleName;

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocPhoto() {
        return docPhoto;
    }

    public String getDocTittle() {
        return docTittle;
    }

    public String getEmplCode() {
        return emplCode;
    }

    public Integer getResponsible() {
        return responsible;
    }

    public String getResponsibleName() {
        return responsibleName;
    }
}
