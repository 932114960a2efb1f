/*
 * Holds one item's text fields plus two Integer fields; nothing here assigns them, so each stays
 * null unless filled reflectively, and every getter returns its field unchanged.
 */
package com.hr.deanoffice.bean;

//远程药学招募详情
public class XHDrugRecruitInfoBean {

    private String content;
    private String createTime;
    private String emplCode;
    private String emplName;
    private String id;
    private String itemCode;
    private String itemName;
    private String pubTime;
    private String publishEmplName;
    /**
     * The Integer status and its statusName text are stored separately and nothing here keeps them
     * consistent; a null status throws NullPointerException if unboxed to int.
     */
    private Integer status;
    private String statusName;
    private String title;
    /**
     * Boxed as well, so it may be null rather than zero when absent.
     */
    private Integer viewTimes;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmplCode() {
        return emplCode;
    }

    public String getEmplName() {
        return emplName;
    }

    public String getId() {
        return id;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getPublishEmplName() {
        return publishEmplName;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTitle() {
        return title;
    }

    public Integer getViewTimes() {
        return viewTimes;
    }
}
