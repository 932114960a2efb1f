/*
 * Holds one employee record: identifiers, contact details, int switches, visibility settings and
 * create and update audit fields, with a getter and setter per field and a toString. String fields
 * start as null and int fields as 0, so a value that was never set cannot be told from a stored 0.
 * Nothing checks ranges or links between fields, and the setters overwrite in any order.
 */
package com.hr.deanoffice.bean;

public class SetEmpInfo {

    /**
     * Four ids sit side by side as strings. Nothing here enforces that they refer to each other or
     * are non-null.
     */
    private String employee_id;
    private String hospital_id;
    private String user_id;
    private String dept_id;
    private String employee_code;
    private String employee_jobno;
    private String employee_name;
    /**
     * These two switches are ints, not booleans, so any int is stored as given and an unset one
     * reads as 0.
     */
    private int employee_caneditbill;
    private int employee_cancharge;
    private String employee_workstate;
    private String employee_sex;
    private String employee_post;
    private String employee_title;
    private String employee_officephone;
    private String employee_mobile;
    private String employee_email;
    /**
     * A plain String. toString prints it in full, together with the phone and email fields.
     */
    private String employee_identitycard;
    private int employee_isexpert;
    private String employee_photo;
    /**
     * These three visibility switches are ints that default to 0 when not set. m_min_phone_visible
     * further down is a String instead, so it reads as null rather than 0 when unset.
     */
    private int m_office_phone_visible;
    private int m_mobile_visible;
    private int m_email_visible;
    /**
     * post_name and virtual_dept_name are text fields separate from employee_post and dept_id.
     * Nothing here keeps them in step.
     */
    private String post_name;
    private String virtual_dept_name;
    /**
     * isFriend is an int here, while SearchFriendsInfo keeps the same name as a String, so code
     * copying between the two has to convert.
     */
    private int isFriend;
    /**
     * Audit fields: the users, department and times are all strings, so no time format is parsed
     * or checked here.
     */
    private String createUser;
    private String createDept;
    private String createTime;
    private String updateUser;
    private String updateTime;
    /**
     * stop_flg and del_flg are ints defaulting to 0, so a record built without setting them reads
     * as 0 for both.
     */
    private int stop_flg;
    private int del_flg;
    /**
     * min_phone and m_min_phone_visible come last, and they are the only fields that toString
     * leaves out.
     */
    private String min_phone;
    private String m_min_phone_visible;

    /**
     * Getters are ordered alphabetically, not by field order. Each returns its field as stored.
     */
    public String getCreateDept() {
        return createDept;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getDel_flg() {
        return del_flg;
    }

    public String getDept_id() {
        return dept_id;
    }

    public int getEmployee_cancharge() {
        return employee_cancharge;
    }

    public int getEmployee_caneditbill() {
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

    public String getEmployee_identitycard() {
        return employee_identitycard;
    }

    public int getEmployee_isexpert() {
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

    public String getEmployee_photo() {
        return employee_photo;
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

    public String getEmployee_workstate() {
        return employee_workstate;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public int getM_email_visible() {
        return m_email_visible;
    }

    /**
     * Returns a String, unlike the int getters of the other three visibility switches, so callers
     * compare it as text.
     */
    public String getM_min_phone_visible() {
        return m_min_phone_visible;
    }

    public int getM_mobile_visible() {
        return m_mobile_visible;
    }

    public int getM_office_phone_visible() {
        return m_office_phone_visible;
    }

    public String getMin_phone() {
        return min_phone;
    }

    public String getPost_name() {
        return post_name;
    }

    public int getStop_flg() {
        return stop_flg;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVirtual_dept_name() {
        return virtual_dept_name;
    }

    /**
     * Setters are alphabetical too, and each simply overwrites its own field. No setter touches
     * any other field, so they can be called in any order.
     */
    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * Takes an int. The class does not restrict it to any set of values.
     */
    public void setDel_flg(int del_flg) {
        this.del_flg = del_flg;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public void setEmployee_cancharge(int employee_cancharge) {
        this.employee_cancharge = employee_cancharge;
    }

    public void setEmployee_caneditbill(int employee_caneditbill) {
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

    public void setEmployee_isexpert(int employee_isexpert) {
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

    public void setEmployee_photo(String employee_photo) {
        this.employee_photo = employee_photo;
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

    public void setEmployee_workstate(String employee_workstate) {
        this.employee_workstate = employee_workstate;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public void setM_email_visible(int m_email_visible) {
        this.m_email_visible = m_email_visible;
    }

    /**
     * Takes a String to match its field, so a caller holding an int must convert it first, unlike
     * for setM_mobile_visible.
     */
    public void setM_min_phone_visible(String m_min_phone_visible) {
        this.m_min_phone_visible = m_min_phone_visible;
    }

    public void setM_mobile_visible(int m_mobile_visible) {
        this.m_mobile_visible = m_mobile_visible;
    }

    public void setM_office_phone_visible(int m_office_phone_visible) {
        this.m_office_phone_visible = m_office_phone_visible;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public void setStop_flg(int stop_flg) {
        this.stop_flg = stop_flg;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVirtual_dept_name(String virtual_dept_name) {
        this.virtual_dept_name = virtual_dept_name;
    }

    /**
     * Builds the text by concatenation in field order, quoting strings and leaving ints bare, for
     * example employee_id='7', ..., stop_flg=0, del_flg=0. A null String field prints as 'null',
     * and min_phone and m_min_phone_visible do not appear.
     */
    @Override
    public String toString() {
        return "SetEmpInfo{" +
                "employee_id='" + employee_id + '\'' +
                ", hospital_id='" + hospital_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", dept_id='" + dept_id + '\'' +
                ", employee_code='" + employee_code + '\'' +
                ", employee_jobno='" + employee_jobno + '\'' +
                ", employee_name='" + employee_name + '\'' +
                ", employee_caneditbill=" + employee_caneditbill +
                ", employee_cancharge=" + employee_cancharge +
                ", employee_workstate='" + employee_workstate + '\'' +
                ", employee_sex='" + employee_sex + '\'' +
                ", employee_post='" + employee_post + '\'' +
                ", employee_title='" + employee_title + '\'' +
                ", employee_officephone='" + employee_officephone + '\'' +
                ", employee_mobile='" + employee_mobile + '\'' +
                ", employee_email='" + employee_email + '\'' +
                ", employee_isexpert=" + employee_isexpert +
                ", employee_photo='" + employee_photo + '\'' +
                ", m_office_phone_visible=" + m_office_phone_visible +
                ", m_mobile_visible=" + m_mobile_visible +
                ", m_email_visible=" + m_email_visible +
                ", post_name='" + post_name + '\'' +
                ", virtual_dept_name='" + virtual_dept_name + '\'' +
                ", isFriend=" + isFriend +
                ", createUser='" + createUser + '\'' +
                ", createDept='" + createDept + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateUser='" + updateUser + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", stop_flg=" + stop_flg +
                ", del_flg=" + del_flg +
                '}';
    }
}
