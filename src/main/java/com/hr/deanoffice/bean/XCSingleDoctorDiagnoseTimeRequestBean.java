/*
 * Carries one area's per-doctor figures: AREA_CODE, AREA_NAME, a String total KZRCR, and a list of
 * ListBean rows naming doctor and department with KZRC and KZRCR values. It has the same shape as
 * the single-disease report, with doctor and department columns in place of ICD_NAME. Only cType
 * has a setter; every other field is read-only here and starts null.
 */
package com.hr.deanoffice.bean;

import java.util.List;

/**
 * 科室医生人均接诊时长
 */
public class XCSingleDoctorDiagnoseTimeRequestBean {

    /**
     * AREA_CODE : 5
     * list : [{"AREA_CODE":"4","cType":1,"DOCT_NAME":"4","DEPT_NAME":"4","DEPT_CODE":"4","KZRCR":"4","DOCT_CODE":"4","KZRC":4444,"AREA_NAME":"4"},{"AREA_CODE":"5","cType":1,"DOCT_NAME":"5","DEPT_NAME":"5","DEPT_CODE":"5","KZRCR":"5","DOCT_CODE":"5","KZRC":5555,"AREA_NAME":"5"}]
     * KZRCR : 20000
     * AREA_NAME : 5
     */

    private String AREA_CODE;
    private String KZRCR;
    private String AREA_NAME;
    private List<ListBean> list;

    public String getAREA_CODE() {
        return AREA_CODE;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public String getKZRCR() {
        return KZRCR;
    }

    public List<ListBean> getList() {
        return list;
    }


    /**
     * This is a static nested class, so rows need no enclosing instance, unlike the inner classes
     * of XCPersonGoPostBean.
     */
    public static class ListBean {
        /**
         * AREA_CODE : 4
         * cType : 1
         * DOCT_NAME : 4
         * DEPT_NAME : 4
         * DEPT_CODE : 4
         * KZRCR : 4
         * DOCT_CODE : 4
         * KZRC : 4444
         * AREA_NAME : 4
         */

        private String AREA_CODE;
        private int cType;
        private String DOCT_NAME;
        private String DEPT_NAME;
        private String DEPT_CODE;
        private String KZRCR;
        private String DOCT_CODE;
        /**
         * KZRC is an Integer, so a missing value is null. Assigning it to an int then throws
         * NullPointerException. In the sample, KZRC 4444 sits beside KZRCR "4".
         */
        private Integer KZRC;
        private String AREA_NAME;

        public String getAREA_CODE() {
            return AREA_CODE;
        }

        public String getAREA_NAME() {
            return AREA_NAME;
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

        public Integer getKZRC() {
            return KZRC;
        }

        public String getKZRCR() {
            return KZRCR;
        }

        public int getcType() {
            return cType;
        }

        public void setcType(int cType) {
            this.cType = cType;
        }
    }
}
