package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * The answer to saving a prescription template or prescription: its id, serial number and the server's message.
 */
public class XOSaveCFTemplateBean implements Serializable {

    private String id;
    private String serialNo;
    private String resMsg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
