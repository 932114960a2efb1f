/*
 * Serializable record of one appointment booking: the patient's identity, contact and age details,
 * the department, expert, grade, date, half-day name and time window booked, and a booking number.
 * Every field has a plain getter and setter that store and return values unchanged, with no checks
 * for null, format or range. All values except age are strings, so dates and times are passed
 * through as text.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * 预约挂号实体类
 */
public class RegisterAppointmentBean implements Serializable {

    /**
     * Two identity values are stored side by side, idcardId here and preregisterCertificatesno
     * below; neither is derived from the other.
     */
    private String idcardId;

    private String medicalrecordId;

    private String preregisterAddress;

    /**
     * Age is the only numeric field and defaults to 0; its unit is kept separately as text in
     * preregisterAgeunit.
     */
    private int preregisterAge;

    private String preregisterAgeunit;

    private String preregisterCertificatesno;

    /**
     * Date, start and end times are separate strings; nothing here checks that start precedes end
     * or that they match the date.
     */
    private String preregisterDate;

    private String preregisterDeptName;

    private String preregisterEndtime;

    private String preregisterExpertName;

    private String preregisterGradeName;

    private String preregisterMiddayname;

    private String preregisterName;

    /**
     * Booking number held as text, so leading zeros survive; e.g. "0012" stays "0012" rather than
     * becoming 12.
     */
    private String preregisterNo;

    private String preregisterPhone;

    private String preregisterSex;

    private String preregisterStarttime;

    public String getIdcardId() {
        return idcardId;
    }


    public String getMedicalrecordId() {
        return medicalrecordId;
    }

    public String getPreregisterAddress() {
        return preregisterAddress;
    }

    public int getPreregisterAge() {
        return preregisterAge;
    }

    public String getPreregisterAgeunit() {
        return preregisterAgeunit;
    }

    public String getPreregisterCertificatesno() {
        return preregisterCertificatesno;
    }

    public String getPreregisterDate() {
        return preregisterDate;
    }

    public String getPreregisterDeptName() {
        return preregisterDeptName;
    }

    public String getPreregisterEndtime() {
        return preregisterEndtime;
    }

    public String getPreregisterExpertName() {
        return preregisterExpertName;
    }

    public String getPreregisterGradeName() {
        return preregisterGradeName;
    }

    public String getPreregisterMiddayname() {
        return preregisterMiddayname;
    }

    public String getPreregisterName() {
        return preregisterName;
    }

    public String getPreregisterNo() {
        return preregisterNo;
    }

    public String getPreregisterPhone() {
        return preregisterPhone;
    }

    public String getPreregisterSex() {
        return preregisterSex;
    }

    public String getPreregisterStarttime() {
        return preregisterStarttime;
    }

    public void setIdcardId(String idcardId) {
        this.idcardId = idcardId;
    }

    public void setMedicalrecordId(String medicalrecordId) {
        this.medicalrecordId = medicalrecordId;
    }

    public void setPreregisterAddress(String preregisterAddress) {
        this.preregisterAddress = preregisterAddress;
    }

    /**
     * Accepts any int, including negatives; no range is enforced.
     */
    public void setPreregisterAge(int preregisterAge) {
        this.preregisterAge = preregisterAge;
    }

    public void setPreregisterAgeunit(String preregisterAgeunit) {
        this.preregisterAgeunit = preregisterAgeunit;
    }

    public void setPreregisterCertificatesno(String preregisterCertificatesno) {
        this.preregisterCertificatesno = preregisterCertificatesno;
    }

    public void setPreregisterDate(String preregisterDate) {
        this.preregisterDate = preregisterDate;
    }

    public void setPreregisterDeptName(String preregisterDeptName) {
        this.preregisterDeptName = preregisterDeptName;
    }

    public void setPreregisterEndtime(String preregisterEndtime) {
        this.preregisterEndtime = preregisterEndtime;
    }

    public void setPreregisterExpertName(String preregisterExpertName) {
        this.preregisterExpertName = preregisterExpertName;
    }

    public void setPreregisterGradeName(String preregisterGradeName) {
        this.preregisterGradeName = preregisterGradeName;
    }

    public void setPreregisterMiddayname(String preregisterMiddayname) {
        this.preregisterMiddayname = preregisterMiddayname;
    }

    public void setPreregisterName(String preregisterName) {
        this.preregisterName = preregisterName;
    }

    public void setPreregisterNo(String preregisterNo) {
        this.preregisterNo = preregisterNo;
    }

    public void setPreregisterPhone(String preregisterPhone) {
        this.preregisterPhone = preregisterPhone;
    }

    public void setPreregisterSex(String preregisterSex) {
        this.preregisterSex = preregisterSex;
    }

    /**
     * Like every setter here, stores the value as given, so a null or empty time is kept as is.
     */
    public void setPreregisterStarttime(String preregisterStarttime) {
        this.preregisterStarttime = preregisterStarttime;
    }
}
