package com.hr.deanoffice.bean;

/**
 * The answer to deleting a prescription template: the server's message.
 */
public class XODeleteCFTemplateBean extends XJSaveReportReadBean {
}
