/*
 * Describes one area's filter group: AREA_CODE, AREA_NAME, a total count held as a String, and a
 * list of ItemBean rows. Each row names a doctor, a department and a visit date. Only
 * ItemBean.cType can be changed, through setcType; every other field is read-only here. Nothing
 * ties total to list.size(): the sample shows 4 and 4, but that agreement comes from the data, not
 * from this class.
 */
package com.hr.deanoffice.bean;

import java.util.List;

/**
 * 工作台今日就诊医生信息筛选 条件 园区，医生， 科室
 */
public class XCPersonGoPostConditionRequestBean {

    /**
     * AREA_CODE : 1
     * list : [{"AREA_CODE":"1","cType":1,"DOCT_NAME":"1","DEPT_NAME":"1","DEPT_CODE":"1","SEE_DATE":"1","DOCT_CODE":"1","AREA_NAME":"1"},{"AREA_CODE":"1","cType":1,"DOCT_NAME":"2","DEPT_NAME":"2","DEPT_CODE":"2","SEE_DATE":"2","DOCT_CODE":"2","AREA_NAME":"2"},{"AREA_CODE":"1","cType":1,"DOCT_NAME":"3","DEPT_NAME":"3","DEPT_CODE":"3","SEE_DATE":"3","DOCT_CODE":"3","AREA_NAME":"3"},{"AREA_CODE":"1","cType":1,"DOCT_NAME":"4","DEPT_NAME":"4","DEPT_CODE":"4","SEE_DATE":"4","DOCT_CODE":"4","AREA_NAME":"4"}]
     * total : 4
     * AREA_NAME : 1
     */

    private String AREA_CODE;
    private String total;
    private String AREA_NAME;
    private List<ItemBean> list;

    public String getAREA_CODE() {
        return AREA_CODE;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public List<ItemBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    /**
     * This is a non-static inner class, so constructing one outside the outer class needs an
     * enclosing instance.
     */
    public class ItemBean {
        /**
         * AREA_CODE : 1
         * cType : 1
         * DOCT_NAME : 1
         * DEPT_NAME : 1
         * DEPT_CODE : 1
         * SEE_DATE : 1
         * DOCT_CODE : 1
         * AREA_NAME : 1
         */

        private String AREA_CODE;
        /**
         * cType is the one writable field, a primitive int that defaults to 0. Its accessors are
         * getcType and setcType, so the JavaBeans property name derived from them stays cType.
         */
        private int cType;
        private String DOCT_NAME;
        private String DEPT_NAME;
        private String DEPT_CODE;
        private String SEE_DATE;
        private String DOCT_CODE;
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

        public int getcType() {
            return cType;
        }

        public void setcType(int cType) {
            this.cType = cType;
        }
    }
}
