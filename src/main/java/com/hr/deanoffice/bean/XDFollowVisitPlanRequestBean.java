/*
 * Carries one follow-up plan row with schedule, questionnaire, plan type, status, staff and
 * patient details. It is Serializable, so it can be passed along whole. Several coded values come
 * as code-and-name pairs, e.g. planType with planTypeName and planCron with planCronName. Fields
 * are read through getters only and start null.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * 随访计划列表
 */
public class XDFollowVisitPlanRequestBean implements Serializable {

    /**
     * followupTime, planStartDate and planEndDate are plain Strings. This class does no date
     * parsing or ordering.
     */
    private String followupTime;
    private String planStartDate;
    private String planEndDate;
    private String planCron;
    private String planCronName;
    private String questionnaire;
    private String questionnaireName;
    private String planType;
    private String planTypeName;
    private String planName;
    private String planStatusCode;
    /**
     * planExecType, patientSex and patientAge are boxed Integers, so a missing value is null.
     * Compare them with equals, or check for null before unboxing.
     */
    private Integer planExecType;
    private String id;
    private String emplName;
    private String emplCode;
    private String planRemind;
    private String patientName;
    private Integer patientSex;
    private String patientSexName;
    private Integer patientAge;
    /**
     * idcardNo, inpatientNo and patientIdentitycard are separate identifiers with their own
     * getters, and none is derived from another.
     */
    private String idcardNo;
    private String inpatientNo;
    private String planStatusName;
    private String patientIdentitycard;

    public String getEmplCode() {
        return emplCode;
    }

    public String getEmplName() {
        return emplName;
    }

    public String getFollowupTime() {
        return followupTime;
    }

    public String getId() {
        return id;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public String getInpatientNo() {
        return inpatientNo;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public String getPatientIdentitycard() {
        return patientIdentitycard;
    }

    public String getPatientName() {
        return patientName;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public String getPatientSexName() {
        return patientSexName;
    }

    public String getPlanCron() {
        return planCron;
    }

    public String getPlanCronName() {
        return planCronName;
    }

    public String getPlanEndDate() {
        return planEndDate;
    }

    public Integer getPlanExecType() {
        return planExecType;
    }

    public String getPlanExecTypeName() {
        return planStatusName;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanRemind() {
        return planRemind;
    }

    public String getPlanStartDate() {
        return planStartDate;
    }

    public String getPlanStatusCode() {
        return planStatusCode;
    }

    public String getPlanType() {
        return planType;
    }

    public String getPlanTypeName() {
        return planTypeName;
    }

    public String getQuestionnaire() {
        return questionnaire;
    }

    public String getQuestionnaireName() {
        return questionnaireName;
    }
}
