/*
 * Models a response with a result code and message, two totals MZL and ZYL held as Strings, and a
 * per-area list of DataBean rows whose MZL and ZYL are ints. Every field has a getter and a
 * setter, so the object can be built piece by piece. Nothing here sums the rows into the totals,
 * so the two agree only if the supplier made them agree.
 */
package com.hr.deanoffice.bean;

import java.util.List;

/**
 * 门诊-住院人数
 */
public class XCGardenOutpatientHospitalAmountRequestBean {

    /**
     * data : [{"AREA_CODE":"1","AREA_NAME":"1","MZL":1111,"ZYL":1111},{"AREA_CODE":"2","AREA_NAME":"2","MZL":2222,"ZYL":2222},{"AREA_CODE":"3","AREA_NAME":"3","MZL":3333,"ZYL":3333},{"AREA_CODE":"4","AREA_NAME":"4","MZL":4444,"ZYL":4444}]
     * MZL : 10000
     * resCode : tag00000
     * resMsg : ok
     * ZYL : 10000
     */

    private String MZL;
    private String resCode;
    private String resMsg;
    /**
     * The top-level ZYL is a String while DataBean.ZYL is an int. Comparing a total with a sum of
     * rows therefore needs parsing first, e.g. Integer.parseInt("10000") against
     * 1111+2222+3333+4444 = 11110.
     */
    private String ZYL;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMZL() {
        return MZL;
    }

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public String getZYL() {
        return ZYL;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMZL(String MZL) {
        this.MZL = MZL;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public void setZYL(String ZYL) {
        this.ZYL = ZYL;
    }


    public static class DataBean {
        /**
         * AREA_CODE : 1
         * AREA_NAME : 1
         * MZL : 1111
         * ZYL : 1111
         */

        private String AREA_CODE;
        private String AREA_NAME;
        /**
         * These are primitive ints, so a row without a value reads 0, not null. A genuine zero and
         * a missing value cannot be told apart.
         */
        private int MZL;
        private int ZYL;

        public String getAREA_CODE() {
            return AREA_CODE;
        }

        public String getAREA_NAME() {
            return AREA_NAME;
        }

        public int getMZL() {
            return MZL;
        }

        public int getZYL() {
            return ZYL;
        }

        public void setAREA_CODE(String AREA_CODE) {
            this.AREA_CODE = AREA_CODE;
        }

        public void setAREA_NAME(String AREA_NAME) {
            this.AREA_NAME = AREA_NAME;
        }

        public void setMZL(int MZL) {
            this.MZL = MZL;
        }

        public void setZYL(int ZYL) {
            this.ZYL = ZYL;
        }
    }
}
