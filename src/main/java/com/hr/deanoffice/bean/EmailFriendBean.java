/*
 * Stores a mail contact's address, picture reference and display name as strings, each with a
 * plain getter and setter and null until set.
 */
package com.hr.deanoffice.bean;

public class EmailFriendBean {
    private String friendEmail;
    /**
     * Kept as a string; nothing here loads or checks it.
     */
    private String friendPic;
    private String friendName;

    public String getFriendEmail() {
        return friendEmail;
    }

    public void setFriendEmail(String friendEmail) {
        this.friendEmail = friendEmail;
    }

    public String getFriendPic() {
        return friendPic;
    }

    public void setFriendPic(String friendPic) {
        this.friendPic = friendPic;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }
}
