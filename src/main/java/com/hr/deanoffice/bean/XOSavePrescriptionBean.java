package com.hr.deanoffice.bean;

/**
 * The answer to saving an online-clinic prescription: its id, serial number and the server's message.
 */
public class XOSavePrescriptionBean extends XOSaveCFTemplateBean {
}
