/*
 * Holds one employee record in 23 fields. These cover ids for hospital, employee, user and
 * department; code, job number and name; contact details; three int visibility flags; ordering,
 * photo, post and title; and a can_click int. It is built either all at once through the
 * 23-argument constructor, or empty through the no-argument one and then filled by setters. Every
 * accessor only stores or returns its field, and the class applies no rule between fields. For
 * example, the visibility flags do not change what the contact getters return.
 */
package com.hr.deanoffice.bean;

public class M_employee {

    /**
     * employee_id : 员工id
     * user_id : 用户id
     * dept_id : 科室id
     * employee_code : 员工代码
     * employee_jobno : 员工工号
     * employee_name : 员工名称
     * employee_sex : 男女
     * employee_fax : 传真
     * employee_officephone : 办公电话
     * employee_mobile : 员工电话
     * employee_email : 员工邮箱
     * employee_order : 员工排序
     * m_office_phone_visible : 办公电话是否允许查询
     * m_mobile_visible : 手机号码是否允许查询
     * m_email_visible : 邮箱是否允许查询
     * createtime : 添加时间
     * employee_photo : 员工照片
     * virtual_dept_code : 虚拟科室
     */

    private long hospital_id;
    /**
     * Ids are Strings, so comparing two records' ids needs equals(), not ==.
     */
    private String employee_id;
    private String user_id;
    private String dept_id;
    private String employee_code;
    /**
     * employee_code and employee_jobno are separate strings; no check keeps them consistent with
     * each other.
     */
    private String employee_jobno;
    private String employee_name;
    /**
     * Free text; no set of values is enforced here.
     */
    private String employee_sex;
    private String employee_fax;
    private String employee_officephone;
    private String employee_mobile;
    private String employee_email;
    /**
     * 0 when built empty; nothing in the class sorts by it.
     */
    private int employee_order;
    /**
     * Stored as ints, not booleans, with whatever value is passed. getEmployee_officephone,
     * getEmployee_mobile and getEmployee_email return their values no matter what these flags
     * hold.
     */
    private int m_office_phone_visible;
    private int m_mobile_visible;
    private int m_email_visible;
    /**
     * Text, not a date type; its format is whatever the source supplies, and nothing parses it.
     */
    private String createtime;
    private String employee_photo;
    /**
     * Separate from dept_id; setting one never updates the other.
     */
    private String virtual_dept_code;
    private String email_pwd;
    private String employee_post;
    private String employee_title;
    /**
     * An int rather than a boolean, with the same name and type as the field in M_fictitious_dept.
     */
    private int can_click;



    public int getCan_click() {
        return can_click;
    }

    public void setCan_click(int can_click) {
        this.can_click = can_click;
    }

    /**
     * Assigns all 23 fields by position. Neighbouring arguments often share a type, such as the
     * String run employee_fax, employee_officephone, employee_mobile, employee_email, and the four
     * ints employee_order followed by the three visibility flags. Swapping two of them therefore
     * compiles and silently stores values in the wrong fields. Example: passing 5, 1, 0, 1 at that
     * spot gives employee_order 5, m_office_phone_visible 1, m_mobile_visible 0 and
     * m_email_visible 1. Swapping the first two gives order 1 and office flag 5.
     */
    public M_employee(long hospital_id, String employee_id, String user_id, String dept_id, String employee_code, String employee_jobno, String employee_name, String employee_sex, String employee_fax, String employee_officephone, String employee_mobile, String employee_email, int employee_order, int m_office_phone_visible, int m_mobile_visible, int m_email_visible, String createtime, String employee_photo, String virtual_dept_code, String email_pwd, String employee_post, String employee_title,int can_click) {
        this.hospital_id = hospital_id;
        this.employee_id = employee_id;
        this.user_id = user_id;
        this.dept_id = dept_id;
        this.employee_code = employee_code;
        this.employee_jobno = employee_jobno;
        this.employee_name = employee_name;
        this.employee_sex = employee_sex;
        this.employee_fax = employee_fax;
        this.employee_officephone = employee_officephone;
        this.employee_mobile = employee_mobile;
        this.employee_email = employee_email;
        this.employee_order = employee_order;
        this.m_office_phone_visible = m_office_phone_visible;
        this.m_mobile_visible = m_mobile_visible;
        this.m_email_visible = m_email_visible;
        this.createtime = createtime;
        this.employee_photo = employee_photo;
        this.virtual_dept_code = virtual_dept_code;
        this.email_pwd = email_pwd;
        this.employee_post = employee_post;
        this.employee_title = employee_title;
        this.can_click = can_click;
    }

    /**
     * Getters hand back the stored references; Strings are immutable, so callers cannot alter the
     * record through them.
     */
    public String getCreatetime() {
        return createtime;
    }

    public String getDept_id() {
        return dept_id;
    }

    public String getEmail_pwd() {
        return email_pwd;
    }

    public String getEmployee_code() {
        return employee_code;
    }

    public String getEmployee_email() {
        return employee_email;
    }

    public String getEmployee_fax() {
        return employee_fax;
    }

    public String getEmployee_id() {
        return employee_id;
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

    public int getEmployee_order() {
        return employee_order;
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

    /**
     * Returns 0 for an object made by the no-argument constructor and never set.
     */
    public long getHospital_id() {
        return hospital_id;
    }

    public int getM_email_visible() {
        return m_email_visible;
    }

    public int getM_mobile_visible() {
        return m_mobile_visible;
    }

    public int getM_office_phone_visible() {
        return m_office_phone_visible;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVirtual_dept_code() {
        return virtual_dept_code;
    }

    /**
     * Setters store their argument as is, including null or empty strings, with no checks.
     */
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public void setEmail_pwd(String email_pwd) {
        this.email_pwd = email_pwd;
    }

    public void setEmployee_code(String employee_code) {
        this.employee_code = employee_code;
    }

    public void setEmployee_email(String employee_email) {
        this.employee_email = employee_email;
    }

    public void setEmployee_fax(String employee_fax) {
        this.employee_fax = employee_fax;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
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

    public void setEmployee_order(int employee_order) {
        this.employee_order = employee_order;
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

    public void setHospital_id(long hospital_id) {
        this.hospital_id = hospital_id;
    }

    public void setM_email_visible(int m_email_visible) {
        this.m_email_visible = m_email_visible;
    }

    public void setM_mobile_visible(int m_mobile_visible) {
        this.m_mobile_visible = m_mobile_visible;
    }

    public void setM_office_phone_visible(int m_office_phone_visible) {
        this.m_office_phone_visible = m_office_phone_visible;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVirtual_dept_code(String virtual_dept_code) {
        this.virtual_dept_code = virtual_dept_code;
    }

    /**
     * Prints fields in declaration order from hospital_id to email_pwd. employee_post,
     * employee_title and can_click are not included, so records that differ only in those fields
     * print alike.
     */
    @Override
    public String toString() {
        return "M_employee{" +
                "hospital_id=" + hospital_id +
                ", employee_id='" + employee_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", dept_id='" + dept_id + '\'' +
                ", employee_code='" + employee_code + '\'' +
                ", employee_jobno='" + employee_jobno + '\'' +
                ", employee_name='" + employee_name + '\'' +
                ", employee_sex='" + employee_sex + '\'' +
                ", employee_fax='" + employee_fax + '\'' +
                ", employee_officephone='" + employee_officephone + '\'' +
                ", employee_mobile='" + employee_mobile + '\'' +
                ", employee_email='" + employee_email + '\'' +
                ", employee_order=" + employee_order +
                ", m_office_phone_visible=" + m_office_phone_visible +
                ", m_mobile_visible=" + m_mobile_visible +
                ", m_email_visible=" + m_email_visible +
                ", createtime='" + createtime + '\'' +
                ", employee_photo='" + employee_photo + '\'' +
                ", virtual_dept_code='" + virtual_dept_code + '\'' +
                ", email_pwd='" + email_pwd + '\'' +
                '}';
    }

    /**
     * Leaves String fields null and numeric ones 0, hospital_id included; super() only runs
     * Object's constructor.
     */
    public M_employee(){
        super();
    }

}
