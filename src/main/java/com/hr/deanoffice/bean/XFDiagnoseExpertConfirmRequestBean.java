/*
 * Wraps a list of expert schedule rows whose Bean mirrors the appointment row fields but keeps its
 * identifier in a lowercase id field. Getters expose department, doctor, FORMEDICAL_DOCT_NAME, id,
 * noon code, visit date, state and YYRS. Level code, times, VALID_FLAG, WEEK and the flags have no
 * getter.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;
import java.util.List;

public class XFDiagnoseExpertConfirmRequestBean implements Serializable {

    /**
     * rows stays null unless it is assigned from outside, since no setter exists.
     */
    private List<Bean> rows;

    public List<Bean> getRows() {
        return rows;
    }

    public static class Bean {

        private String BEGIN_TIME;
        private String DEPT_CODE;
        private String DEPT_NAME;
        private String DOCT_CODE;
        private String DOCT_NAME;
        private String END_TIME;
        private String FORMEDICAL_DOCT_NAME;
        /**
         * Unlike the upper-case ID field in the sibling row beans, this field is lowercase, and
         * getID returns it.
         */
        private String id;
        private String LEVL_CODE;
        private String NOON_CODE;
        private String SEE_DATE;
        private Integer STATE;
        private String STATE_NAME;
        private String VALID_FLAG;
        private String WEEK;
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

        /**
         * The getter name is upper case while the field is lowercase, so the getter name does not
         * match the field name.
         */
        public String getID() {
            return id;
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
