/*
 * Holds four text values about one employee (ID card, job number, mobile and name) as a mutable
 * bean with plain getters and setters, no validation and no derived state.
 */
package com.hr.deanoffice.bean;

public class MyCerApplyUserBean {
    /**
     * Every field starts null and stays null until its setter runs; setters keep any string,
     * including an empty one, exactly as given.
     */
    private String employee_identitycard;
    private String employee_jobno;
    private String employee_mobile;
    private String employee_name;

    public String getEmployee_identitycard() {
        return this.employee_identitycard;
    }

    public String getEmployee_jobno() {
        return this.employee_jobno;
    }

    public String getEmployee_mobile() {
        return this.employee_mobile;
    }

    public String getEmployee_name() {
        return this.employee_name;
    }

    public void setEmployee_identitycard(String employee_identitycard) {
        this.employee_identitycard = employee_identitycard;
    }

    public void setEmployee_jobno(String employee_jobno) {
        this.employee_jobno = employee_jobno;
    }

    public void setEmployee_mobile(String employee_mobile) {
        this.employee_mobile = employee_mobile;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }
}
