/*
 * Wraps a list of doctor schedule rows whose Bean has the same fields as the appointment
 * confirmation row. Getters cover department, doctor, FORMEDICAL_DOCT_NAME, level code, noon code,
 * visit date, state and YYRS. The begin and end times, ID, VALID_FLAG, WEEK and both flags have no
 * getter, so only code inside Bean can read them.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 预约医师管理
 *
 */
public class XFDiagnoseDoctorManagerRequestBean implements Serializable{

    /**
     * rows has no setter and so reads null unless it is assigned from outside. Check it for null
     * before iterating.
     */
    private List<Bean> rows;

    public List<Bean> getRows() {
        return rows;
    }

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
         * STATE is a boxed Integer that reads null when absent, and STATE_NAME is a separate
         * String.
         */
        private Integer STATE;
        private String STATE_NAME;
        private String VALID_FLAG;
        private String WEEK;
        /**
         * YYRS is a boxed Integer, so an unset value reads null rather than 0.
         */
        private Integer YYRS;
        private String del_flg;
        private String stop_flg;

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

        public String getFORMEDICAL_DOCT_NAME() {
            return FORMEDICAL_DOCT_NAME;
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

        public Integer getYYRS() {
            return YYRS;
        }
    }

}
