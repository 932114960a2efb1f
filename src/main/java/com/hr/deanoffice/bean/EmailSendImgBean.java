/*
 * Holds one image's name, size and URL as plain strings with getters and setters; nothing is
 * parsed or checked, so the size stays text in whatever form it was set.
 */
package com.hr.deanoffice.bean;

public class EmailSendImgBean {
    private String imgName;
    private String imgSize;
    private String imgUrl;

    public String getImgName() {
        return imgName;
    }

    public String getImgSize() {
        return imgSize;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setImgSize(String imgSize) {
        this.imgSize = imgSize;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
