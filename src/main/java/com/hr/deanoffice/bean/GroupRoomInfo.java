/*
 * Holds fourteen values about a group room: room ID, name and picture, creator and creation date,
 * a member join date, invate_user, username, employee_photo, name, id, userNumbers, canAddMember
 * and an integer isAdmin. The single constructor fills all fourteen fields, and each one can be
 * replaced afterwards through its setter.
 */
package com.hr.deanoffice.bean;

public class GroupRoomInfo {
    /**
     * canAddMember is a string, not a boolean, so any yes or no meaning has to be read from its
     * text outside this class.
     */
    private String canAddMember;
    private String employee_photo;
    private String groupCreateDate;

    public String getCanAddMember() {
        return canAddMember;
    }

    public String getEmployee_photo() {
        return employee_photo;
    }

    public String getGroupCreateDate() {
        return groupCreateDate;
    }

    public String getGroupCreateUser() {
        return groupCreateUser;
    }

    public String getId() {
        return id;
    }

    public String getInvate_user() {
        return invate_user;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public String getMemberJoinDate() {
        return memberJoinDate;
    }

    public String getName() {
        return name;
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

    public String getUsername() {
        return username;
    }

    public void setCanAddMember(String canAddMember) {
        this.canAddMember = canAddMember;
    }

    public void setEmployee_photo(String employee_photo) {
        this.employee_photo = employee_photo;
    }

    public void setGroupCreateDate(String groupCreateDate) {
        this.groupCreateDate = groupCreateDate;
    }

    public void setGroupCreateUser(String groupCreateUser) {
        this.groupCreateUser = groupCreateUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvate_user(String invate_user) {
        this.invate_user = invate_user;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setMemberJoinDate(String memberJoinDate) {
        this.memberJoinDate = memberJoinDate;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setUsername(String username) {
        this.username = username;
    }

    private String groupCreateUser;

    private String id;
    private String invate_user;
    /**
     * isAdmin is the only int field, and every other field is a String.
     */
    private int isAdmin;
    private String memberJoinDate;
    private String name;
    private String roomId;
    private String roomName;
    private String roomPic;
    /**
     * userNumbers is kept as a single string, not as a count or a list.
     */
    private String userNumbers;
    private String username;
    /**
     * The parameter order differs from the field order, because employee_photo, name and roomPic
     * come last. Thirteen parameters are String, so swapping two of them in a call still compiles
     * and stores the values in the wrong fields. There is no no-argument constructor, so every
     * instance must pass all fourteen values.
     */
    public GroupRoomInfo(String canAddMember, String groupCreateDate, String groupCreateUser, String id, String invate_user, int isAdmin, String memberJoinDate, String roomId, String roomName, String userNumbers, String username, String employee_photo, String name, String roomPic) {
        this.canAddMember = canAddMember;
        this.groupCreateDate = groupCreateDate;
        this.groupCreateUser = groupCreateUser;
        this.id = id;
        this.invate_user = invate_user;
        this.isAdmin = isAdmin;
        this.memberJoinDate = memberJoinDate;
        this.roomId = roomId;
        this.roomName = roomName;
        this.userNumbers = userNumbers;
        this.username = username;
        this.employee_photo = employee_photo;
        this.name = name;
        this.roomPic = roomPic;
    }

}
