package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * The answer to saving a report reply: the reply's id and the server's message. Other saves and deletes
 * answer the same and extend it.
 */
public class XJSaveReportReadBean implements Serializable {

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
