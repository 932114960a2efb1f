/*
 * Holds a single message text that callers can set and read back.
 */
package com.hr.deanoffice.bean;

//到结束咨询接口
public class XIEndAdvisoryBean {

    private String resMsg;

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }
}
