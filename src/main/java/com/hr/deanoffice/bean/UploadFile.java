package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * A file uploaded for an H5 page (savePic.action): its local name and path, the name the server
 * stored it under, whether it was sent as a picture ("isPic"), and its size when known. Handed back
 * to the page as JSON.
 */
public class UploadFile implements Serializable {
    private String fileName;
    private String filePath;
    private String serverName;
    private String isPic;
    private String fileSize;

    public UploadFile(String fileName, String filePath, String serverName, String isPic) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.serverName = serverName;
        this.isPic = isPic;
    }

    public UploadFile(String fileName, String filePath, String serverName, String isPic, String fileSize) {
        this(fileName, filePath, serverName, isPic);
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getServerName() {
        return serverName;
    }

    public String getIsPic() {
        return isPic;
    }

    public String getFileSize() {
        return fileSize;
    }
}
