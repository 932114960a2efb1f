/*
 * Holds one employee's profile as 32 private String fields, each with a plain getter and setter
 * and no other behaviour. Setters store the argument unchanged, with no trimming, validation or
 * null check, and getters return exactly what was stored. Every format rule for these values
 * therefore lives with whoever fills the object. No constructor is declared, so instances start
 * from the implicit no-argument one with all fields null.
 */
package com.hr.deanoffice.bean;

public class UserInfo {



  /**
   * Every field is a String, including ones that hold dates, ordering keys, flags and identifiers.
   * Nothing here compares, parses or converts them.
   */
  private String wages_account;//工资账号
  private String virtual_dept_name;//虚拟部门名称
  /**
   * EMPLSOURCE and COMPANY are upper-case. Under the JavaBeans rule, getEMPLSOURCE and getCOMPANY
   * keep those exact property names, because a name starting with two capitals is not lower-cased.
   */
  private String EMPLSOURCE;
  private String user_id;//用户id
  private String COMPANY;
  private String post_name;//岗位描述
  private String min_phone;//医院短号
  private String hospital_id;
  private String employee_workstate;//岗位状态
  private String employee_photo;//图片
  private String employee_type;
  /**
   * The four m_*_visible fields are Strings, not booleans. The class attaches no meaning to any
   * value, so what counts as visible is decided by the code that reads them.
   */
  private String m_mobile_visible;//手机是否可见
  private String employee_code;//医院指定身份
  private String m_email_visible;//邮箱是否可见
  private String employee_officephone;
  private String m_min_phone_visible;//短号是否可见
  private String email_pwd;//密码
  private String employee_name;//姓名
  private String m_office_phone_visible;//办公电话是否可见
  /**
   * Because employee_order is a String, comparing it with compareTo compares text, not numbers.
   * For example, "10" comes before "9" because '1' is less than '9'.
   */
  private String employee_order;//员工排序
  private String dept_id;//部门id
  private String employee_title_code;
  private String employee_email;//邮箱
  private String employee_id;//员工id
  private String employee_post;
  private String employee_title;//职务
  private String employee_sex;
  /**
   * The birthday is never parsed into a date here, so a malformed value is stored and returned
   * without error.
   */
  private String employee_birthday;//生日
  private String employee_mobile;//手机
  private String employee_identitycard;//身份证号码
  private String employee_ifcadre;
  private String employee_jobno;//工号

  /**
   * Each accessor is get or set plus the field name with its first letter upper-cased, so
   * wages_account maps to the property wages_account.
   */
  public String getWages_account() {
    return wages_account;
  }

  /**
   * Like every setter in this class, this one accepts null, and a later getter call then returns
   * null.
   */
  public void setWages_account(String wages_account) {
    this.wages_account = wages_account;
  }

  public String getVirtual_dept_name() {
    return virtual_dept_name;
  }

  public void setVirtual_dept_name(String virtual_dept_name) {
    this.virtual_dept_name = virtual_dept_name;
  }

  /**
   * Renaming this getter to getEmplsource would change the property from EMPLSOURCE to emplsource,
   * because only a name whose first two letters are capitals keeps its case.
   */
  public String getEMPLSOURCE() {
    return EMPLSOURCE;
  }

  public void setEMPLSOURCE(String EMPLSOURCE) {
    this.EMPLSOURCE = EMPLSOURCE;
  }



  public String getUser_id() {
    return user_id;
  }

  /**
   * user_id, employee_id, employee_code and employee_jobno are separate fields. The class keeps
   * them independent and never checks that they agree.
   */
  public void setUser_id(String user_id) {
    this.user_id = user_id;
  }

  public String getCOMPANY() {
    return COMPANY;
  }

  public void setCOMPANY(String COMPANY) {
    this.COMPANY = COMPANY;
  }

  public String getPost_name() {
    return post_name;
  }

  public void setPost_name(String post_name) {
    this.post_name = post_name;
  }

  public String getMin_phone() {
    return min_phone;
  }

  public void setMin_phone(String min_phone) {
    this.min_phone = min_phone;
  }

  public String getHospital_id() {
    return hospital_id;
  }

  public void setHospital_id(String hospital_id) {
    this.hospital_id = hospital_id;
  }

  public String getEmployee_workstate() {
    return employee_workstate;
  }

  public void setEmployee_workstate(String employee_workstate) {
    this.employee_workstate = employee_workstate;
  }

  public String getEmployee_photo() {
    return employee_photo;
  }

  public void setEmployee_photo(String employee_photo) {
    this.employee_photo = employee_photo;
  }

  public String getEmployee_type() {
    return employee_type;
  }

  public void setEmployee_type(String employee_type) {
    this.employee_type = employee_type;
  }

  public String getM_mobile_visible() {
    return m_mobile_visible;
  }

  public void setM_mobile_visible(String m_mobile_visible) {
    this.m_mobile_visible = m_mobile_visible;
  }

  public String getEmployee_code() {
    return employee_code;
  }

  public void setEmployee_code(String employee_code) {
    this.employee_code = employee_code;
  }

  public String getM_email_visible() {
    return m_email_visible;
  }

  public void setM_email_visible(String m_email_visible) {
    this.m_email_visible = m_email_visible;
  }

  public String getEmployee_officephone() {
    return employee_officephone;
  }

  public void setEmployee_officephone(String employee_officephone) {
    this.employee_officephone = employee_officephone;
  }

  public String getM_min_phone_visible() {
    return m_min_phone_visible;
  }

  public void setM_min_phone_visible(String m_min_phone_visible) {
    this.m_min_phone_visible = m_min_phone_visible;
  }

  public String getEmail_pwd() {
    return email_pwd;
  }

  public void setEmail_pwd(String email_pwd) {
    this.email_pwd = email_pwd;
  }

  public String getEmployee_name() {
    return employee_name;
  }

  public void setEmployee_name(String employee_name) {
    this.employee_name = employee_name;
  }

  public String getM_office_phone_visible() {
    return m_office_phone_visible;
  }

  public void setM_office_phone_visible(String m_office_phone_visible) {
    this.m_office_phone_visible = m_office_phone_visible;
  }

  public String getEmployee_order() {
    return employee_order;
  }

  public void setEmployee_order(String employee_order) {
    this.employee_order = employee_order;
  }

  /**
   * dept_id and virtual_dept_name are unrelated fields here, so setting one never updates the
   * other.
   */
  public String getDept_id() {
    return dept_id;
  }

  public void setDept_id(String dept_id) {
    this.dept_id = dept_id;
  }

  public String getEmployee_title_code() {
    return employee_title_code;
  }

  public void setEmployee_title_code(String employee_title_code) {
    this.employee_title_code = employee_title_code;
  }

  public String getEmployee_email() {
    return employee_email;
  }

  public void setEmployee_email(String employee_email) {
    this.employee_email = employee_email;
  }

  public String getEmployee_id() {
    return employee_id;
  }

  public void setEmployee_id(String employee_id) {
    this.employee_id = employee_id;
  }

  public String getEmployee_post() {
    return employee_post;
  }

  public void setEmployee_post(String employee_post) {
    this.employee_post = employee_post;
  }

  public String getEmployee_title() {
    return employee_title;
  }

  public void setEmployee_title(String employee_title) {
    this.employee_title = employee_title;
  }

  public String getEmployee_sex() {
    return employee_sex;
  }

  public void setEmployee_sex(String employee_sex) {
    this.employee_sex = employee_sex;
  }

  public String getEmployee_birthday() {
    return employee_birthday;
  }

  public void setEmployee_birthday(String employee_birthday) {
    this.employee_birthday = employee_birthday;
  }

  public String getEmployee_mobile() {
    return employee_mobile;
  }

  public void setEmployee_mobile(String employee_mobile) {
    this.employee_mobile = employee_mobile;
  }

  public String getEmployee_identitycard() {
    return employee_identitycard;
  }

  public void setEmployee_identitycard(String employee_identitycard) {
    this.employee_identitycard = employee_identitycard;
  }

  public String getEmployee_ifcadre() {
    return employee_ifcadre;
  }

  public void setEmployee_ifcadre(String employee_ifcadre) {
    this.employee_ifcadre = employee_ifcadre;
  }

  public String getEmployee_jobno() {
    return employee_jobno;
  }

  /**
   * Like the rest, this pair has no side effects. Calls may happen in any order, and a repeated
   * set just overwrites the earlier value.
   */
  public void setEmployee_jobno(String employee_jobno) {
    this.employee_jobno = employee_jobno;
  }
}
