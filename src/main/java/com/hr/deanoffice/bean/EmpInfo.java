/*
 * Carries one employee's directory data as strings: identity, department, personal details,
 * contact numbers, per-channel visibility flags and three color fields. Callers build it through
 * one of two constructors and can then change any field with its setter; the getters return what
 * was stored, and toString prints every field. Because only these two constructors are declared,
 * the class has no no-argument constructor. Nothing is validated or converted, so dates, ordering
 * values and flags keep whatever string format they were given. It implements Serializable, and
 * every field is a String.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class EmpInfo implements Serializable{

    private String employee_id;
    private String dept_id;
    private String employee_name;
    private String employee_pinyin;
    private String employee_wb;
    private String employee_post;
    private String employee_sex;
    private String employee_birthday;
    private String employee_officephone;
    private String employee_mobile;
    private String employee_email;
    private String dept_order;
    private String employee_title;
    private String employee_photo;
    /**
     * colorName is public, unlike every other field, so code can read or write it directly as well
     * as through getColorName and setColorName; both routes touch the same value.
     */
    public String colorName;
    private String colorAccountName;
    private String colorTelName;
    /**
     * The three visibility flags are Strings with no allowed values defined in this class; neither
     * constructor nor setter checks what is stored.
     */
    private String m_office_phone_visible;
    private String m_mobile_visible;
    private String m_email_visible;
    private String createUser;

    /**
     * Full constructor. Its parameters are not in field-declaration order: after the name come
     * pinyin, wb, sex, birthday, post, title, office phone, mobile, email, createUser, dept_order
     * and then the three visibility flags. A call with positional strings must follow this order
     * exactly, because swapping two adjacent String arguments still compiles but stores each value
     * in the other field. employee_photo and the three color fields are not set here and start as
     * null.
     */
    public EmpInfo(String employee_id, String dept_id, String employee_name, String employee_pinyin, String employee_wb, String employee_sex, String employee_birthday, String employee_post, String employee_title, String employee_officephone, String employee_mobile, String employee_email, String createUser, String dept_order, String m_office_phone_visible, String m_mobile_visible, String m_email_visible) {
        this.employee_id = employee_id;
        this.dept_id = dept_id;
        this.employee_name = employee_name;
        this.employee_pinyin = employee_pinyin;
        this.employee_wb = employee_wb;
        this.employee_sex = employee_sex;
        this.employee_birthday = employee_birthday;
        this.employee_post = employee_post;
        this.employee_title = employee_title;
        this.employee_officephone = employee_officephone;
        this.employee_mobile = employee_mobile;
        this.employee_email = employee_email;
        this.createUser = createUser;
        this.dept_order = dept_order;
        this.m_office_phone_visible = m_office_phone_visible;
        this.m_mobile_visible = m_mobile_visible;
        this.m_email_visible = m_email_visible;
    }

    /**
     * Short constructor: only id, name, sex, birthday, office phone, mobile, email, dept_order and
     * title are set. dept_id, pinyin, wb, post, createUser, photo, the color fields and all three
     * visibility flags stay null until a setter fills them. Title comes last here, while in the
     * full constructor it follows post.
     */
    public EmpInfo(String employee_id, String employee_name, String employee_sex, String employee_birthday, String employee_officephone, String employee_mobile, String employee_email, String dept_order, String employee_title) {
        this.employee_id = employee_id;
        this.employee_name = employee_name;
        this.employee_sex = employee_sex;
        this.employee_birthday = employee_birthday;
        this.employee_officephone = employee_officephone;
        this.employee_mobile = employee_mobile;
        this.employee_email = employee_email;
        this.dept_order = dept_order;
        this.employee_title = employee_title;
    }

    public String getColorAccountName() {
        return colorAccountName;
    }

    public String getColorName() {
        return colorName;
    }

    public String getColorTelName() {
        return colorTelName;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDept_id() {
        return dept_id;
    }

    public String getDept_order() {
        return dept_order;
    }

    public String getEmployee_birthday() {
        return employee_birthday;
    }

    public String getEmployee_email() {
        return employee_email;
    }

    public String getEmployee_id() {
        return employee_id;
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

    public String getEmployee_wb() {
        return employee_wb;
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

    public void setColorAccountName(String colorAccountName) {
        this.colorAccountName = colorAccountName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setColorTelName(String colorTelName) {
        this.colorTelName = colorTelName;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public void setDept_order(String dept_order) {
        this.dept_order = dept_order;
    }

    public void setEmployee_birthday(String employee_birthday) {
        this.employee_birthday = employee_birthday;
    }

    public void setEmployee_email(String employee_email) {
        this.employee_email = employee_email;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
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

    public void setEmployee_wb(String employee_wb) {
        this.employee_wb = employee_wb;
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

    @Override
    public String toString() {
        // Builds a one-line text form listing all 21 fields, each value in single quotes; a null
        // field prints as the word null, so after either constructor the output contains
        // employee_photo='null'. Its order follows the full constructor's parameters more than the
        // declarations, and the output includes phone numbers and email addresses.
        return "EmpInfo{" +
                "employee_id='" + employee_id + '\'' +
                ", dept_id='" + dept_id + '\'' +
                ", employee_name='" + employee_name + '\'' +
                ", employee_pinyin='" + employee_pinyin + '\'' +
                ", employee_wb='" + employee_wb + '\'' +
                ", employee_sex='" + employee_sex + '\'' +
                ", employee_birthday='" + employee_birthday + '\'' +
                ", employee_post='" + employee_post + '\'' +
                ", employee_title='" + employee_title + '\'' +
                ", employee_officephone='" + employee_officephone + '\'' +
                ", employee_mobile='" + employee_mobile + '\'' +
                ", employee_email='" + employee_email + '\'' +
                ", createUser='" + createUser + '\'' +
                ", colorName='" + colorName + '\'' +
                ", dept_order='" + dept_order + '\'' +
                ", m_office_phone_visible='" + m_office_phone_visible + '\'' +
                ", m_mobile_visible='" + m_mobile_visible + '\'' +
                ", m_email_visible='" + m_email_visible + '\'' +
                ", employee_photo='" + employee_photo + '\'' +
                ", colorAccountName='" + colorAccountName + '\'' +
                ", colorTelName='" + colorTelName + '\'' +
                '}';
    }
}
