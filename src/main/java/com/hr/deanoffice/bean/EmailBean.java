/*
 * Represents one mail message: text fields for content, date, message id, receiver, sender and
 * title, plus read, star and check flags and a numeric id. Implementing Serializable lets the
 * whole object be passed or stored by Java serialization, and every field type is itself
 * serializable.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes that value and makes previously serialized instances unreadable.
 */
public class EmailBean implements Serializable {
    private String 	emailContent;
    private String	emailDate;
    private String  emailMsgId;
    private String  emailReciver;
    private String  emailSender;
    private String  emailSenderAddr;
    private String	emailTitle;
    /**
     * Boxed Booleans stay null until set, and unboxing getIsRead() or getIsStar() into a boolean
     * while null throws NullPointerException.
     */
    private Boolean isRead;
    private Long id;
    private Boolean isStar;
    private String bodyParts;
    /**
     * Unlike isRead and isStar, this starts as false, so getCheck() returns false for a fresh
     * bean.
     */
    private Boolean check = false;

    public String getBodyParts() {
        return bodyParts;
    }

    public void setBodyParts(String bodyParts) {
        this.bodyParts = bodyParts;
    }

    public Boolean getCheck() {
        return check;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }

    public Boolean getIsStar() {
        return isStar;
    }

    public void setIsStar(Boolean isStar) {
        this.isStar = isStar;
    }

    public String getEmailContent() {
        return emailContent;
    }

    public void setEmailContent(String emailContent) {
        this.emailContent = emailContent;
    }

    public String getEmailDate() {
        return emailDate;
    }

    public void setEmailDate(String emailDate) {
        this.emailDate = emailDate;
    }

    public String getEmailMsgId() {
        return emailMsgId;
    }

    public void setEmailMsgId(String emailMsgId) {
        this.emailMsgId = emailMsgId;
    }

    public String getEmailReciver() {
        return emailReciver;
    }

    public void setEmailReciver(String emailReciver) {
        this.emailReciver = emailReciver;
    }

    public String getEmailSender() {
        return emailSender;
    }

    public void setEmailSender(String emailSender) {
        this.emailSender = emailSender;
    }

    public String getEmailSenderAddr() {
        return emailSenderAddr;
    }

    public void setEmailSenderAddr(String emailSenderAddr) {
        this.emailSenderAddr = emailSenderAddr;
    }

    public String getEmailTitle() {
        return emailTitle;
    }

    public void setEmailTitle(String emailTitle) {
        this.emailTitle = emailTitle;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
