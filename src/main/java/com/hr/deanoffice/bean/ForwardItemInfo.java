/*
 * Item of a nested list. Each instance carries a type, a level, an expand flag, a click flag and
 * its own list of child items, so items can form a tree. Three constructors fill three shapes of
 * item: one labeled by showName, one for a roster entry with photo, empID and name, and one for a
 * room with ID, name, picture and userNumbers. Every constructor starts the item unclicked, and
 * the other fields stay null or 0 until their setters run. setName also derives headpinyin from
 * the name.
 */
package com.hr.deanoffice.bean;

import com.hr.deanoffice.common.util.pinyin.PinyinUtils;

import java.util.ArrayList;

public class ForwardItemInfo {
    private int type;
    private String showName;
    private int level;
    private boolean isExpand;
    /**
     * The child list is held by reference and is not copied, so changes made through getChild, or
     * to the list passed to setChild, show up in both places.
     */
    private ArrayList<ForwardItemInfo> child;
    /**
     * childNum is stored apart from child, and nothing here keeps it equal to child.size().
     */
    private int childNum;
    private boolean isClick;
    private int indexId;

    private String rosterPhoto;
    private String empID;

    private String roomId;
    private String roomName;
    private String roomPic;
    private String userNumbers;
    private String parentId;

    public String getRosterEmail() {
        return rosterEmail;
    }

    public void setRosterEmail(String rosterEmail) {
        this.rosterEmail = rosterEmail;
    }

    private String rosterEmail;

    public String getName() {
        return name;
    }

    public String getHeadpinyin() {
        return headpinyin;
    }

    public void setHeadpinyin(String headpinyin) {
        this.headpinyin = headpinyin;
    }

    /**
     * Both headpinyin and name are public, so code can write them directly and bypass setName,
     * which leaves headpinyin out of step with name.
     */
    public String headpinyin;
    public String name;

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUserNumbers() {
        return userNumbers;
    }

    public void setUserNumbers(String userNumbers) {
        this.userNumbers = userNumbers;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public ArrayList<ForwardItemInfo> getChild() {
        return child;
    }

    public void setChild(ArrayList<ForwardItemInfo> child) {
        this.child = child;
    }
    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
    public ForwardItemInfo(int type, String showName, int level, boolean isExpand) {
        this.type = type;
        this.showName = showName;
        this.level = level;
        this.isExpand = isExpand;
        this.isClick = false;
    }

    public String getRosterPhoto() {
        return rosterPhoto;
    }

    public void setRosterPhoto(String rosterPhoto) {
        this.rosterPhoto = rosterPhoto;
    }
    public String getEmpID() {
        return empID;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    // Also stores the upper-case pinyin initials of the name
    public void setName(String name) {
        this.name = name;
        // getHeadPinyin must return non-null here, or toUpperCase throws NullPointerException; in
        // that case name is already updated while headpinyin keeps its old value.
        headpinyin = PinyinUtils.getHeadPinyin(name).toUpperCase();
    }
    public ForwardItemInfo(int type, int level, boolean isExpand, String rosterPhoto, String empID, String name) {
        this.type = type;
        this.level = level;
        this.isExpand = isExpand;
        this.rosterPhoto = rosterPhoto;
        this.empID = empID;
        // Assigns name directly rather than through setName, so headpinyin stays null for items
        // built this way until setName or setHeadpinyin is called.
        this.name = name;
        this.isClick = false;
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

    public ForwardItemInfo(int type, int level,boolean isExpand,String roomId, String roomName, String roomPic, String userNumbers) {
        this.type = type;
        this.level = level;
        this.isExpand = isExpand;
        this.roomId = roomId;
        this.roomName = roomName;
        this.roomPic = roomPic;
        this.userNumbers = userNumbers;
        this.isClick = false;
    }
}
