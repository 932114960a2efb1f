/*
 * Wraps a list of schedule rows for appointment confirmation. Each row Bean has department and
 * doctor codes and names, FORMEDICAL_DOCT_NAME, visit date, noon code, week, begin and end times,
 * level code, a state code and name, an Integer YYRS, and validity, delete and stop flags. The
 * wrapper and Bean have only getters, so rows and each row field stay null until written from
 * outside.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 确认预约
 */
public class XFAppointmentConfirmRequestBean implements Serializable {

    /**
     * rows has no setter and so reads null unless it is assigned from outside. Check it for null
     * before iterating.
     */
    private List<Bean> rows;

    public List<Bean> getRows() {
        return rows;
    }

    /**
     * Field names keep their upper-case column form, and the getters follow them, so BEGIN_TIME is
     * read through getBEGIN_TIME.
     */
    public static class Bean{
        private String BEGIN_TIME;
        private String DEPT_CODE;
        private String DEPT_NAME;
        private String DOCT_CODE;
        private String DOCT_NAME;
        private String END_TIME;
        private String FORMEDICAL_DOCT_NAME;
        private String ID;
        private String LEVL_CODE;
        private String NOON_CODE;
        private String SEE_DATE;
        /**
         * STATE is an Integer and STATE_NAME is a String, and nothing here derives one from the
         * other.
         */
        private Integer STATE;
        private String STATE_NAME;
        private String VALID_FLAG;
        private String WEEK;
        private Integer YYRS;
        /**
         * The delete and stop flags are Strings in this bean, unlike the int flags in
         * XFDiagnosePatientManagerRequestBean and the Integer flags in
         * XFPatientHandoverManagerRequestBean.
         */
        private String del_flg;
        private String stop_flg;

        public String getBEGIN_TIME() {
            return BEGIN_TIME;
        }

        public String getDEPT_CODE() {
            return DEPT_CODE;
        }

        public String getDEPT_NAME() {
            return DEPT_NAME;
        }

        public String getDOCT_CODE() {
            return DOCT_CODE;
        }

        public String getDOCT_NAME() {
            return DOCT_NAME;
        }

        public String getDel_flg() {
            return del_flg;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public String getFORMEDICAL_DOCT_NAME() {
            return FORMEDICAL_DOCT_NAME;
        }

        public String getID() {
            return ID;
        }

        public String getLEVL_CODE() {
            return LEVL_CODE;
        }

        public String getNOON_CODE() {
            return NOON_CODE;
        }

        public String getSEE_DATE() {
            return SEE_DATE;
        }

        public Integer getSTATE() {
            return STATE;
        }

        public String getSTATE_NAME() {
            return STATE_NAME;
        }

        public String getStop_flg() {
            return stop_flg;
        }

        public String getVALID_FLAG() {
            return VALID_FLAG;
        }

        public String getWEEK() {
            return WEEK;
        }

        public Integer getYYRS() {
            return YYRS;
        }
    }

}
