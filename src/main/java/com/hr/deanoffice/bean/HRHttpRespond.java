package com.hr.deanoffice.bean;

/**
 * A server answer as a whole: resCode, resMsg and the data payload as Gson read it (a map, a list
 * or a plain value).
 */
public class HRHttpRespond {
    private String resCode;
    private String resMsg;
    private Object data;

    public HRHttpRespond() {
    }

    public HRHttpRespond(String resCode, String resMsg, Object data) {
        this.resCode = resCode;
        this.resMsg = resMsg;
        this.data = data;
    }

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public Object getData() {
        return data;
    }
}
