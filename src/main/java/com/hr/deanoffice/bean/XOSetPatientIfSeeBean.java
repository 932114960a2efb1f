package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * The answer to marking a prescription as seen by the patient: its serial number and the server's message.
 */
public class XOSetPatientIfSeeBean implements Serializable {

    private String serialNo;
    private String resMsg;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }
}
