package com.hr.deanoffice.bean;

/**
 * The answer to saving a leave-word reply (or a common phrase): the saved id and the server's message.
 */
public class XLSaveLeaveWordBean extends XJSaveReportReadBean {
}
