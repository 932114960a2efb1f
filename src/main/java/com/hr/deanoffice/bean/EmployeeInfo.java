/*
 * Holds one employee's full record as strings: identifiers and codes, names, permission and status
 * flags, personal and contact details, visibility flags, creation data, stop and delete flags, and
 * post, friend and virtual department labels. It declares no constructor, so only the default one
 * exists; an empty object is made first and each field is then filled with its setter, and any
 * field left unset reads as null. No value is parsed, so flags, dates and the order field keep the
 * text format they arrive in. It implements Serializable, and toString gives a readable dump of
 * most fields.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * 处理人员相关信息
 */
public class EmployeeInfo implements Serializable {
    /**
     * employee_id, employee_code and employee_jobno are three separate values; the class never
     * links them or checks them against each other.
     */
    private String employee_id;
    private String employee_code;
    private String employee_jobno;
    private String employee_name;
    private String employee_pinyin;
    private String employee_wb;
    /**
     * caneditbill, cancharge, type, workstate, ifcadre and isexpert are plain strings, and this
     * class gives their values no meaning and checks none of them.
     */
    private String employee_caneditbill;
    private String employee_cancharge;
    private String employee_type;
    private String employee_workstate;
    private String employee_ifcadre;
    private String employee_sex;
    private String employee_birthday;
    private String employee_post;
    private String employee_title;
    private String employee_officephone;
    private String employee_mobile;
    private String employee_email;
    private String employee_isexpert;
    private String employee_photo;
    /**
     * employee_order is a String, so if records are sorted on it as text, "10" comes before "9"
     * unless all values have the same length.
     */
    private String employee_order;
    /**
     * Visibility flags as Strings with the same names as in EmpInfo; EmployeeContact keeps its
     * visibility flags as int, and nothing here converts between the two.
     */
    private String m_office_phone_visible;
    private String m_mobile_visible;
    private String m_email_visible;
    private String createUser;
    /**
     * createTime is text, not a date type, so no format or time zone is applied or checked.
     */
    private String createTime;
    /**
     * stop_flg and del_flg are stored as given; the class does not filter, reject or treat
     * differently a record with either flag set.
     */
    private String stop_flg;
    private String del_flg;
    /**
     * post_name, isFriend and virtual_dept_name are left out of toString, so a logged instance
     * shows no value for them even when they are set.
     */
    private String post_name;
    private String isFriend;

    private String virtual_dept_name;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDel_flg() {
        return del_flg;
    }

    public String getEmployee_birthday() {
        return employee_birthday;
    }

    public String getEmployee_cancharge() {
        return employee_cancharge;
    }

    public String getEmployee_caneditbill() {
        return employee_caneditbill;
    }

    public String getEmployee_code() {
        return employee_code;
    }

    public String getEmployee_email() {
        return employee_email;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public String getEmployee_ifcadre() {
        return employee_ifcadre;
    }

    public String getEmployee_isexpert() {
        return employee_isexpert;
    }

    public String getEmployee_jobno() {
        return employee_jobno;
    }

    public String getEmployee_mobile() {
        return employee_mobile;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public String getEmployee_officephone() {
        return employee_officephone;
    }

    public String getEmployee_order() {
        return employee_order;
    }

    public String getEmployee_photo() {
        return employee_photo;
    }

    public String getEmployee_pinyin() {
        return employee_pinyin;
    }

    public String getEmployee_post() {
        return employee_post;
    }

    public String getEmployee_sex() {
        return employee_sex;
    }

    public String getEmployee_title() {
        return employee_title;
    }

    public String getEmployee_type() {
        return employee_type;
    }

    public String getEmployee_wb() {
        return employee_wb;
    }

    public String getEmployee_workstate() {
        return employee_workstate;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public String getM_email_visible() {
        return m_email_visible;
    }

    public String getM_mobile_visible() {
        return m_mobile_visible;
    }

    public String getM_office_phone_visible() {
        return m_office_phone_visible;
    }

    public String getPost_name() {
        return post_name;
    }

    public String getStop_flg() {
        return stop_flg;
    }

    public String getVirtual_dept_name() {
        return virtual_dept_name;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDel_flg(String del_flg) {
        this.del_flg = del_flg;
    }

    public void setEmployee_birthday(String employee_birthday) {
        this.employee_birthday = employee_birthday;
    }

    public void setEmployee_cancharge(String employee_cancharge) {
        this.employee_cancharge = employee_cancharge;
    }

    public void setEmployee_caneditbill(String employee_caneditbill) {
        this.employee_caneditbill = employee_caneditbill;
    }

    public void setEmployee_code(String employee_code) {
        this.employee_code = employee_code;
    }

    public void setEmployee_email(String employee_email) {
        this.employee_email = employee_email;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public void setEmployee_ifcadre(String employee_ifcadre) {
        this.employee_ifcadre = employee_ifcadre;
    }

    public void setEmployee_isexpert(String employee_isexpert) {
        this.employee_isexpert = employee_isexpert;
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

    public void setEmployee_officephone(String employee_officephone) {
        this.employee_officephone = employee_officephone;
    }

    public void setEmployee_order(String employee_order) {
        this.employee_order = employee_order;
    }

    public void setEmployee_photo(String employee_photo) {
        this.employee_photo = employee_photo;
    }

    public void setEmployee_pinyin(String employee_pinyin) {
        this.employee_pinyin = employee_pinyin;
    }

    public void setEmployee_post(String employee_post) {
        this.employee_post = employee_post;
    }

    public void setEmployee_sex(String employee_sex) {
        this.employee_sex = employee_sex;
    }

    public void setEmployee_title(String employee_title) {
        this.employee_title = employee_title;
    }

    public void setEmployee_type(String employee_type) {
        this.employee_type = employee_type;
    }

    public void setEmployee_wb(String employee_wb) {
        this.employee_wb = employee_wb;
    }

    public void setEmployee_workstate(String employee_workstate) {
        this.employee_workstate = employee_workstate;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public void setM_email_visible(String m_email_visible) {
        this.m_email_visible = m_email_visible;
    }

    public void setM_mobile_visible(String m_mobile_visible) {
        this.m_mobile_visible = m_mobile_visible;
    }

    public void setM_office_phone_visible(String m_office_phone_visible) {
        this.m_office_phone_visible = m_office_phone_visible;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public void setStop_flg(String stop_flg) {
        this.stop_flg = stop_flg;
    }

    public void setVirtual_dept_name(String virtual_dept_name) {
        this.virtual_dept_name = virtual_dept_name;
    }

    @Override
    public String toString() {
        // Lists the 28 fields from employee_id to del_flg in declaration order, each value in
        // single quotes, with null printed as the word null; a freshly created object therefore
        // prints employee_id='null' and the same for every other entry.
        return "EmployeeInfo{" +
                "employee_id='" + employee_id + '\'' +
                ", employee_code='" + employee_code + '\'' +
                ", employee_jobno='" + employee_jobno + '\'' +
                ", employee_name='" + employee_name + '\'' +
                ", employee_pinyin='" + employee_pinyin + '\'' +
                ", employee_wb='" + employee_wb + '\'' +
                ", employee_caneditbill='" + employee_caneditbill + '\'' +
                ", employee_cancharge='" + employee_cancharge + '\'' +
                ", employee_type='" + employee_type + '\'' +
                ", employee_workstate='" + employee_workstate + '\'' +
                ", employee_ifcadre='" + employee_ifcadre + '\'' +
                ", employee_sex='" + employee_sex + '\'' +
                ", employee_birthday='" + employee_birthday + '\'' +
                ", employee_post='" + employee_post + '\'' +
                ", employee_title='" + employee_title + '\'' +
                ", employee_officephone='" + employee_officephone + '\'' +
                ", employee_mobile='" + employee_mobile + '\'' +
                ", employee_email='" + employee_email + '\'' +
                ", employee_isexpert='" + employee_isexpert + '\'' +
                ", employee_photo='" + employee_photo + '\'' +
                ", employee_order='" + employee_order + '\'' +
                ", m_office_phone_visible='" + m_office_phone_visible + '\'' +
                ", m_mobile_visible='" + m_mobile_visible + '\'' +
                ", m_email_visible='" + m_email_visible + '\'' +
                ", createUser='" + createUser + '\'' +
                ", createTime='" + createTime + '\'' +
                ", stop_flg='" + stop_flg + '\'' +
                ", del_flg='" + del_flg + '\'' +
                '}';
    }
}
