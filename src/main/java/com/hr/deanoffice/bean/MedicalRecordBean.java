/*
 * Holds one clinical record. It has vital signs (breathing, blood pressure, pulse and
 * temperature), history fields such as allergies, family history and present illness, the physical
 * examination and a summary of check results. It also keeps a clinic code, the diagnosis date,
 * type and result, the treatment advice and a main description. Each field has a getter and a
 * setter that store the value as given, with no range or format checks.
 */
package com.hr.deanoffice.bean;

public class MedicalRecordBean {
    /**
     * breathing and pulse are ints that default to 0, so a record that never got a value reads the
     * same as a measured 0.
     */
    private int breathing;//呼吸
    /**
     * Blood pressure is a single String, so a two-part reading such as 120/80 is kept as text and
     * must be split by any caller that needs the numbers.
     */
    private String bloodPressure;//血压
    private int pulse;//脉搏
    /**
     * Temperature is a double that defaults to 0.0, and no unit or range is enforced here.
     */
    private double temperature;//体温
    private String allergichistory;//过敏史
    private String checkresult;//检查结果摘要
    private String heredityHis;//家族病史
    private String presentillness;//现病史
    private String historyspecil;
    private String physicalExamination;//体格检查
    private String clinicCode;
    /**
     * The diagnosis date is text, so sorting it as a String gives date order only for fixed-width
     * formats such as year-month-day.
     */
    private String diagnoseDate;//诊断日期
    /**
     * This class gives no meaning to any value of the diagnosis type, and the default is 0.
     */
    private int diagnoseType;
    private String diagnose1;//诊断结果
    private String advice;//治疗方案

    /**
     * maindesc is a free-text field kept apart from the other history fields, and it is null until
     * setMaindesc is called.
     */
    private String maindesc;

    public String getAdvice() {
        return advice;
    }

    public String getAllergichistory() {
        return allergichistory;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public int getBreathing() {
        return breathing;
    }

    public String getCheckresult() {
        return checkresult;
    }

    public String getClinicCode() {
        return clinicCode;
    }

    public String getDiagnose1() {
        return diagnose1;
    }

    public String getDiagnoseDate() {
        return diagnoseDate;
    }

    public int getDiagnoseType() {
        return diagnoseType;
    }

    public String getHeredityHis() {
        return heredityHis;
    }

    public String getHistoryspecil() {
        return historyspecil;
    }

    public String getMaindesc() {
        return maindesc;
    }

    public String getPhysicalExamination() {
        return physicalExamination;
    }

    public String getPresentillness() {
        return presentillness;
    }

    public int getPulse() {
        return pulse;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setAllergichistory(String allergichistory) {
        this.allergichistory = allergichistory;
    }

    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public void setBreathing(int breathing) {
        this.breathing = breathing;
    }

    public void setCheckresult(String checkresult) {
        this.checkresult = checkresult;
    }

    public void setClinicCode(String clinicCode) {
        this.clinicCode = clinicCode;
    }

    public void setDiagnose1(String diagnose1) {
        this.diagnose1 = diagnose1;
    }

    public void setDiagnoseDate(String diagnoseDate) {
        this.diagnoseDate = diagnoseDate;
    }

    public void setDiagnoseType(int diagnoseType) {
        this.diagnoseType = diagnoseType;
    }

    public void setHeredityHis(String heredityHis) {
        this.heredityHis = heredityHis;
    }

    public void setHistoryspecil(String historyspecil) {
        this.historyspecil = historyspecil;
    }

    public void setMaindesc(String maindesc) {
        this.maindesc = maindesc;
    }

    public void setPhysicalExamination(String physicalExamination) {
        this.physicalExamination = physicalExamination;
    }

    public void setPresentillness(String presentillness) {
        this.presentillness = presentillness;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }
}
