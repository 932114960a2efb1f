/*
 * Serializable holder for a group room's ID, name, picture, user numbers and creator. Three
 * constructors take the first three, four or five of these values in that order, and any value not
 * passed stays null until its setter runs.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class GroupRoomListInfo implements Serializable {
    private String groupCreateUser;

    /**
     * Leaves userNumbers and groupCreateUser null.
     */
    public GroupRoomListInfo(String roomId, String roomName, String roomPic) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.roomPic = roomPic;
    }

    public String getGroupCreateUser() {
        return groupCreateUser;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomPic() {
        return roomPic;
    }

    public String getUserNumbers() {
        return userNumbers;
    }

    public void setGroupCreateUser(String groupCreateUser) {
        this.groupCreateUser = groupCreateUser;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomPic(String roomPic) {
        this.roomPic = roomPic;
    }

    public void setUserNumbers(String userNumbers) {
        this.userNumbers = userNumbers;
    }

    /**
     * Builds a one-line text of all five fields, and a null field prints as the text null; for
     * example, an instance made with three arguments ends with userNumbers='null',
     * groupCreateUser='null'.
     */
    @Override
    public String toString() {
        return "GroupRoomListInfo{" +
                "roomId='" + roomId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", roomPic='" + roomPic + '\'' +
                ", userNumbers='" + userNumbers + '\'' +
                ", groupCreateUser='" + groupCreateUser + '\'' +
                '}';
    }

    /**
     * These fields are declared after the constructors and methods that use them, which is legal
     * because Java resolves fields regardless of their order in the class body.
     */
    private String roomId;
    private String roomName;
    private String roomPic;
    private String userNumbers;
    /**
     * Leaves groupCreateUser null.
     */
    public GroupRoomListInfo(String roomId, String roomName, String roomPic, String userNumbers) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.roomPic = roomPic;
        this.userNumbers = userNumbers;
    }

    public GroupRoomListInfo(String roomId, String roomName, String roomPic, String userNumbers, String groupCreateUser) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.roomPic = roomPic;
        this.userNumbers = userNumbers;
        this.groupCreateUser = groupCreateUser;
    }
}
