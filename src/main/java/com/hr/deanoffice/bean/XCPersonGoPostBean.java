/*
 * Groups one statistics date with two lists: per-area totals in AreaInfoBean and per-doctor rows
 * in EmplInfoBean. Rows in both lists carry AREA_CODE and AREA_NAME, the values that link a doctor
 * to an area total. All fields have getters only and start null.
 */
package com.hr.deanoffice.bean;

import java.util.List;

/**
 * @desc 工作台今日就诊医生信息
 */
public class XCPersonGoPostBean {

    private String stat_date;
    private List<AreaInfoBean> areaInfoList;
    private List<EmplInfoBean> emplInfoList;

    public List<AreaInfoBean> getAreaInfoList() {
        return areaInfoList;
    }

    public List<EmplInfoBean> getEmplInfoList() {
        return emplInfoList;
    }

    public String getStat_date() {
        return stat_date;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * XCPersonGoPostBean. Creating one needs an outer instance, written as outer.new
     * AreaInfoBean().
     */
    public class AreaInfoBean {
        /**
         * AREA_CODE : 1
         * total : 1
         * AREA_NAME : 1
         */

        private String AREA_CODE;
        /**
         * total is a String, so adding area totals together means parsing each value first.
         */
        private String total;
        private String AREA_NAME;

        public String getAREA_CODE() {
            return AREA_CODE;
        }

        public String getAREA_NAME() {
            return AREA_NAME;
        }

        public String getTotal() {
            return total;
        }
    }

    /**
     * EmplInfoBean is also a non-static inner class and needs an enclosing instance in the same
     * way.
     */
    public class EmplInfoBean {
        /**
         * AREA_CODE : 1
         * DOCT_NAME : 1
         * DEPT_NAME : 1
         * DEPT_CODE : 1
         * SEE_DATE : 1
         * DOCT_CODE : 1
         * STAT_DATE : 1
         * AREA_NAME : 1
         */

        private String AREA_CODE;
        private String DOCT_NAME;
        private String DEPT_NAME;
        private String DEPT_CODE;
        private String SEE_DATE;
        private String DOCT_CODE;
        /**
         * Each row repeats STAT_DATE next to the outer stat_date, and nothing here checks that the
         * two match.
         */
        private String STAT_DATE;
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

        public String getSEE_DATE() {
            return SEE_DATE;
        }

        public String getSTAT_DATE() {
            return STAT_DATE;
        }
    }
}
