/*
 * Carries one chat message as a mutable bean with a getter and setter per field and no other
 * logic. The two constructors fill only six core fields: sender, receiver, type, content, send
 * time and sender's name. The receiver's name, photo, file fields and message id are set
 * afterwards through setters. Being Serializable, a whole message can be passed or stored through
 * Java serialization.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * A chat message as it travels over XMPP: the JSON body of a one-to-one message (text, voice,
 * picture, file, friend request, withdraw notice). from/to are the users' chat names.
 */
public class MessageInfo implements Serializable {

    private String from;
    private String to;
    private String type;
    private String content;
    private long sendTime;
    private String fromname;
    private String toName;
    private String rosterPhoto;
    /**
     * True when the message carries a file; the five file fields below describe that file and stay
     * null until a setter fills them.
     */
    private boolean file;
    private String fileType;
    private String fileName;
    /**
     * Size kept as text, so it is shown or sent as given rather than computed on.
     */
    private String fileSize;
    private String filePath;
    private String fileCompressPath;
    private String msg_uuid;

    /**
     * Leaves every field at its default: null, 0 or false.
     */
    public MessageInfo() {
    }

    /**
     * Passes null as the sender's name, so fromname stays null until setFromname is called.
     */
    public MessageInfo(String from, String to, String type, String content, long sendTime) {
        this(from, to, type, content, sendTime, null);
    }

    /**
     * toName, rosterPhoto, msg_uuid and the file fields keep their defaults, and file stays false
     * even when content names a file.
     */
    public MessageInfo(String from, String to, String type, String content, long sendTime, String fromname) {
        this.from = from;
        this.to = to;
        this.type = type;
        this.content = content;
        this.sendTime = sendTime;
        this.fromname = fromname;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getFromname() {
        return fromname;
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getRosterPhoto() {
        return rosterPhoto;
    }

    public void setRosterPhoto(String rosterPhoto) {
        this.rosterPhoto = rosterPhoto;
    }

    public boolean isFile() {
        return file;
    }

    public void setFile(boolean file) {
        this.file = file;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileCompressPath() {
        return fileCompressPath;
    }

    public void setFileCompressPath(String fileCompressPath) {
        this.fileCompressPath = fileCompressPath;
    }

    public String getMsg_uuid() {
        return msg_uuid;
    }

    public void setMsg_uuid(String msg_uuid) {
        this.msg_uuid = msg_uuid;
    }

}
