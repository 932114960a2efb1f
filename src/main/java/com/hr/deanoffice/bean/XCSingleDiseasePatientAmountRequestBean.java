/*
 * Carries a per-area report: AREA_CODE, AREA_NAME, a total KZRCR held as a String, and ListBean
 * rows that each hold an ICD_NAME with KZRC and KZRCR values. ListBean is a static nested class,
 * so rows can be built without an outer instance. In each row only cType is writable.
 */
package com.hr.deanoffice.bean;

import java.util.List;

/**
 * 单病种人数上报
 */
public class XCSingleDiseasePatientAmountRequestBean {

    /**
     * AREA_CODE : 1
     * list : [{"AREA_CODE":"1","cType":1,"KZRCR":"1","ICD_NAME":"1","KZRC":1111,"AREA_NAME":"1"},{"AREA_CODE":"2","cType":1,"KZRCR":"2","ICD_NAME":"2","KZRC":2112,"AREA_NAME":"2"}]
     * KZRCR : 10000
     * AREA_NAME : 1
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


    public static class ListBean {
        /**
         * AREA_CODE : 1
         * cType : 1
         * KZRCR : 1
         * ICD_NAME : 1
         * KZRC : 1111
         * AREA_NAME : 1
         */

        private String AREA_CODE;
        private int cType;
        private String KZRCR;
        private String ICD_NAME;
        /**
         * KZRC is a boxed Integer and may be null, while the row's KZRCR is a String. The sample
         * pairs KZRC 1111 with KZRCR "1", so the two fields do not hold one number in two types.
         */
        private Integer KZRC;
        private String AREA_NAME;

        public String getAREA_CODE() {
            return AREA_CODE;
        }

        public String getAREA_NAME() {
            return AREA_NAME;
        }

        public String getICD_NAME() {
            return ICD_NAME;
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
