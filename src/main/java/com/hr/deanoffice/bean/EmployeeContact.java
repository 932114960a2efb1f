/*
 * Groups, for one employee, contact values and messages per channel: mobile, office, short phone
 * and email, each with a number or address and a message, plus an overall result code and message
 * and three inner mail fields. Visibility per channel is held as an int, so an unset flag reads as
 * 0, while every String field reads as null until it is set. Values are stored and returned
 * exactly as given; no field is derived from another and nothing is checked.
 */
package com.hr.deanoffice.bean;

public class EmployeeContact {

    /**
     * Overall result code and message, kept apart from the per-channel messages such as
     * resMsg_mobile and resMsg_office.
     */
    private String resCode;

    private String resMsg;

    private String contactNum_mobile;

    private String resMsg_mobile;

    private String contactNum_office;

    private String resMsg_office;

    private String resMsg_min_phone;

    /**
     * int visibility flags, unlike the String flags in EmpInfo and EmployeeInfo; an object whose
     * setters were never called reports 0 for each.
     */
    private int if_visible_mobile;

    private int if_visible_office;

    /**
     * Read through getM_MIN_PHONE_VISIBLE, whose name keeps the field's capitals; like
     * contactNum_min_phone, resMsg_min_phone, openfireAccountFlg and the three inner mail fields,
     * it has a getter and no setter in this class.
     */
    private int M_MIN_PHONE_VISIBLE;

    private int if_visible_email;

    private String contactNum_email;

    private String resMsg_email;

    private String contactNum_min_phone;

    /**
     * openfireAccountFlg is a String, not an int like the visibility flags, so callers compare it
     * as text.
     */
    private String openfireAccountFlg;

    private String inner_mail_addr;

    private String inner_mail_addr_alias;

    private String inner_mail_addr_menuName;

    public String getContactNum_email() {
        return contactNum_email;
    }

    public String getContactNum_min_phone() {
        return contactNum_min_phone;
    }

    public String getContactNum_mobile() {
        return contactNum_mobile;
    }

    public String getContactNum_office() {
        return contactNum_office;
    }

    public int getIf_visible_email() {
        return if_visible_email;
    }

    public int getIf_visible_mobile() {
        return if_visible_mobile;
    }

    public int getIf_visible_office() {
        return if_visible_office;
    }

    public String getInner_mail_addr() {
        return inner_mail_addr;
    }

    public String getInner_mail_addr_alias() {
        return inner_mail_addr_alias;
    }

    public String getInner_mail_addr_menuName() {
        return inner_mail_addr_menuName;
    }

    public int getM_MIN_PHONE_VISIBLE() {
        return M_MIN_PHONE_VISIBLE;
    }

    public String getOpenfireAccountFlg() {
        return openfireAccountFlg;
    }

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public String getResMsg_email() {
        return resMsg_email;
    }

    public String getResMsg_min_phone() {
        return resMsg_min_phone;
    }

    public String getResMsg_mobile() {
        return resMsg_mobile;
    }

    public String getResMsg_office() {
        return resMsg_office;
    }

    public void setContactNum_email(String contactNum_email) {
        this.contactNum_email = contactNum_email;
    }

    public void setContactNum_mobile(String contactNum_mobile) {
        this.contactNum_mobile = contactNum_mobile;
    }

    public void setContactNum_office(String contactNum_office) {
        this.contactNum_office = contactNum_office;
    }

    public void setIf_visible_email(int if_visible_email) {
        this.if_visible_email = if_visible_email;
    }

    public void setIf_visible_mobile(int if_visible_mobile) {
        this.if_visible_mobile = if_visible_mobile;
    }

    public void setIf_visible_office(int if_visible_office) {
        this.if_visible_office = if_visible_office;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public void setResMsg_email(String resMsg_email) {
        this.resMsg_email = resMsg_email;
    }

    public void setResMsg_mobile(String resMsg_mobile) {
        this.resMsg_mobile = resMsg_mobile;
    }

    public void setResMsg_office(String resMsg_office) {
        this.resMsg_office = resMsg_office;
    }
}
