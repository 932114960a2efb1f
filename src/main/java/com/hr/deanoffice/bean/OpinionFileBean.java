/*
 * Describes one file by a name and local path given at construction, plus a URL that starts as
 * null and is set only through setFileUrl. It is Serializable, so it can be passed whole through
 * standard Java serialization.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class OpinionFileBean implements Serializable {

    private String fileName;
    private String fileLocalPath;
    private String fileUrl;

    public OpinionFileBean(String fileName, String fileLocalPath) {
        this.fileName = fileName;
        this.fileLocalPath = fileLocalPath;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

}
