package com.hr.deanoffice.bean;

/**
 * The answer to saving a medical-record template: its id and the server's message.
 */
public class XOSaveBLTemplateBean extends XJSaveReportReadBean {
}
