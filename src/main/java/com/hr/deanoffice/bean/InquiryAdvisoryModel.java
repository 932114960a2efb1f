/*
 * Carries one online inquiry record covering the account, the patient, the doctor, the order and
 * payment, the inquiry's type, class, status and dates, and free-text descriptions. It holds data
 * only; callers fill it through setters and read it through getters, and no value is derived from
 * another. Some fields have getters but no setters, and patient age can be set through either an
 * int or an Integer overload.
 */
package com.hr.deanoffice.bean;

public class InquiryAdvisoryModel {
    private String account;
    private String accountPhoto;
    /**
     * Boxed fields such as adviceState, patientSex, inquiryClass, medicalState and haveTime can be
     * null, unlike the primitive patientAge, which is 0 until set.
     */
    private Integer adviceState;
    /**
     * age has a getter but no setter in this class, like ageWithName, consultTypeName,
     * inquiryDate, name, sex and timeExtent, so methods here never change them from null.
     */
    private String age;
    private String ageWithName;
    private String briefDescription;
    private String consultTypeName;
    /**
     * All dates and times here are Strings, stored and returned as given with no parsing or format
     * check.
     */
    private String createTime;
    private String description;
    private String doctorCode;
    private String endDate;
    private Long haveTime;
    private String inquiryDate;
    private String inquiryDeadlineEnd;
    private String inquiryDeadlineStart;
    private String inquiryStatus;
    private Integer inquiryClass;
    private String inquiryClassName;
    private String inquiryType;
    private String inquiryTypeName;
    private String isVisited;
    private String name;
    private String ordersCode;
    private String ordersStatus;
    private String patientId;
    private String patientName;
    /**
     * Sex is held three ways, patientSex as an Integer code and sex and sexName as text; none is
     * derived from another here.
     */
    private Integer patientSex;//性别
    private String paymentDate;
    private String paymentEndDate;
    private String sex;
    private String sexName;
    /**
     * statusName is stored separately from inquiryStatus and ordersStatus; setting one never
     * updates the others.
     */
    private String statusName;//状态名称
    private String timeExtent;
    /**
     * patientAge is an int, so it starts at 0 and cannot record a missing age; in
     * InquiryAdvisoryModelNew the same field is a String.
     */
    private int patientAge;//患者年龄
    private Integer medicalState;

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

    /**
     * haveTime is returned boxed, so unboxing a null result into a long throws
     * NullPointerException.
     */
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

    public Integer getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getSexName() {
        return sexName;
    }

    public int getPatientAge() {
        return patientAge;
    }

    /**
     * A call with an int argument binds to this overload; an Integer argument binds to the Integer
     * overload, since that one matches without unboxing.
     */
    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * adviceState, inquiryClass and medicalState are stored as given; the class defines no allowed
     * values for them.
     */
    public Integer getAdviceState() {
        return adviceState;
    }

    public void setAdviceState(Integer adviceState) {
        this.adviceState = adviceState;
    }

    public Integer getInquiryClass() {
        return inquiryClass;
    }

    public void setInquiryClass(Integer inquiryClass) {
        this.inquiryClass = inquiryClass;
    }

    /**
     * inquiryClassName is kept apart from inquiryClass and is not looked up from it.
     */
    public String getInquiryClassName() {
        return inquiryClassName;
    }

    public void setInquiryClassName(String inquiryClassName) {
        this.inquiryClassName = inquiryClassName;
    }

    public Integer getMedicalState() {
        return medicalState;
    }

    public void setMedicalState(Integer medicalState) {
        this.medicalState = medicalState;
    }

    public String getAgeWithName() {
        return ageWithName;
    }

    /**
     * Unboxes the Integer into the int field, so passing null throws NullPointerException instead
     * of storing a missing age.
     */
    public void setPatientAge(Integer age) {
        this.patientAge = age;
    }
}
