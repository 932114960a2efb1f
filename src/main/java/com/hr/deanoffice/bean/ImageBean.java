/*
 * Describes one picture by several paths and names (compressed path, local original path, URL
 * path, picture name, file name) plus an int type; each field is a plain get/set pair and toString
 * prints all six.
 */
package com.hr.deanoffice.bean;

/**
 * 类描述：  图片实体
 */
public class ImageBean {
    private String compressPath; //压缩后的图片路径
    private String localPath;//原图本地路径
    private String picName;//图片名称
    private String urlPath;
    /**
     * type is a bare int whose values this class gives no meaning to; it is 0 until setType is
     * called.
     */
    private int type;
    private String fileName;

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    /**
     * Builds a readable dump of every field, quoting the string fields, so a null path shows as
     * 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "ImageBean{" +
                "compressPath='" + compressPath + '\'' +
                ", localPath='" + localPath + '\'' +
                ", picName='" + picName + '\'' +
                ", urlPath='" + urlPath + '\'' +
                ", type=" + type +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}
