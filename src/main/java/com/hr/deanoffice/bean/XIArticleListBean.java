/*
 * Read-only id and title pair for one list entry, both null unless filled reflectively.
 */
package com.hr.deanoffice.bean;

//健教列表信息
public class XIArticleListBean {

    private String infoId;
    private String infoTitle;

    public String getInfoId() {
        return infoId;
    }

    public String getInfoTitle() {
        return infoTitle;
    }
}
