package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * The answer to saving a medical-record template: its id and the server's message.
 */
public class XOSaveBLTemplateBean implements Serializable {

    private String id;
    private String resMsg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }
}
