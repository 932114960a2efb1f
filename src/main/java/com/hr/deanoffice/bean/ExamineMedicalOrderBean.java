/*
 * Models one doctor's list of patients for examination orders: the doctor's code and name at the
 * top level and a list of PatientListBean entries under it. Both classes expose getters only, so
 * no setter in this code fills their private fields. getPatientList returns the stored list
 * reference itself, which is null if no list was supplied.
 */
package com.hr.deanoffice.bean;

import java.util.List;

/**
 * <p>检查医嘱对象</p>
 */
public class ExamineMedicalOrderBean {
    private String doctCode;
    private String doctName;
    private List<PatientListBean> patientList;

    public String getDoctCode() {
        return doctCode;
    }

    public String getDoctName() {
        return doctName;
    }

    public List<PatientListBean> getPatientList() {
        return patientList;
    }

    /**
     * Each patient entry carries its own doctCode and doctName besides the outer ones, and nothing
     * here checks that the two match.
     */
    public static class PatientListBean {

        private String age;
        private String caseNo;
        private String cliniCode;
        private String diagnoseDate;
        private String diagnoseType;
        private String doctCode;
        private String doctName;
        private String patientName;
        private String sex;

        public String getAge() {
            return age;
        }

        public String getCaseNo() {
            return caseNo;
        }

        public String getCliniCode() {
            return cliniCode;
        }

        public String getDiagnoseDate() {
            return diagnoseDate;
        }

        public String getDiagnoseType() {
            return diagnoseType;
        }

        public String getDoctCode() {
            return doctCode;
        }

        public String getDoctName() {
            return doctName;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getSex() {
            return sex;
        }
    }
}
