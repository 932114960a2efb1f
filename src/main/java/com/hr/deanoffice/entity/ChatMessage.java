/*
 * Holds one chat message as a plain mutable record: who sent it to whom, when, its text or media
 * file locations, and its read, sent and withdrawn state. Every field has a getter and setter, and
 * nothing is checked or derived. Callers fill it either through the six-argument constructor or
 * field by field after the no-argument one. Several accessors are named differently from the field
 * they wrap, so trace a value by accessor name as well as field name. Being Serializable, a whole
 * message can be put into an Intent extra or a Bundle.
 */
package com.hr.deanoffice.entity;

import java.io.Serializable;

/**
 * One message of a one-to-one chat, as stored by MessageDao (per conversation key: partner + user id) and shown by ChatAdapter;
 * relationUser is the conversation partner.
 */
public class ChatMessage implements Serializable {

    /**
     * Boxed Long, so it stays null until setId assigns it, which tells an unassigned id apart from
     * id 0.
     */
    private Long id;
    private String msgId;
    private String fromUser;
    private String toUser;
    private String relationUser;
    private String fromName;
    private String toName;
    /**
     * Read and written through getSendTime and setSendTime; it stays 0 when the no-argument
     * constructor is used.
     */
    private long time;
    private String content;
    private String msgType;
    private String status;
    private String filePath;
    private String compressPath;
    private String urlPath;
    private String fileName;
    /**
     * Kept as text, so a size held here is neither parsed nor checked by this class.
     */
    private String fileSize;
    private String fileInfo;
    private String conversationKey;
    private String ownerAccount;
    private String fromPic;
    /**
     * Set only by the six-argument constructor or setRead; false otherwise.
     */
    private boolean read;
    private boolean mine;
    private boolean media;
    /**
     * A boxed Boolean, unlike the other flags, so it has three states. getWithdrawn returns null
     * until setWithdrawn is called, and unboxing it without a null check throws
     * NullPointerException.
     */
    private Boolean withdrawn;
    private boolean received;
    private String messageFlag;

    /**
     * Leaves every reference field null and every flag false or 0, ready to be filled one field at
     * a time with setters.
     */
    public ChatMessage() {
    }

    /** A message from fromUser to toUser at time; relationUser is the peer of the conversation. */
    public ChatMessage(String fromUser, String toUser, long time, String content, String relationUser, boolean read) {
        this.fromUser = fromUser;
        this.toUser = toUser;
        this.relationUser = relationUser;
        this.time = time;
        this.content = content;
        this.read = read;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getRelationUser() {
        return relationUser;
    }

    public void setRelationUser(String relationUser) {
        this.relationUser = relationUser;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    /**
     * Reads the toName field; setDisplayName writes the same field.
     */
    public String getDisplayName() {
        return toName;
    }

    public void setDisplayName(String toName) {
        this.toName = toName;
    }

    /**
     * Wraps the time field that the constructor also sets.
     */
    public long getSendTime() {
        return time;
    }

    public void setSendTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * Wraps the status field.
     */
    public String getSendStatus() {
        return status;
    }

    public void setSendStatus(String status) {
        this.status = status;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * Wraps the urlPath field, which is separate from filePath and compressPath.
     */
    public String getWebUrl() {
        return urlPath;
    }

    public void setWebUrl(String urlPath) {
        this.urlPath = urlPath;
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

    public String getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(String fileInfo) {
        this.fileInfo = fileInfo;
    }

    public String getConversationKey() {
        return conversationKey;
    }

    public void setConversationKey(String conversationKey) {
        this.conversationKey = conversationKey;
    }

    public String getOwnerAccount() {
        return ownerAccount;
    }

    public void setOwnerAccount(String ownerAccount) {
        this.ownerAccount = ownerAccount;
    }

    public String getFromPic() {
        return fromPic;
    }

    public void setFromPic(String fromPic) {
        this.fromPic = fromPic;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public boolean isMedia() {
        return media;
    }

    public void setMedia(boolean media) {
        this.media = media;
    }

    public Boolean getWithdrawn() {
        return withdrawn;
    }

    public void setWithdrawn(Boolean withdrawn) {
        this.withdrawn = withdrawn;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public String getMessageFlag() {
        return messageFlag;
    }

    public void setMessageFlag(String messageFlag) {
        this.messageFlag = messageFlag;
    }

}
