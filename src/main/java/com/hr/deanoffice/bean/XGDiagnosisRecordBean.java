/*
 * Holds one record's clinic, department, doctor and registration date plus a nested list of
 * EmrDataBean entries with three text fields each; all values are read-only here and stay null
 * unless filled reflectively.
 */
package com.hr.deanoffice.bean;

import java.util.List;

//诊断记录参数实体
public class XGDiagnosisRecordBean {

    private String clinicCode;
    private String deptCode;
    private String deptName;
    private String docName;
    private List<EmrDataBean> emrData;
    private String regDate;

    public String getClinicCode() {
        return clinicCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDocName() {
        return docName;
    }

    /**
     * Returns the stored list reference, so it may be null when absent, and edits a caller makes
     * to it change this record.
     */
    public List<EmrDataBean> getEmrData() {
        return emrData;
    }

    public String getRegDate() {
        return regDate;
    }

    public static class EmrDataBean {

        private String bllsh0;
        private String blmc00;
        private String blzlx0;

        public String getBllsh0() {
            return bllsh0;
        }

        public String getBlmc00() {
            return blmc00;
        }

        public String getBlzlx0() {
            return blzlx0;
        }
    }
}
