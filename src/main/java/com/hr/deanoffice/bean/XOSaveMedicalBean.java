package com.hr.deanoffice.bean;

/**
 * The answer to saving an online-clinic case record: its id and the server's message.
 */
public class XOSaveMedicalBean extends XJSaveReportReadBean {
}
