/*
 * Holds one chat message's data as a plain mutable bean. It covers sender and recipient fields,
 * content fields, timing and withdrawal state, and person and organisation text such as name, sex,
 * age and dept_name. Each field has a public getter and setter that read or replace it with no
 * checks or conversion, so any value, null included, is stored as given. Because it implements
 * Serializable, Java object serialization can write and read an instance whole, with all its
 * fields.
 */
package com.hr.deanoffice.bean.dbmodel;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every String
 * null, every int and sendTime 0, and withdraw false until setters fill it.
 */
public class IMMessageInfo implements Serializable {
    /**
     * isVisited is a String, not a boolean, so any text is accepted and an unset value is null
     * rather than false.
     */
    private String isVisited;
    /**
     * The accessors for str2 and str4 come last in the class, after the videoType accessors, not
     * beside those for str1, str3 and str5.
     */
    private String str2;
    private String str4;
    private int age;
    private int audioTime;
    private int chatType;
    private int chatViewType;
    private String content;
    private String content1;
    private String content2;
    private int contentType;
    private String dept_name;
    private String doc_title_name;
    private String examName;
    private String fileName;
    private String from;
    private String fromDomainName;
    private String fromId;
    private String fromName;
    private String fromPhoto;
    private String hospital_name;
    private String issueCode;
    private String main_title;
    private String msgId;
    private String msg_menu_name;
    private String name;
    private String ordersListNo;
    private String registerId;
    /**
     * sendTime is a long while withdrawTime is a String, so a caller comparing the two must
     * convert one of them first.
     */
    private long sendTime;
    private String sex;
    private String str1;
    private String str3;
    private String str5;
    private String to;
    private String toDomainName;
    private String toId;
    private String toName;
    private String toPhoto;
    private String withdrawTime;
    /**
     * withdraw and withdrawTime are independent: setting one never touches the other, so an
     * instance can hold withdraw true with a null withdrawTime.
     */
    private boolean withdraw;
    private String fileSize;
    /**
     * msg_type is a String while contentType, chatType, chatViewType and videoType are ints, and
     * nothing here checks one against another.
     */
    private String msg_type;
    private int videoType;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getChatViewType() {
        return chatViewType;
    }

    public void setChatViewType(int chatViewType) {
        this.chatViewType = chatViewType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * Under JavaBeans naming, snake_case accessors such as getDept_name expose the property as
     * "dept_name", so tools that go by property names see the underscore form.
     */
    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getDoc_title_name() {
        return doc_title_name;
    }

    public void setDoc_title_name(String doc_title_name) {
        this.doc_title_name = doc_title_name;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFromDomainName() {
        return fromDomainName;
    }

    public void setFromDomainName(String fromDomainName) {
        this.fromDomainName = fromDomainName;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromPhoto() {
        return fromPhoto;
    }

    public void setFromPhoto(String fromPhoto) {
        this.fromPhoto = fromPhoto;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getIssueCode() {
        return issueCode;
    }

    public void setIssueCode(String issueCode) {
        this.issueCode = issueCode;
    }

    public String getMain_title() {
        return main_title;
    }

    public void setMain_title(String main_title) {
        this.main_title = main_title;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsg_menu_name() {
        return msg_menu_name;
    }

    public void setMsg_menu_name(String msg_menu_name) {
        this.msg_menu_name = msg_menu_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrdersListNo() {
        return ordersListNo;
    }

    public void setOrdersListNo(String ordersListNo) {
        this.ordersListNo = ordersListNo;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    /**
     * getSendTime returns 0 when setSendTime was never called, so 0 cannot be told apart from an
     * explicitly stored 0.
     */
    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStr1() {
        return str1;
    }

    public void setStr1(String str1) {
        this.str1 = str1;
    }

    public String getStr3() {
        return str3;
    }

    public void setStr3(String str3) {
        this.str3 = str3;
    }

    public String getStr5() {
        return str5;
    }

    public void setStr5(String str5) {
        this.str5 = str5;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getToDomainName() {
        return toDomainName;
    }

    public void setToDomainName(String toDomainName) {
        this.toDomainName = toDomainName;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToPhoto() {
        return toPhoto;
    }

    public void setToPhoto(String toPhoto) {
        this.toPhoto = toPhoto;
    }

    public String getWithdrawTime() {
        return withdrawTime;
    }

    public void setWithdrawTime(String withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    /**
     * Under JavaBeans naming, the boolean getter uses the "is" prefix, so the property is
     * "withdraw". The String field isVisited keeps a "get" prefix (getIsVisited), so its property
     * is "isVisited".
     */
    public boolean isWithdraw() {
        return withdraw;
    }

    public void setWithdraw(boolean withdraw) {
        this.withdraw = withdraw;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getStr2() {
        return str2;
    }

    public void setStr2(String str2) {
        this.str2 = str2;
    }

    public String getStr4() {
        return str4;
    }

    public void setStr4(String str4) {
        this.str4 = str4;
    }

    /**
     * getIsVisited returns null until setIsVisited is called, so callers testing its text must
     * allow for null.
     */
    public String getIsVisited() {
        return isVisited;
    }

    public void setIsVisited(String isVisited) {
        this.isVisited = isVisited;
    }
}
