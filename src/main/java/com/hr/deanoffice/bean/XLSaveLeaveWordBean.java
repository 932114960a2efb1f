package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * The answer to saving a leave-word reply (or a common phrase): the saved id and the server's message.
 */
public class XLSaveLeaveWordBean implements Serializable {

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
