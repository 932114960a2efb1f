/*
 * Holds one contact row as a plain Serializable record: the owning account plus the contact's
 * code, name, photo, e-mail and a content string. Each field has a getter and setter, and none is
 * checked.
 */
package com.hr.deanoffice.entity;

import java.io.Serializable;

/**
 * One friend (contact) of the logged-in account, as ChatMessageDao stores it: the friend's code,
 * name, photo and e-mail, kept per owner account.
 */
public class ChatMessage2 implements Serializable {

    /**
     * Boxed Long, null until setId is called.
     */
    private Long id;
    private String ownerAccount;
    private String userCode;
    private String userName;
    private String userPhoto;
    private String email;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOwnerAccount() {
        return ownerAccount;
    }

    public void setOwnerAccount(String ownerAccount) {
        this.ownerAccount = ownerAccount;
    }

    /**
     * Returns the userCode field; setUsername writes it.
     */
    public String getUsername() {
        return userCode;
    }

    public void setUsername(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Returns the userName field, not userCode.
     */
    public String getName() {
        return userName;
    }

    public void setName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
