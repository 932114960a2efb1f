package com.hr.deanoffice.bean;

/**
 * The answer to auditing a patient's diagnosis: the audit's id and the server's message.
 */
public class XKAuditDiagnoseBean extends XJSaveReportReadBean {
}
