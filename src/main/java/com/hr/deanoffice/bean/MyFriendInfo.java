/*
 * Holds one roster entry: six string details and three int values, each with a plain getter and
 * setter, plus a toString that prints all nine fields on one line.
 */
package com.hr.deanoffice.bean;

public class MyFriendInfo {
    /**
     * The int fields ask, recv and sub default to 0, so a 0 read back cannot be told apart from a
     * value that was never set.
     */
    private int ask;
    private String groupName;
    private int recv;
    private String rosterCode;
    private String rosterEmail;
    private String rosterName;
    private String rosterPhone;
    private String rosterPhoto;
    private int sub;

    public int getAsk() {
        return this.ask;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public int getRecv() {
        return this.recv;
    }

    public String getRosterCode() {
        return this.rosterCode;
    }

    public String getRosterEmail() {
        return this.rosterEmail;
    }

    public String getRosterName() {
        return this.rosterName;
    }

    public String getRosterPhone() {
        return this.rosterPhone;
    }

    public String getRosterPhoto() {
        return this.rosterPhoto;
    }

    public int getSub() {
        return this.sub;
    }

    public void setAsk(int ask) {
        this.ask = ask;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRecv(int recv) {
        this.recv = recv;
    }

    public void setRosterCode(String rosterCode) {
        this.rosterCode = rosterCode;
    }

    public void setRosterEmail(String rosterEmail) {
        this.rosterEmail = rosterEmail;
    }

    public void setRosterName(String rosterName) {
        this.rosterName = rosterName;
    }

    public void setRosterPhone(String rosterPhone) {
        this.rosterPhone = rosterPhone;
    }

    public void setRosterPhoto(String rosterPhoto) {
        this.rosterPhoto = rosterPhoto;
    }

    public void setSub(int sub) {
        this.sub = sub;
    }

    /**
     * Joins all nine fields in a fixed order that differs from declaration order; each string is
     * wrapped in single quotes and a null one prints as 'null', so rosterName "A" with the rest
     * unset gives MyFriendInfo{rosterName='A', rosterCode='null', groupName='null', ..., sub=0,
     * ask=0, recv=0}. Quotes inside a value are not escaped.
     */
    public String toString() {
        return "MyFriendInfo{rosterName='" + this.rosterName + '\'' + ", rosterCode='" + this.rosterCode + '\'' + ", groupName='" + this.groupName + '\'' + ", rosterPhoto='" + this.rosterPhoto + '\'' + ", rosterEmail='" + this.rosterEmail + '\'' + ", rosterPhone='" + this.rosterPhone + '\'' + ", sub=" + this.sub + ", ask=" + this.ask + ", recv=" + this.recv + '}';
    }
}
