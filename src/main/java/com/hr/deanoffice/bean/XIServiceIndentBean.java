/*
 * Read-only pair of ids for one entry, both null unless filled reflectively.
 */
package com.hr.deanoffice.bean;

//服务订单接口
public class XIServiceIndentBean {

    private String contentId;
    private String id;

    public String getContentId() {
        return contentId;
    }

    public String getId() {
        return id;
    }
}
