/*
 * Carries one record of 22 String fields and 2 int fields, and implements Parcelable so it can be
 * written into an android.os.Parcel and rebuilt from one. writeToParcel writes every field in a
 * fixed order, and the protected Parcel constructor reads them back in that same order, so both
 * lists must change together. The CREATOR field lets the platform call that constructor. Objects
 * built in code start from the id-only constructor and are filled through setters. state,
 * stateName, comprehensiveDate, replaceDiagnose and consultantAffirm have getters but no setters,
 * so within this class only the Parcel constructor gives them values.
 */
package com.hr.deanoffice.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsultationModel implements Parcelable {

    private String id;
    private String name;      //申请病人姓名
    private String sexCode;   //性别
    private String age;       //年龄
    private String state;     //状态
    private String stateName; //状态名
    private String applyDocName;  //申请人
    private String specialistsName;  //会诊专家
    private String consultationDate; //会诊时间
    private String consultationDeptName; //会诊科室
    private String comprehensiveDate;  //综合时间

    private String consultationTime;//会诊时间
    private String clinicCode;      //门诊号/住院号
    private String cardNo;          //身份证号
    private String theIllness;      //现病史
    private String currentDiagnostic; //目前诊断
    private String treatmentMeasures; //拟采取措施
    private String consultationPurposes; //会诊目的及要求

    /**
     * bllsh0, blmc00 and blzlx0 are passed through as plain text and travel in the parcel like the
     * other strings.
     */
    private String bllsh0;
    private String blmc00;
    private String blzlx0;

    private String applyDate; //申请时间
    /**
     * Both ints are 0 in an object made with the id constructor, since nothing here but the Parcel
     * constructor assigns them.
     */
    private int replaceDiagnose;  //诊断是否替代
    private int consultantAffirm; //是否确定会诊专家
    /**
     * Sets only id; every other String stays null and both ints stay 0 until set or read from a
     * parcel.
     */
    public ConsultationModel(String id){
        this.id = id;
    }


    public String getAge() {
        return age;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getApplyDocName() {
        return applyDocName;
    }

    public String getBllsh0() {
        return bllsh0;
    }

    public String getBlmc00() {
        return blmc00;
    }

    public String getBlzlx0() {
        return blzlx0;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getClinicCode() {
        return clinicCode;
    }

    public String getComprehensiveDate() {
        return comprehensiveDate;
    }

    public int getConsultantAffirm() {
        return consultantAffirm;
    }

    public String getConsultationDate() {
        return consultationDate;
    }

    public String getConsultationDeptName() {
        return consultationDeptName;
    }

    public String getConsultationPurposes() {
        return consultationPurposes;
    }

    public String getConsultationTime() {
        return consultationTime;
    }

    public String getCurrentDiagnostic() {
        return currentDiagnostic;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getReplaceDiagnose() {
        return replaceDiagnose;
    }

    public String getSexCode() {
        return sexCode;
    }

    public String getSpecialistsName() {
        return specialistsName;
    }

    public String getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTheIllness() {
        return theIllness;
    }

    public String getTreatmentMeasures() {
        return treatmentMeasures;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setApplyDocName(String applyDocName) {
        this.applyDocName = applyDocName;
    }

    public void setBllsh0(String bllsh0) {
        this.bllsh0 = bllsh0;
    }

    public void setBlmc00(String blmc00) {
        this.blmc00 = blmc00;
    }

    public void setBlzlx0(String blzlx0) {
        this.blzlx0 = blzlx0;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setClinicCode(String clinicCode) {
        this.clinicCode = clinicCode;
    }

    public void setConsultationDate(String consultationDate) {
        this.consultationDate = consultationDate;
    }

    public void setConsultationDeptName(String consultationDeptName) {
        this.consultationDeptName = consultationDeptName;
    }

    public void setConsultationPurposes(String consultationPurposes) {
        this.consultationPurposes = consultationPurposes;
    }

    public void setConsultationTime(String consultationTime) {
        this.consultationTime = consultationTime;
    }

    public void setCurrentDiagnostic(String currentDiagnostic) {
        this.currentDiagnostic = currentDiagnostic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSexCode(String sexCode) {
        this.sexCode = sexCode;
    }

    public void setSpecialistsName(String specialistsName) {
        this.specialistsName = specialistsName;
    }

    public void setTheIllness(String theIllness) {
        this.theIllness = theIllness;
    }

    public void setTreatmentMeasures(String treatmentMeasures) {
        this.treatmentMeasures = treatmentMeasures;
    }

    /**
     * Returns 0 because the parcel holds only strings and ints, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 22 strings and then 2 ints. A Parcel stores values by position, not by name, so the
     * Parcel constructor must read exactly these types in exactly this order. For example, a new
     * string written after id without a matching read would be read into name, and every later
     * field would take its neighbour's value. Null strings are written as null markers and come
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.sexCode);
        dest.writeString(this.age);
        dest.writeString(this.state);
        dest.writeString(this.stateName);
        dest.writeString(this.applyDocName);
        dest.writeString(this.specialistsName);
        dest.writeString(this.consultationDate);
        dest.writeString(this.consultationDeptName);
        dest.writeString(this.comprehensiveDate);
        dest.writeString(this.consultationTime);
        dest.writeString(this.clinicCode);
        dest.writeString(this.cardNo);
        dest.writeString(this.theIllness);
        dest.writeString(this.currentDiagnostic);
        dest.writeString(this.treatmentMeasures);
        dest.writeString(this.consultationPurposes);
        dest.writeString(this.bllsh0);
        dest.writeString(this.blmc00);
        dest.writeString(this.blzlx0);
        dest.writeString(this.applyDate);
        // The two ints go last. Writing them anywhere else would make the readString and readInt
        // calls disagree on positions.
        dest.writeInt(this.replaceDiagnose);
        dest.writeInt(this.consultantAffirm);
    }

    /**
     * Reads fields in the write order of writeToParcel. Because it is protected, code outside the
     * package and its subclasses reaches it through CREATOR.
     */
    protected ConsultationModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.sexCode = in.readString();
        this.age = in.readString();
        this.state = in.readString();
        this.stateName = in.readString();
        this.applyDocName = in.readString();
        this.specialistsName = in.readString();
        this.consultationDate = in.readString();
        this.consultationDeptName = in.readString();
        this.comprehensiveDate = in.readString();
        this.consultationTime = in.readString();
        this.clinicCode = in.readString();
        this.cardNo = in.readString();
        this.theIllness = in.readString();
        this.currentDiagnostic = in.readString();
        this.treatmentMeasures = in.readString();
        this.consultationPurposes = in.readString();
        this.bllsh0 = in.readString();
        this.blmc00 = in.readString();
        this.blzlx0 = in.readString();
        this.applyDate = in.readString();
        this.replaceDiagnose = in.readInt();
        this.consultantAffirm = in.readInt();
    }

    /**
     * The platform looks up this public static CREATOR field by name when unparceling.
     * createFromParcel delegates to the Parcel constructor, and newArray builds a typed array of
     * the requested size with null elements.
     */
    public static final Parcelable.Creator<ConsultationModel> CREATOR = new Parcelable.Creator<ConsultationModel>() {
        @Override
        public ConsultationModel createFromParcel(Parcel source) {
            return new ConsultationModel(source);
        }

        @Override
        public ConsultationModel[] newArray(int size) {
            return new ConsultationModel[size];
        }
    };
}
