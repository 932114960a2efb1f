/*
 * Holds one row of a conversation list as a plain mutable record, with a getter and setter per
 * field and no checks. The same object carries the stored data (ids, time, last content, names,
 * photo, draft, pin order, unread mark) together with flags such as checked, selected, selectMode
 * and editState. Several accessors are named differently from the field they wrap, so trace a
 * value by accessor name as well as field name.
 */
package com.hr.deanoffice.entity;

import java.io.Serializable;

/**
 * One row of the conversation list (the message tab): a chat with a friend, a work group, or a
 * business reminder, with its last message, unread mark, draft and pin order. Stored by
 * ChatDbManager.
 */
public class MessageRecord implements Serializable {

    /**
     * Boxed Long, null until setId assigns it; recordId and targetId are separate String ids.
     */
    private Long id;
    private String recordId;
    private String targetId;
    private String msgType;
    private String userId;
    private String sessionId;
    /**
     * A long that stays 0 until setTime is called.
     */
    private long time;
    private String content;
    private String name;
    private String title;
    /**
     * Wrapped by getGroupName and setGroupName.
     */
    private String subject;
    /**
     * Wrapped by getAvatar and setAvatar.
     */
    private String photo;
    /**
     * read is a boolean, while unread below is a String. The two are set independently, and
     * nothing here keeps them in step.
     */
    private boolean read;
    /**
     * Wrapped by getDraftText and setDraftText; it is null until set.
     */
    private String draft;
    /**
     * topOrder and topState are ints that read 0 until set.
     */
    private int topOrder;
    private int topState;
    /**
     * Wrapped by getCreateUser and setCreateUser.
     */
    private String owner;
    /**
     * Kept as text, so any count stored here has to be parsed by whoever reads it.
     */
    private String unread;
    /**
     * Wrapped by getFromName and setFromName.
     */
    private String sender;
    private String toUser;
    private String linkId;
    private String flag;
    /**
     * Wrapped by getInfoType and setInfoType.
     */
    private String noticeType;
    /**
     * A plain int, 0 until setViewType is called.
     */
    private int viewType;
    private String subTitle;
    private String extra;
    private String remark;
    private String chatType;
    /**
     * Wrapped by getSendStatus and setSendStatus.
     */
    private String status;
    private boolean sent;
    private boolean visible;
    private boolean synced;
    private boolean checked;
    private boolean selected;
    private int selectMode;
    private int editState;
    private boolean newMessage;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroupName() {
        return subject;
    }

    public void setGroupName(String subject) {
        this.subject = subject;
    }

    public String getAvatar() {
        return photo;
    }

    public void setAvatar(String photo) {
        this.photo = photo;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getDraftText() {
        return draft;
    }

    public void setDraftText(String draft) {
        this.draft = draft;
    }

    public int getTopOrder() {
        return topOrder;
    }

    public void setTopOrder(int topOrder) {
        this.topOrder = topOrder;
    }

    public int getTopState() {
        return topState;
    }

    public void setTopState(int topState) {
        this.topState = topState;
    }

    public String getCreateUser() {
        return owner;
    }

    public void setCreateUser(String owner) {
        this.owner = owner;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getFromName() {
        return sender;
    }

    public void setFromName(String sender) {
        this.sender = sender;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInfoType() {
        return noticeType;
    }

    public void setInfoType(String noticeType) {
        this.noticeType = noticeType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getSendStatus() {
        return status;
    }

    public void setSendStatus(String status) {
        this.status = status;
    }

    public boolean isSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public int getEditState() {
        return editState;
    }

    public void setEditState(int editState) {
        this.editState = editState;
    }

    public boolean isNewMessage() {
        return newMessage;
    }

    public void setNewMessage(boolean newMessage) {
        this.newMessage = newMessage;
    }

}
