/*
 * Carries a list of rows, each pairing department, employee and level codes with their display
 * names; nothing here assigns the fields, so each value stays null unless filled reflectively.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;
import java.util.List;

//候补医生选择
public class XFReplaceDoctorChoiceRequestBean implements Serializable {

    private List<Bean> rows;

    /**
     * Returns the stored list itself, so it may be null, and changes a caller makes to it show up
     * in this object.
     */
    public List<Bean> getRows() {
        return rows;
    }

    public static class Bean {

        private String LEVL_NAME;
        private String DEPT_CODE;
        private String LEVL_CODE;
        private String EMPL_CODE;
        private String EMPL_NAME;
        private String DEPT_NAME;

        public String getDEPT_CODE() {
            return DEPT_CODE;
        }

        public String getDEPT_NAME() {
            return DEPT_NAME;
        }

        public String getEMPL_CODE() {
            return EMPL_CODE;
        }

        public String getEMPL_NAME() {
            return EMPL_NAME;
        }

        public String getLEVL_CODE() {
            return LEVL_CODE;
        }

        public String getLEVL_NAME() {
            return LEVL_NAME;
        }
    }
}
