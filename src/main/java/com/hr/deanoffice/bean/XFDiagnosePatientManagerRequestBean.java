/*
 * Wraps a total and a list of patient rows. Each row Bean holds patient identity fields: name, ID
 * number, card number, birthday, sex code and name, phone and address. It also holds the clinic
 * and schedule context: clinic code, schema number, department, doctor, registration level,
 * registration date, noon and visit-noon codes and names, visit time, and begin and end times. It
 * carries two ordering numbers and validity, delete and stop flags as well. Getters return fields
 * unchanged, and there are no setters.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;
import java.util.List;

public class XFDiagnosePatientManagerRequestBean implements Serializable {

    /**
     * A primitive int with no getter, so it reads 0 when never written and can be read only inside
     * this class.
     */
    private int total;
    /**
     * rows stays null unless it is assigned from outside, so check it before iterating.
     */
    private List<Bean> rows;

    public List<Bean> getRows() {
        return rows;
    }

    public static class Bean {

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
        private String IDENNO;
        private String NAME;
        private String NOON_CODE;
        private String NOON_NAME;
        /**
         * ORDER_NO and SEENO are primitive ints, so an unset value reads 0 and 0 cannot tell a
         * real zero from a missing value. XFPatientHandoverManagerRequestBean uses Integer for the
         * same fields, which reads null instead.
         */
        private int ORDER_NO;
        private String REGLEVL_CODE;
        private String REGLEVL_NAME;
        private String REG_DATE;
        private String RELA_PHONE;
        private String SCHEMA_NO;
        private int SEENO;
        private String SEXNAME;
        private String SEX_CODE;
        private String VALID_FLAG;
        /**
         * VASIT_NOON_CODE and VASIT_NOON_NAME are kept apart from NOON_CODE and NOON_NAME, and
         * nothing here relates the two pairs.
         */
        private String VASIT_NOON_CODE;
        private String VASIT_NOON_NAME;
        private String VISIT_TIME;
        private String YNREGCHRG;
        /**
         * The flags are primitive ints here, so an unset flag reads 0 rather than null, unlike the
         * Integer flags of the handover row bean.
         */
        private int del_flg;
        private int stop_flg;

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

        public int getDel_flg() {
            return del_flg;
        }

        public String getEND_TIME() {
            return END_TIME;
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

        public int getORDER_NO() {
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

        public int getSEENO() {
            return SEENO;
        }

        public String getSEXNAME() {
            return SEXNAME;
        }

        public String getSEX_CODE() {
            return SEX_CODE;
        }

        public int getStop_flg() {
            return stop_flg;
        }

        public String getVALID_FLAG() {
            return VALID_FLAG;
        }

        public String getVASIT_NOON_CODE() {
            return VASIT_NOON_CODE;
        }

        public String getVASIT_NOON_NAME() {
            return VASIT_NOON_NAME;
        }

        public String getVISIT_TIME() {
            return VISIT_TIME;
        }

        public String getYNREGCHRG() {
            return YNREGCHRG;
        }
    }
}
