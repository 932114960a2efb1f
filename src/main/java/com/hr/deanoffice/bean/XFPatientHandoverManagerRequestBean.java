/*
 * Wraps a total and a list of patient handover rows. Each row Bean has the patient and schedule
 * fields of the patient manager row plus HANDOVER_CODE, HANDOVER_NAME and TRANS_TYPE. It lacks the
 * visit-noon fields, VISIT_TIME and YNREGCHRG. Here Bean implements Serializable, so the element
 * type of rows does not block serializing the outer object.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;
import java.util.List;

public class XFPatientHandoverManagerRequestBean implements Serializable {

    /**
     * A primitive int with no getter, so it reads 0 until it is written.
     */
    private int total;
    private List<Bean> rows;

    public List<Bean> getRows() {
        return rows;
    }

    public static class Bean implements Serializable {

        private String ADDRESS;
        private String BEGIN_TIME;
        private String BIRTHDAY;
        private String CARD_NO;
        private String CLINIC_CODE;
        private String DEPT_CODE;
        private String DEPT_NAME;
        private String DOCT_CODE;
        private String DOCT_NAME;
        private String END_TIME;
        /**
         * HANDOVER_CODE and HANDOVER_NAME are independent Strings, and nothing here checks that
         * the name matches the code.
         */
        private String HANDOVER_CODE;
        private String HANDOVER_NAME;
        private String IDENNO;
        private String NAME;
        private String NOON_CODE;
        private String NOON_NAME;
        /**
         * ORDER_NO and SEENO are boxed Integers, so absent values read null, and unboxing them
         * into an int throws NullPointerException.
         */
        private Integer ORDER_NO;
        private String REGLEVL_CODE;
        private String REGLEVL_NAME;
        private String REG_DATE;
        private String RELA_PHONE;
        private String SCHEMA_NO;
        private Integer SEENO;
        private String SEXNAME;
        private String SEX_CODE;
        /**
         * TRANS_TYPE is kept as a raw String, and this class does not map it to any fixed set of
         * values.
         */
        private String TRANS_TYPE;
        private String VALID_FLAG;
        /**
         * The flags are boxed Integers that read null when absent, so test for null before
         * comparing them with an int.
         */
        private Integer del_flg;
        private Integer stop_flg;

        public String getADDRESS() {
            return ADDRESS;
        }

        public String getBEGIN_TIME() {
            return BEGIN_TIME;
        }

        public String getBIRTHDAY() {
            return BIRTHDAY;
        }

        public String getCARD_NO() {
            return CARD_NO;
        }

        public String getCLINIC_CODE() {
            return CLINIC_CODE;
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

        public Integer getDel_flg() {
            return del_flg;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public String getHANDOVER_CODE() {
            return HANDOVER_CODE;
        }

        public String getHANDOVER_NAME() {
            return HANDOVER_NAME;
        }

        public String getIDENNO() {
            return IDENNO;
        }

        public String getNAME() {
            return NAME;
        }

        public String getNOON_CODE() {
            return NOON_CODE;
        }

        public String getNOON_NAME() {
            return NOON_NAME;
        }

        public Integer getORDER_NO() {
            return ORDER_NO;
        }

        public String getREGLEVL_CODE() {
            return REGLEVL_CODE;
        }

        public String getREGLEVL_NAME() {
            return REGLEVL_NAME;
        }

        public String getREG_DATE() {
            return REG_DATE;
        }

        public String getRELA_PHONE() {
            return RELA_PHONE;
        }

        public String getSCHEMA_NO() {
            return SCHEMA_NO;
        }

        public Integer getSEENO() {
            return SEENO;
        }

        public String getSEXNAME() {
            return SEXNAME;
        }

        public String getSEX_CODE() {
            return SEX_CODE;
        }

        public Integer getStop_flg() {
            return stop_flg;
        }

        public String getTRANS_TYPE() {
            return TRANS_TYPE;
        }

        public String getVALID_FLAG() {
            return VALID_FLAG;
        }
    }
}
