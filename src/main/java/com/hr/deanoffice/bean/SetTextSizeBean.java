package com.hr.deanoffice.bean;

/** One preview row of the text-size screen: its text and which side's avatar shows it ("0" the other side). */
public class SetTextSizeBean {

    private String content;
    private String headImg;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
