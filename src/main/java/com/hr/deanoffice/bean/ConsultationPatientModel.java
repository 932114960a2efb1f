/*
 * Holds one patient's identity and contact strings in nine nullable fields and lets them travel
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. The two
 * sequences must stay aligned because a Parcel carries no field names, so a swap would silently
 * put, for example, the card number into the name. Getters and setters read and replace single
 * fields without checks, and any field may be null.
 */
package com.hr.deanoffice.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsultationPatientModel implements Parcelable {
    private String ADDRESS;
    private String BIRTHDAY;
    private String CARD_NO;
    private String CLINIC_CODE;
    private String IDENNO;
    private String NAME;
    private String RELA_PHONE;
    private String SEX_CODE;
    private String SEX_NAME;

    /**
     * Reads the nine strings in exactly the order writeToParcel writes them, from clinic code
     * first to sex name last. A new field must be appended at the same position in both methods,
     * or every later field shifts by one.
     */
    protected ConsultationPatientModel(Parcel in) {
        CLINIC_CODE = in.readString();
        CARD_NO = in.readString();
        NAME = in.readString();
        IDENNO = in.readString();
        SEX_CODE = in.readString();
        BIRTHDAY = in.readString();
        RELA_PHONE = in.readString();
        ADDRESS = in.readString();
        SEX_NAME = in.readString();
    }

    public String getADDRESS() {
        return this.ADDRESS;
    }

    public String getBIRTHDAY() {
        return this.BIRTHDAY;
    }

    public String getCARD_NO() {
        return this.CARD_NO;
    }

    public String getCLINIC_CODE() {
        return this.CLINIC_CODE;
    }

    public String getIDENNO() {
        return this.IDENNO;
    }

    public String getNAME() {
        return this.NAME;
    }

    public String getRELA_PHONE() {
        return this.RELA_PHONE;
    }

    public String getSEX_CODE() {
        return this.SEX_CODE;
    }

    public String getSEX_NAME() {
        return this.SEX_NAME;
    }

    public void setADDRESS(String address) {
        this.ADDRESS = address;
    }

    public void setBIRTHDAY(String birthday) {
        this.BIRTHDAY = birthday;
    }

    public void setCARD_NO(String cardNo) {
        this.CARD_NO = cardNo;
    }

    public void setCLINIC_CODE(String clinicCode) {
        this.CLINIC_CODE = clinicCode;
    }

    public void setIDENNO(String idenno) {
        this.IDENNO = idenno;
    }

    public void setNAME(String name) {
        this.NAME = name;
    }

    public void setRELA_PHONE(String relaPhone) {
        this.RELA_PHONE = relaPhone;
    }

    public void setSEX_CODE(String sexCode) {
        this.SEX_CODE = sexCode;
    }

    public void setSEX_NAME(String sexName) {
        this.SEX_NAME = sexName;
    }

    /**
     * Returns 0 because no field is a file descriptor or another object needing special flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.CLINIC_CODE);
        parcel.writeString(this.CARD_NO);
        parcel.writeString(this.NAME);
        parcel.writeString(this.IDENNO);
        parcel.writeString(this.SEX_CODE);
        parcel.writeString(this.BIRTHDAY);
        parcel.writeString(this.RELA_PHONE);
        parcel.writeString(this.ADDRESS);
        parcel.writeString(this.SEX_NAME);
    }

    /**
     * Used by the Parcel and Intent machinery to rebuild instances. newArray only allocates an
     * array of the requested size filled with nulls.
     */
    public static final Creator<ConsultationPatientModel> CREATOR = new Creator<ConsultationPatientModel>() {
        @Override
        public ConsultationPatientModel createFromParcel(Parcel in) {
            return new ConsultationPatientModel(in);
        }

        @Override
        public ConsultationPatientModel[] newArray(int size) {
            return new ConsultationPatientModel[size];
        }
    };
}
