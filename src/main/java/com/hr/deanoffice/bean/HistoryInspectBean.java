/*
 * Read-only holder for one examination record: patient identity, name and PatientNamePY, gender,
 * birthday, age with age type, ClinicId and RecordId, department, exam item code and name, exam
 * place, image status, patient source code and name, photo date, register time, report count,
 * server code, UUID, and the two pacspath values. All twenty-three fields are strings, and nothing
 * here writes them, so they stay null until they are filled from outside. Unlike
 * HistoryExamineBean and HistoryOperationBean, it is not Serializable.
 */
package com.hr.deanoffice.bean;

public class HistoryInspectBean {

    private String ClinicId;
    private String DepartmentName;
    private String ExamItemCode;
    private String ExamItemName;
    private String ExamPlace;
    private String ImageStatus;
    private String PatientAge;
    private String PatientAgeType;
    private String PatientBirthday;
    private String PatientGender;
    private String PatientIdentity;
    private String PatientName;
    private String PatientNamePY;

    public String getClinicId() {
        return ClinicId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public String getExamItemCode() {
        return ExamItemCode;
    }

    public String getExamItemName() {
        return ExamItemName;
    }

    public String getExamPlace() {
        return ExamPlace;
    }

    public String getImageStatus() {
        return ImageStatus;
    }

    public String getPacspathToPic() {
        return pacspathToPic;
    }

    public String getPacspathToReport() {
        return pacspathToReport;
    }

    public String getPatientAge() {
        return PatientAge;
    }

    public String getPatientAgeType() {
        return PatientAgeType;
    }

    public String getPatientBirthday() {
        return PatientBirthday;
    }

    public String getPatientGender() {
        return PatientGender;
    }

    public String getPatientIdentity() {
        return PatientIdentity;
    }

    public String getPatientName() {
        return PatientName;
    }

    public String getPatientNamePY() {
        return PatientNamePY;
    }

    public String getPatientSourceCode() {
        return PatientSourceCode;
    }

    public String getPatientSourceName() {
        return PatientSourceName;
    }

    public String getPhotoDate() {
        return PhotoDate;
    }

    public String getRecordId() {
        return RecordId;
    }

    public String getRegisterTime() {
        return RegisterTime;
    }

    public String getReportCount() {
        return ReportCount;
    }

    public String getServerCode() {
        return ServerCode;
    }

    public String getUUID() {
        return UUID;
    }

    private String PatientSourceCode;
    private String PatientSourceName;
    private String PhotoDate;
    private String RecordId;
    private String RegisterTime;
    /**
     * ReportCount is text, so it has to be parsed before it can be used as a number.
     */
    private String ReportCount;
    private String ServerCode;
    /**
     * This field named UUID is a plain String, not java.util.UUID, and nothing here checks its
     * format.
     */
    private String UUID;
    private String pacspathToPic;
    private String pacspathToReport;


}
