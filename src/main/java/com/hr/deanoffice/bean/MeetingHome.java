/*
 * Describes one meeting room by name, administrator, id, flags, number and extension, and also
 * carries a response code, a message and a list of strings in the same object. The constructor
 * fills the five core values, and every other field starts null.
 */
package com.hr.deanoffice.bean;

import java.util.List;

public class MeetingHome {

    private String meetName;                //会议室名称
    private String meetAdmin;                //会议室管理员
    private String id;                    //ID
    private int stop_flg;
    private int del_flg;
    /**
     * These response fields sit beside the room fields; nothing in this class sets or reads them
     * except their accessors and toString.
     */
    private String resCode;
    private String resMsg;
    private List<String> data;
    private String meetAdminCode;           //会议室管理员工号
    private String meetNumber;              //会议室号码
    private String meetPhone;               //会议室分机号


    /**
     * The only constructor, so an instance always needs the name, administrator, id and both flags
     * up front; the admin code, number, phone and response fields start null.
     */
    public MeetingHome(String meetName, String meetAdmin, String id, int stop_flg, int del_flg) {
        this.meetName = meetName;
        this.meetAdmin = meetAdmin;
        this.id = id;
        this.stop_flg = stop_flg;
        this.del_flg = del_flg;
    }

    /**
     * Returns the stored list reference, not a copy, and null unless setData was called.
     */
    public List<String> getData() {
        return data;
    }

    public int getDel_flg() {
        return del_flg;
    }

    public String getId() {
        return id;
    }

    public String getMeetAdmin() {
        return meetAdmin;
    }

    public String getMeetAdminCode() {
        return meetAdminCode;
    }

    public String getMeetName() {
        return meetName;
    }

    public String getMeetNumber() {
        return meetNumber;
    }

    public String getMeetPhone() {
        return meetPhone;
    }

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public int getStop_flg() {
        return stop_flg;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setDel_flg(int del_flg) {
        this.del_flg = del_flg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeetAdmin(String meetAdmin) {
        this.meetAdmin = meetAdmin;
    }

    public void setMeetAdminCode(String meetAdminCode) {
        this.meetAdminCode = meetAdminCode;
    }

    public void setMeetName(String meetName) {
        this.meetName = meetName;
    }

    public void setMeetPhone(String meetPhone) {
        this.meetPhone = meetPhone;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public void setStop_flg(int stop_flg) {
        this.stop_flg = stop_flg;
    }

    /**
     * Omits meetAdminCode, meetNumber and meetPhone; data prints through List.toString, for
     * example [a, b], or as null when unset.
     */
    @Override
    public String toString() {
        return "MeetingHome{" +
                "meetName='" + meetName + '\'' +
                ", meetAdmin='" + meetAdmin + '\'' +
                ", id='" + id + '\'' +
                ", stop_flg=" + stop_flg +
                ", del_flg=" + del_flg +
                ", resCode='" + resCode + '\'' +
                ", resMsg='" + resMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
