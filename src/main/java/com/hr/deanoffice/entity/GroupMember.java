/*
 * Holds one group membership row as a plain Serializable record, tied to the user id it belongs to
 * and the room id, with the room's display data. All fields have a getter and setter, and none is
 * checked.
 */
package com.hr.deanoffice.entity;

import java.io.Serializable;

/**
 * One work group the user belongs to, as GroupDbManager stores it per user: the room's id, name,
 * picture, owner and member list.
 */
public class GroupMember implements Serializable {

    /**
     * Boxed Long, null until setId assigns it.
     */
    private Long id;
    private String userId;
    private String roomId;
    private String roomName;
    private String roomPic;
    private String owner;
    /**
     * The member list is a single String, not a collection, so splitting it into members is left
     * to whoever reads it.
     */
    private String userNumbers;
    private String roomFlag;
    private String roomType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomPic() {
        return roomPic;
    }

    public void setRoomPic(String roomPic) {
        this.roomPic = roomPic;
    }

    /**
     * Reads the owner field under the name CreateUser; setCreateUser writes it.
     */
    public String getCreateUser() {
        return owner;
    }

    public void setCreateUser(String owner) {
        this.owner = owner;
    }

    public String getUserNumbers() {
        return userNumbers;
    }

    public void setUserNumbers(String userNumbers) {
        this.userNumbers = userNumbers;
    }

    public String getRoomFlag() {
        return roomFlag;
    }

    public void setRoomFlag(String roomFlag) {
        this.roomFlag = roomFlag;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

}
