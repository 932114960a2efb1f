/*
 * Describes a patient shown on the medical examination screens, together with order data. It holds
 * personal details such as name, age, sex, height, weight and contact fields, the account and
 * profession, the order number, time and status with their codes, the register id, the package
 * name and several counters. A list of the same type lets one instance carry further entries as
 * children. Every field has both a getter and a setter, all plain assignments with no checks.
 */
package com.hr.deanoffice.bean;

import java.util.List;

public class MedicalExaminationModel {
    private String name;//患者姓名
    private int age;
    private String sex;//性别
    private String patientId;//ID凭证
    /**
     * Height is text while weight is a double, so the two need different parsing or formatting
     * when shown together.
     */
    private String height;//身高
    private String phone;
    private String telephone;
    private String address;
    private String photoUrl;//头像Url
    private String nation;//民族
    private String email;
    private String marry;//婚否
    private String account;//账号
    private String profession;//职业
    /**
     * yytotal is an int counter that defaults to 0, and nothing here ties it to the size of list.
     */
    private int yytotal;//预约订单数量
    /**
     * Each status text has a companion code field below. All are independent Strings, and nothing
     * here keeps a text and its code in step.
     */
    private String status;//状态
    private String ordersStatus;
    private String statusCode;
    private String ordersStatusCode;
    /**
     * ordersTime and createTime are stored as plain text, and their format is whatever the caller
     * supplies.
     */
    private String ordersTime;//订单时间
    private String ordersListNo;//订单编号
    private String createTime;//开单时间
    /**
     * total and qrtotal are plain int counters that default to 0, and nothing updates them when
     * list changes.
     */
    private int total;
    private double weight;//体重
    private int qrtotal;
    private String registerId;//预约表ID
    private String examName;//套餐名称
    /**
     * The list stays null until setList is called, and it holds whatever list reference is passed
     * in.
     */
    private List<MedicalExaminationModel> list;
    private String issueCode;
    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    public String getExamName() {
        return examName;
    }

    public String getHeight() {
        return height;
    }

    public String getIssueCode() {
        return issueCode;
    }

    public List<MedicalExaminationModel> getList() {
        return list;
    }

    public String getMarry() {
        return marry;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getOrdersListNo() {
        return ordersListNo;
    }

    public String getOrdersStatus() {
        return ordersStatus;
    }

    public String getOrdersStatusCode() {
        return ordersStatusCode;
    }

    public String getOrdersTime() {
        return ordersTime;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getProfession() {
        return profession;
    }

    public int getQrtotal() {
        return qrtotal;
    }

    public String getRegisterId() {
        return registerId;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getTotal() {
        return total;
    }

    public double getWeight() {
        return weight;
    }

    public int getYytotal() {
        return yytotal;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIssueCode(String issueCode) {
        this.issueCode = issueCode;
    }

    public void setList(List<MedicalExaminationModel> list) {
        this.list = list;
    }

    public void setMarry(String marry) {
        this.marry = marry;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setOrdersListNo(String ordersListNo) {
        this.ordersListNo = ordersListNo;
    }

    public void setOrdersStatus(String ordersStatus) {
        this.ordersStatus = ordersStatus;
    }

    public void setOrdersStatusCode(String ordersStatusCode) {
        this.ordersStatusCode = ordersStatusCode;
    }

    public void setOrdersTime(String ordersTime) {
        this.ordersTime = ordersTime;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setQrtotal(int qrtotal) {
        this.qrtotal = qrtotal;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Takes an int and widens it into the double field, so a fractional weight cannot pass through
     * this setter. For example, 62.5 must be rounded by the caller, and getWeight then returns
     * 62.0.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setYytotal(int yytotal) {
        this.yytotal = yytotal;
    }
}
