package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * The answer to deleting a medical-record template: the server's message.
 */
public class XODeleteBLTemplateBean implements Serializable {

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
