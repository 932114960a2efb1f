/*
 * Holds a full prescription detail in three parts: an advice header (adviceVo), the list of
 * prescribed drugs (drugList) and the linked medical record (medicalVo), each a nested static
 * class. The outer object only exposes getters, and nothing here assigns its fields, so any part
 * absent from the source stays null, and drugList may be null rather than empty. Patient name,
 * age, sex, order number and serial number appear in both the advice part and the medical-record
 * part, and nothing in these classes keeps the two copies equal.
 */
package com.hr.deanoffice.bean;

import java.util.List;

public class XOQueryPrescribeDetailBean {

    private AdviceVoBean adviceVo;
    /**
     * Iterating without a null check throws NullPointerException when no list was supplied; an
     * empty list and a missing one are different states here.
     */
    private List<DrugListBean> drugList;
    private MedicalVoBean medicalVo;

    public AdviceVoBean getAdviceVo() {
        return adviceVo;
    }

    public List<DrugListBean> getDrugList() {
        return drugList;
    }

    public MedicalVoBean getMedicalVo() {
        return medicalVo;
    }

    /**
     * Advice header: who issued it and when, its state, total amount, examine name, time and
     * reason, card and patient data, and several sign values kept as strings.
     */
    public static class AdviceVoBean {

        private String adviceDeptName;
        private String adviceName;
        private String adviceNo;
        /**
         * Boxed Integer; its numeric values are not defined in this class, and null means no state
         * was supplied.
         */
        private Integer adviceState;
        private String adviceTime;
        /**
         * Boxed Double, so a missing amount is null; summing amounts with + unboxes each one and
         * throws NullPointerException on such an entry.
         */
        private Double amount;
        private String cardNo;
        private String examineName;
        private String examineReason;
        private String examineTime;
        /**
         * hosSign, refuseSign and waitSign are strings, not booleans, so a check must compare text
         * and cannot use them directly in an if.
         */
        private String hosSign;
        private String orderNo;
        private String pAge;                //年龄
        private String pName;               //姓名
        private String pSex;                //性别
        private String pSexName;
        private String refuseSign;
        private String serialNo;
        private String waitSign;

        public String getAdviceDeptName() {
            return adviceDeptName;
        }

        public String getAdviceName() {
            return adviceName;
        }

        public String getAdviceNo() {
            return adviceNo;
        }

        public Integer getAdviceState() {
            return adviceState;
        }

        public String getAdviceTime() {
            return adviceTime;
        }

        public Double getAmount() {
            return amount;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getExamineName() {
            return examineName;
        }

        public String getExamineReason() {
            return examineReason;
        }

        public String getExamineTime() {
            return examineTime;
        }

        public String getHosSign() {
            return hosSign;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getRefuseSign() {
            return refuseSign;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getWaitSign() {
            return waitSign;
        }

        public String getpAge() {
            return pAge;
        }

        public String getpName() {
            return pName;
        }

        public String getpSex() {
            return pSex;
        }

        public String getpSexName() {
            return pSexName;
        }
    }

    /**
     * One prescribed drug line: drug code, name, specs, type and variety, and price. It also holds
     * a store code and name, frequency and usage as code-name pairs, days, remarks, and the dose
     * and total, each held three ways.
     */
    public static class DrugListBean {

        private Integer arrange;
        private String dStoreCode;
        private String dStoreName;
        private Integer days;
        /**
         * doseName, doseShow and doseVal are stored independently: nothing here derives the shown
         * text from the value and unit name, so a source that changes one must change the others.
         */
        private String doseName;
        private String doseShow;
        private Double doseVal;
        private String drugCode;
        private Double drugMoney;
        private String drugName;
        private String drugQuality;
        private String drugSpecs;
        private String drugType;
        private String freCode;
        private String freName;
        private String pefDoseUnitLv;
        private String remarks;
        /**
         * totalName, totalShow and totalVal follow the same pattern as the dose fields and are
         * likewise not kept in step by this class.
         */
        private String totalName;
        private String totalShow;
        private Double totalVal;
        private String useCode;
        private String useName;

        public Integer getArrange() {
            return arrange;
        }

        public Integer getDays() {
            return days;
        }

        public String getDoseName() {
            return doseName;
        }

        public String getDoseShow() {
            return doseShow;
        }

        public Double getDoseVal() {
            return doseVal;
        }

        public String getDrugCode() {
            return drugCode;
        }

        public Double getDrugMoney() {
            return drugMoney;
        }

        public String getDrugName() {
            return drugName;
        }

        public String getDrugQuality() {
            return drugQuality;
        }

        public String getDrugSpecs() {
            return drugSpecs;
        }

        public String getDrugType() {
            return drugType;
        }

        public String getFreCode() {
            return freCode;
        }

        public String getFreName() {
            return freName;
        }

        public String getPefDoseUnitLv() {
            return pefDoseUnitLv;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTotalName() {
            return totalName;
        }

        public String getTotalShow() {
            return totalShow;
        }

        public Double getTotalVal() {
            return totalVal;
        }

        public String getUseCode() {
            return useCode;
        }

        public String getUseName() {
            return useName;
        }

        public String getdStoreCode() {
            return dStoreCode;
        }

        public String getdStoreName() {
            return dStoreName;
        }
    }

    /**
     * Medical-record part with the same field names and types as XOQueryMedicalDetailBean, yet a
     * separate type, so moving data between the two needs a field-by-field copy.
     */
    public static class MedicalVoBean {

        private String allergyRecord;
        private String auxiliary;
        private String deptName;
        private String describe;
        private String diagnosis;
        private String diagnosisCode;
        private String docName;
        private String handle;
        private String medicalNo;
        private String medicalTime;
        private String nowmh;
        private String orderNo;
        private String pastmh;
        private String physique;
        private String seeTime;
        private String serialNo;
        /**
         * Boxed Integer like type in the other record beans: compare it with equals, because ==
         * against an int literal unboxes it and throws NullPointerException when it is null.
         */
        private Integer type;
        private String pAge;
        private String pName;
        private String pSex;
        private String pSexName;

        public String getAllergyRecord() {
            return allergyRecord;
        }

        public String getAuxiliary() {
            return auxiliary;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getDescribe() {
            return describe;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public String getDiagnosisCode() {
            return diagnosisCode;
        }

        public String getDocName() {
            return docName;
        }

        public String getHandle() {
            return handle;
        }

        public String getMedicalNo() {
            return medicalNo;
        }

        public String getMedicalTime() {
            return medicalTime;
        }

        public String getNowmh() {
            return nowmh;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPastmh() {
            return pastmh;
        }

        public String getSeeTime() {
            return seeTime;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public Integer getType() {
            return type;
        }

        public String getpAge() {
            return pAge;
        }

        public String getpName() {
            return pName;
        }

        public String getpSex() {
            return pSex;
        }

        public String getpSexName() {
            return pSexName;
        }
    }
}
