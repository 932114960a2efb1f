/*
 * Wraps a list of visit record rows, each with department name, doctor name, noon code, visit
 * date, an Integer state with its name, and an Integer YYRS. It has only getters, so rows and each
 * field stay null until they are set from outside.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 就诊记录查询
 *
 */
public class XFDiagnoseRecordRequestBean implements Serializable {

    private List<Bean> rows;

    public List<Bean> getRows() {
        return rows;
    }

    public static class Bean{
        private String DEPT_NAME;
        private String DOCT_NAME;
        private String NOON_CODE;
        private String SEE_DATE;
        /**
         * Boxed Integers, so STATE and YYRS read null when absent, and unboxing them without a
         * check throws.
         */
        private Integer STATE;
        private String STATE_NAME;
        private Integer YYRS;


        public String getDEPT_NAME() {
            return DEPT_NAME;
        }

        public String getDOCT_NAME() {
            return DOCT_NAME;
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
