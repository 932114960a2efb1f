/*
 * Groups one prescription's header with its drug lines: a single BaseInfoBean and a list of
 * DetailListBean. The outer class and BaseInfoBean expose only getters, so their values stay null
 * unless written from outside these methods, while DetailListBean lines can also be built with
 * setters. Every leaf field is a String, including money, quantities, ages and times, so nothing
 * here parses or totals them.
 */
package com.hr.deanoffice.bean;

import java.util.List;

public class XOPrescriptionInfoBean {

    /**
     * baseInfo is null until assigned from outside, so callers must check it before reading header
     * fields.
     */
    private BaseInfoBean baseInfo;
    /**
     * detailList may be null or empty. Callers iterating it need to handle both cases, and it has
     * no ordering guarantee beyond whatever list instance is stored.
     */
    private List<DetailListBean> detailList;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * One drug line on the prescription. Unlike the header, it has both getters and setters, so a
     * line can be built or edited in place.
     */
    public static class DetailListBean {

        private String dosage;
        private String totalName;
        /**
         * drugMoney and totalVal are strings, so summing lines for a total requires parsing each
         * one and handling blank or non-numeric text.
         */
        private String drugMoney;
        private String drugName;
        private String totalVal;
        private String drugCode;
        private String drugSpecs;

        public String getDosage() {
            return dosage;
        }

        public String getTotalName() {
            return totalName;
        }

        public String getDrugMoney() {
            return drugMoney;
        }

        public String getDrugName() {
            return drugName;
        }

        public String getTotalVal() {
            return totalVal;
        }

        public String getDrugCode() {
            return drugCode;
        }

        public String getDrugSpecs() {
            return drugSpecs;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public void setTotalName(String totalName) {
            this.totalName = totalName;
        }

        public void setDrugMoney(String drugMoney) {
            this.drugMoney = drugMoney;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public void setTotalVal(String totalVal) {
            this.totalVal = totalVal;
        }

        public void setDrugCode(String drugCode) {
            this.drugCode = drugCode;
        }

        public void setDrugSpecs(String drugSpecs) {
            this.drugSpecs = drugSpecs;
        }
    }

    /**
     * Prescription header: patient, prescribing department, issue, review and expiry data. It has
     * getters only, so its fields stay null unless written from outside these methods.
     */
    public static class BaseInfoBean {

        private String adviceDeptCode;
        private String examineTime;
        private String seeTime;
        private String sendName;
        private String amount;
        /**
         * The expiry appears twice, as adviceExpiredTime and adviceExpiredTimeMillisecond. Both
         * are independent strings, and nothing here checks that they describe the same moment.
         */
        private String adviceExpiredTime;
        private String adviceDeptName;
        private String ihDayLimit;
        /**
         * pastDueFlg is a string flag stored separately from the expiry times and is not derived
         * from them here.
         */
        private String pastDueFlg;
        private String hosSign;
        /**
         * pName, pSex, pAge and pSexName use accessor names that keep the lowercase "p"
         * (getpName), so bean introspection sees properties named pName and so on.
         */
        private String pName;
        private String adviceNo;
        private String adviceSign;
        private String diagnosis;
        private String checkName;
        private String adviceExpiredTimeMillisecond;
        /**
         * pSex and pSexName are a code-and-label pair held as separate strings.
         */
        private String pSex;
        private String adviceTime;
        private String examineName;
        private String deployName;
        private String pAge;
        private String adviceName;
        private String pSexName;

        public String getAdviceDeptCode() {
            return adviceDeptCode;
        }

        public String getExamineTime() {
            return examineTime;
        }

        public String getSeeTime() {
            return seeTime;
        }

        public String getSendName() {
            return sendName;
        }

        public String getAmount() {
            return amount;
        }

        public String getAdviceExpiredTime() {
            return adviceExpiredTime;
        }

        public String getAdviceDeptName() {
            return adviceDeptName;
        }

        public String getIhDayLimit() {
            return ihDayLimit;
        }

        public String getPastDueFlg() {
            return pastDueFlg;
        }

        public String getHosSign() {
            return hosSign;
        }

        public String getpName() {
            return pName;
        }

        public String getAdviceNo() {
            return adviceNo;
        }

        public String getAdviceSign() {
            return adviceSign;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public String getCheckName() {
            return checkName;
        }

        public String getAdviceExpiredTimeMillisecond() {
            return adviceExpiredTimeMillisecond;
        }

        public String getpSex() {
            return pSex;
        }

        public String getAdviceTime() {
            return adviceTime;
        }

        public String getExamineName() {
            return examineName;
        }

        public String getDeployName() {
            return deployName;
        }

        public String getpAge() {
            return pAge;
        }

        public String getAdviceName() {
            return adviceName;
        }

        public String getpSexName() {
            return pSexName;
        }
    }
}
