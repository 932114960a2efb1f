/*
 * Models a consultation record in two parts: a VoBean with request-level patient and consultation
 * details, and a list of ListBean entries. Each ListBean entry carries its own department,
 * specialist, diagnosis, disposal and time strings, plus an int type and a boolean switch flag.
 * Both parts are reached only through getList and getVo and are null until set. The setters store
 * the given references, so the caller and the model share the same list and VoBean instances.
 */
package com.hr.deanoffice.bean;

import java.util.List;

public class ConsultationRecordModel {
    /**
     * Null until setList is called. setList stores the given reference, so later changes to that
     * list are visible through getList.
     */
    private List<ListBean> list;
    private VoBean vo;

    /**
     * One entry of the record list. Every text field is kept exactly as received; type and
     * isSwitch are the only non-text fields.
     */
    public static class ListBean {
        private String checkResult;
        private String consultationTime;
        private String deptName;
        private String diagnosis;
        private String dispose;
        private String docReglevlName;
        private String mainCondition;
        private String specialistsCode;
        private String specialistsName;
        /**
         * Plain int with no range check. It is 0 when never set, so a real value of 0 cannot be
         * told apart from an unset one.
         */
        private int type;
        /**
         * Starts false, and setSwitch is the only way to change it. Its accessor is named isSwitch
         * rather than getIsSwitch, following the JavaBean pattern for booleans.
         */
        private boolean isSwitch = false;

        public String getCheckResult() {
            return this.checkResult;
        }

        public String getConsultationTime() {
            return this.consultationTime;
        }

        public String getDeptName() {
            return this.deptName;
        }

        public String getDiagnosis() {
            return this.diagnosis;
        }

        public String getDispose() {
            return this.dispose;
        }

        public String getDocReglevlName() {
            return this.docReglevlName;
        }

        public String getMainCondition() {
            return this.mainCondition;
        }

        public String getSpecialistsCode() {
            return this.specialistsCode;
        }

        public String getSpecialistsName() {
            return this.specialistsName;
        }

        public int getType() {
            return this.type;
        }

        public boolean isSwitch() {
            return this.isSwitch;
        }

        public void setCheckResult(String checkResult) {
            this.checkResult = checkResult;
        }

        public void setConsultationTime(String consultationTime) {
            this.consultationTime = consultationTime;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public void setDispose(String dispose) {
            this.dispose = dispose;
        }

        public void setDocReglevlName(String docReglevlName) {
            this.docReglevlName = docReglevlName;
        }

        public void setMainCondition(String mainCondition) {
            this.mainCondition = mainCondition;
        }

        public void setSpecialistsCode(String specialistsCode) {
            this.specialistsCode = specialistsCode;
        }

        public void setSpecialistsName(String specialistsName) {
            this.specialistsName = specialistsName;
        }

        public void setSwitch(boolean isSwitch) {
            this.isSwitch = isSwitch;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Request-level details of the record. Every field is a String, including age and all the
     * dates, so no parsing or time-zone handling happens here and format checks fall to callers.
     */
    public static class VoBean {
        private String age;
        private String applyDate;
        private String applyDocName;
        private String clinicCode;
        private String comprehensiveDate;
        private String consultationDate;
        private String consultationDeptName;
        private String consultationPurposes;
        private String currentDiagnostic;
        private String id;
        private String mainDiagnostic;
        private String name;
        private String secondaryDiagnostic;
        private String sexCode;
        private String specialistsName;
        private String theIllness;
        private String treatmentMeasures;
        private String treatmentScheme;

        public String getAge() {
            return this.age;
        }

        public String getApplyDate() {
            return this.applyDate;
        }

        public String getApplyDocName() {
            return this.applyDocName;
        }

        public String getClinicCode() {
            return this.clinicCode;
        }

        public String getComprehensiveDate() {
            return this.comprehensiveDate;
        }

        public String getConsultationDate() {
            return this.consultationDate;
        }

        public String getConsultationDeptName() {
            return this.consultationDeptName;
        }

        public String getConsultationPurposes() {
            return this.consultationPurposes;
        }

        public String getCurrentDiagnostic() {
            return this.currentDiagnostic;
        }

        public String getId() {
            return this.id;
        }

        public String getMainDiagnostic() {
            return this.mainDiagnostic;
        }

        public String getName() {
            return this.name;
        }

        public String getSecondaryDiagnostic() {
            return this.secondaryDiagnostic;
        }

        public String getSexCode() {
            return this.sexCode;
        }

        public String getSpecialistsName() {
            return this.specialistsName;
        }

        public String getTheIllness() {
            return this.theIllness;
        }

        public String getTreatmentMeasures() {
            return this.treatmentMeasures;
        }

        public String getTreatmentScheme() {
            return this.treatmentScheme;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public void setApplyDocName(String applyDocName) {
            this.applyDocName = applyDocName;
        }

        public void setClinicCode(String clinicCode) {
            this.clinicCode = clinicCode;
        }

        public void setComprehensiveDate(String comprehensiveDate) {
            this.comprehensiveDate = comprehensiveDate;
        }

        public void setConsultationDate(String consultationDate) {
            this.consultationDate = consultationDate;
        }

        public void setConsultationDeptName(String consultationDeptName) {
            this.consultationDeptName = consultationDeptName;
        }

        public void setConsultationPurposes(String consultationPurposes) {
            this.consultationPurposes = consultationPurposes;
        }

        public void setCurrentDiagnostic(String currentDiagnostic) {
            this.currentDiagnostic = currentDiagnostic;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMainDiagnostic(String mainDiagnostic) {
            this.mainDiagnostic = mainDiagnostic;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSecondaryDiagnostic(String secondaryDiagnostic) {
            this.secondaryDiagnostic = secondaryDiagnostic;
        }

        public void setSexCode(String sexCode) {
            this.sexCode = sexCode;
        }

        public void setSpecialistsName(String specialistsName) {
            this.specialistsName = specialistsName;
        }

        public void setTheIllness(String theIllness) {
            this.theIllness = theIllness;
        }

        public void setTreatmentMeasures(String treatmentMeasures) {
            this.treatmentMeasures = treatmentMeasures;
        }

        public void setTreatmentScheme(String treatmentScheme) {
            this.treatmentScheme = treatmentScheme;
        }
    }

    /**
     * Returns the stored list itself, not a copy, and may return null.
     */
    public List<ListBean> getList() {
        return this.list;
    }

    public VoBean getVo() {
        return this.vo;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Replaces the whole VoBean reference; passing null clears it.
     */
    public void setVo(VoBean voBean) {
        this.vo = voBean;
    }
}
