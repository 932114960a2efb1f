/*
 * Represents one entry with a display name, a sort key derived from that name, and many plain
 * String, int and boolean properties. setName and the three-argument constructor both store the
 * name and fill headpinyin with the upper-cased result of PinyinUtils.toPinyin; compareTo then
 * orders entries by that key. The no-argument and username-only constructors leave headpinyin
 * null. Such entries need a name through setName, or a key through setHeadpinyin, before they are
 * sorted. Writing the public name field directly skips the key update.
 */
package com.hr.deanoffice.bean;

import com.hr.deanoffice.common.util.pinyin.PinyinUtils;

import java.io.Serializable;

public class Child implements Comparable<Child>, Serializable{
    /**
     * These three fields are public, so assigning name directly leaves headpinyin describing the
     * old name.
     */
    public String colorName;
    public String name;
    public String headpinyin;
    
    private String username;
    private String mood;
    private String online_status;
    private String groupName;
    private String rosterPhoto;
    private String rosterTel;
    private String rosterEmail;
    
    private int isAdmin;
    private String groupCreateUser;
    private String colorAccountName;
    private String colorTelName;
    /**
     * isCheck and enable default to false, and isAdmin to 0, until set.
     */
    private boolean isCheck;
    private boolean enable;

    public Child() {
    }

    public String getColorAccountName() {
        return colorAccountName;
    }

    public String getColorName() {
        return colorName;
    }

    public String getColorTelName() {
        return colorTelName;
    }

    public String getGroupCreateUser() {
        return groupCreateUser;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHeadpinyin() {
        return headpinyin;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public String getMood() {
        return mood;
    }

    public String getName() {
        return name;
    }

    public String getOnline_status() {
        return online_status;
    }

    public String getRosterEmail() {
        return rosterEmail;
    }

    public String getRosterPhoto() {
        return rosterPhoto;
    }

    public String getRosterTel() {
        return rosterTel;
    }

    public String getUsername() {
        return username;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setColorAccountName(String colorAccountName) {
        this.colorAccountName = colorAccountName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setColorTelName(String colorTelName) {
        this.colorTelName = colorTelName;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setGroupCreateUser(String groupCreateUser) {
        this.groupCreateUser = groupCreateUser;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHeadpinyin(String headpinyin) {
        this.headpinyin = headpinyin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    /**
     * Stores the name first and then derives headpinyin from it, which keeps the sort key in step
     * with the name. Upper-casing the key means letter case in the converted text never changes
     * the order.
     */
    public void setName(String name) {
        this.name = name;
        this.headpinyin = PinyinUtils.toPinyin(name).toUpperCase();
    }

    public void setOnline_status(String online_status) {
        this.online_status = online_status;
    }

    public void setRosterEmail(String rosterEmail) {
        this.rosterEmail = rosterEmail;
    }

    public void setRosterPhoto(String rosterPhoto) {
        this.rosterPhoto = rosterPhoto;
    }

    public void setRosterTel(String rosterTel) {
        this.rosterTel = rosterTel;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "Child{" +
                "headpinyin='" + headpinyin + '\'' +
                ", username='" + username + '\'' +
                ", mood='" + mood + '\'' +
                ", online_status='" + online_status + '\'' +
                ", groupName='" + groupName + '\'' +
                ", colorName='" + colorName + '\'' +
                ", name='" + name + '\'' +
                ", rosterPhoto='" + rosterPhoto + '\'' +
                ", rosterTel='" + rosterTel + '\'' +
                ", rosterEmail='" + rosterEmail + '\'' +
                ", isAdmin=" + isAdmin +
                ", groupCreateUser='" + groupCreateUser + '\'' +
                ", colorAccountName='" + colorAccountName + '\'' +
                ", colorTelName='" + colorTelName + '\'' +
                ", isCheck=" + isCheck +
                ", enable=" + enable +
                '}';
    }

    /**
     * Only username is set here; name and headpinyin stay null, so this entry cannot be compared
     * until a name or key is given.
     */
    public Child(String username) {
        this.username = username;
    }
    /**
     * Compares the two headpinyin strings with String.compareTo, so order follows character codes.
     * For keys "LI" and "ZHANG" the result is negative and LI sorts first. A null key on either
     * side throws NullPointerException. equals is not overridden, so a TreeSet or TreeMap treats
     * two entries with the same key as one.
     */
    @Override
    public int compareTo(Child another) {
        //升序排列
        return this.headpinyin.compareTo(another.headpinyin);
    }

    /**
     * Unlike the one-argument constructor, this one also sets headpinyin, so entries built here
     * are ready to sort at once.
     */
    public Child(String username, String name, String rosterPhoto) {
        super();
        this.username = username;
        this.name = name;
        this.rosterPhoto = rosterPhoto;
        this.headpinyin = PinyinUtils.toPinyin(name).toUpperCase();
    }
}
