package com.hr.deanoffice.bean;

/**
 * The answer to deleting a medical-record template: the server's message.
 */
public class XODeleteBLTemplateBean extends XJSaveReportReadBean {
}
