/*
 * Holds one person's Name, empId, PhotoUrl, checked state and admin flag. Only setName fills
 * headpinyin, using the same upper-cased PinyinUtils.toPinyin conversion as Child. Every
 * constructor assigns Name directly and leaves headpinyin null. The class is not Comparable, so
 * any sorting by headpinyin must supply its own ordering and handle the null keys.
 */
package com.hr.deanoffice.bean;

import com.hr.deanoffice.common.util.pinyin.PinyinUtils;

import java.io.Serializable;

public class Child2 implements Serializable {
    public String headpinyin;
    /**
     * The fields Name and PhotoUrl are capitalised while their accessors are getName and
     * getPhotoUrl. Anything that binds by field name must use the capitalised form.
     */
    private String Name;
    private String empId;
    private String PhotoUrl;
    private boolean isCheck;
    /**
     * isAdmin is an int that defaults to 0, and no constructor sets it.
     */
    private int isAdmin;

    public Child2(String name, String empId, String photoUrl, boolean isCheck) {
        Name = name;
        this.empId = empId;
        PhotoUrl = photoUrl;
        this.isCheck = isCheck;
    }

    public String getEmpId() {
        return empId;
    }

    public String getHeadpinyin() {
        return headpinyin;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public String getName() {
        return Name;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setHeadpinyin(String headpinyin) {
        this.headpinyin = headpinyin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setName(String name) {
        this.Name = name;
        this.headpinyin = PinyinUtils.toPinyin(name).toUpperCase();
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    @Override
    public String toString() {
        return "Child2{" +
                "headpinyin='" + headpinyin + '\'' +
                ", Name='" + Name + '\'' +
                ", empId='" + empId + '\'' +
                ", PhotoUrl='" + PhotoUrl + '\'' +
                ", isCheck=" + isCheck +
                ", isAdmin=" + isAdmin +
                '}';
    }

    public Child2(){}

    public Child2(String name) {
        Name = name;
    }

    public Child2(String name, String empId) {
        Name = name;
        this.empId = empId;
    }
}
