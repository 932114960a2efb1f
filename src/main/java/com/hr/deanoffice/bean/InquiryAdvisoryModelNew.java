/*
 * Carries one online inquiry record much like InquiryAdvisoryModel but with fewer fields: account,
 * patient, doctor, order and payment details, inquiry type and status with their dates, and
 * descriptions. It holds data only through getters and setters; patient age is a String here, and
 * there are no advice, class or medical state codes. Some fields have getters but no setters.
 */
package com.hr.deanoffice.bean;

public class InquiryAdvisoryModelNew {
    private String account;
    private String accountPhoto;
    /**
     * age, consultTypeName, inquiryDate, name, sex and timeExtent have getters only, so methods
     * here never move them off null.
     */
    private String age;
    private String briefDescription;
    private String consultTypeName;
    private String createTime;
    private String description;
    /**
     * doctorCode, ordersCode and patientId are plain Strings here; nothing checks their form or
     * links them.
     */
    private String doctorCode;
    private String endDate;
    /**
     * haveTime and patientSex are boxed and can be null; unboxing a null one into a primitive
     * throws NullPointerException.
     */
    private Long haveTime;
    private String inquiryDate;
    /**
     * All dates and times are Strings, kept exactly as set with no parsing, so ordering or
     * comparing them is left to the caller.
     */
    private String inquiryDeadlineEnd;
    private String inquiryDeadlineStart;
    /**
     * inquiryStatus, ordersStatus and statusName are independent fields; setting one never changes
     * another.
     */
    private String inquiryStatus;
    private String inquiryType;
    /**
     * inquiryTypeName is set separately from inquiryType and is not looked up from it.
     */
    private String inquiryTypeName;
    private String isVisited;
    private String name;
    private String ordersCode;
    private String ordersStatus;
    /**
     * patientAge is a String, so it can be null or empty and is not checked to be a number, unlike
     * the int field in InquiryAdvisoryModel.
     */
    private String patientAge;
    private String patientId;
    private String patientName;
    private Integer patientSex;
    private String paymentDate;
    private String paymentEndDate;
    /**
     * sex and sexName are text while patientSex is an Integer; none is derived from another here.
     */
    private String sex;
    private String sexName;
    private String statusName;
    private String timeExtent;

    public String getAccount() {
        return this.account;
    }

    public String getAccountPhoto() {
        return this.accountPhoto;
    }

    public String getAge() {
        return this.age;
    }

    public String getBriefDescription() {
        return this.briefDescription;
    }

    public String getConsultTypeName() {
        return this.consultTypeName;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDoctorCode() {
        return this.doctorCode;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public Long getHaveTime() {
        return this.haveTime;
    }

    public String getInquiryDate() {
        return this.inquiryDate;
    }

    public String getInquiryDeadlineEnd() {
        return this.inquiryDeadlineEnd;
    }

    public String getInquiryDeadlineStart() {
        return this.inquiryDeadlineStart;
    }

    public String getInquiryStatus() {
        return this.inquiryStatus;
    }

    public String getInquiryType() {
        return this.inquiryType;
    }

    public String getInquiryTypeName() {
        return this.inquiryTypeName;
    }

    public String getIsVisited() {
        return this.isVisited;
    }

    public String getName() {
        return this.name;
    }

    public String getOrdersCode() {
        return this.ordersCode;
    }

    public String getOrdersStatus() {
        return this.ordersStatus;
    }

    public String getPatientAge() {
        return this.patientAge;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public String getPatientName() {
        return this.patientName;
    }

    public String getPaymentDate() {
        return this.paymentDate;
    }

    public String getPaymentEndDate() {
        return this.paymentEndDate;
    }

    public String getSex() {
        return this.sex;
    }

    public String getSexName() {
        return this.sexName;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public String getTimeExtent() {
        return this.timeExtent;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountPhoto(String accountPhoto) {
        this.accountPhoto = accountPhoto;
    }

    public void setBriefDescription(String briefDescription) {
        this.briefDescription = briefDescription;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHaveTime(Long haveTime) {
        this.haveTime = haveTime;
    }

    public void setInquiryDeadlineEnd(String inquiryDeadlineEnd) {
        this.inquiryDeadlineEnd = inquiryDeadlineEnd;
    }

    public void setInquiryDeadlineStart(String inquiryDeadlineStart) {
        this.inquiryDeadlineStart = inquiryDeadlineStart;
    }

    public void setInquiryStatus(String inquiryStatus) {
        this.inquiryStatus = inquiryStatus;
    }

    public void setInquiryType(String inquiryType) {
        this.inquiryType = inquiryType;
    }

    public void setInquiryTypeName(String inquiryTypeName) {
        this.inquiryTypeName = inquiryTypeName;
    }

    public void setIsVisited(String isVisited) {
        this.isVisited = isVisited;
    }

    public void setOrdersCode(String ordersCode) {
        this.ordersCode = ordersCode;
    }

    public void setOrdersStatus(String ordersStatus) {
        this.ordersStatus = ordersStatus;
    }

    /**
     * Takes the age as text and stores it unchanged; this class has no int or Integer overload.
     */
    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentEndDate(String paymentEndDate) {
        this.paymentEndDate = paymentEndDate;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Returns the boxed value as stored, which is null if setPatientSex was never called.
     */
    public Integer getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }
}
