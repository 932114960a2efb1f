/*
 * Holds one meeting-room booking as plain private fields with matching getters and setters; no
 * method reads or checks another field, so each value stays exactly as a caller set it. The class
 * and its nested attendance holder both implement Serializable, so serializing a booking also
 * serializes the attendance lists, and any Child2 stored in them must be serializable too or
 * serialization fails. Unset String fields stay null and unset int fields stay 0. toString prints
 * only some of the fields, so a logged booking does not show its notice, contact, schedule or
 * attendance details.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;
import java.util.ArrayList;

//会议预定Bean
public class MeetingBean implements Serializable {
    /**
     * Kept apart from id further down; both are plain Strings and nothing here links one to the
     * other, so each must be set from its own source.
     */
    private String meetId;              //会议ID
    private String meetingName;         //会议名称
    private String meetingTheme;        //会议主题
    /**
     * Not the same as meetingName above: this one is the room and that one the meeting, and
     * toString prints the two next to each other.
     */
    private String meetName;            //会议室名称
    /**
     * The weekday and times are stored as Strings with no parsing or checks, so an end time
     * earlier than the start is accepted unchanged.
     */
    private String meetingApplyweek;    //申请星期
    private String meetingStarttime;    //申请开始时间
    private String meetingEndtime;      //申请结束时间
    private String meetingApplicant;    //申请人
    private String meetingAdmin;        //会议室管理员
    private String meetingMinutes;      //会议议程
    private String meetingAttendance;   //会议人员
    private String meetingDept;         //会议参加部门
    private String meetingDeptCode;     //会议参加部门Code
    private String meetingPeriodicity;  //预定方式
    private String meetingApplicanttime;//申请时间
    /**
     * Primitive int, so a booking whose type was never set reads back as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int meetingApptype;         //预约类型
    private String inSidePersonCode;            //内部人员工号
    private String meetingApplicantDept;    //申请人部门名称
    private String meetingApplicantShortPhone;  //申请短号
    private String meetingApplicantMobile;  //申请人手机号
    private String meetingEmail;//邮箱
    /**
     * This field and signBeforeTime below are left out of toString; signBeforeTime, as an int,
     * reads 0 until it is set.
     */
    private String meetingDescribeString;
    private int signBeforeTime;

    /**
     * The three notice values are ints that read 0 until set, and none of them appears in
     * toString.
     */
    private int meetingNoticefrequency; //通知次数
    private int meetingNoticehour;      //提前通知(小时)
    private int meetingNoticeminute;    //提前通知(分钟)
    private String meetingNotice;   //通知人员

    /**
     * Printed by toString after inSidePersonCode, and shows as null until setId is called.
     */
    private String id;//主键ID

    private String meetingNature;   //会议性质
    private String meetingAdminCode;     //会议管理员工号
    private String meetingSchedule; //会议日程

    /**
     * Null until setMeetingAttendanceBean is called, so callers must check it before reaching the
     * lists inside.
     */
    private MeetingAttendanceBean meetingAttendanceBean;


    /**
     * The accessors getStop_flg and setStop_flg keep the underscore, so bean tooling sees the
     * property as stop_flg; the same holds for del_flg below.
     */
    private int stop_flg;

    private int del_flg;


    /**
     * Groups three independent lists; nothing keeps them consistent with each other or with the
     * meetingAttendance String of the outer class.
     */
    public static class MeetingAttendanceBean implements Serializable {


        private ArrayList<Child2> inner;
        private ArrayList<Child2> outer;
        private ArrayList<Child2> show;

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean; returns null if the list was never set.
         */
        public ArrayList<Child2> getInner() {
            return inner;
        }

        public ArrayList<Child2> getOuter() {
            return outer;
        }

        public ArrayList<Child2> getShow() {
            return show;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list show up here.
         */
        public void setInner(ArrayList<Child2> inner) {
            this.inner = inner;
        }

        public void setOuter(ArrayList<Child2> outer) {
            this.outer = outer;
        }

        public void setShow(ArrayList<Child2> show) {
            this.show = show;
        }

    }


    public int getDel_flg() {
        return del_flg;
    }

    public String getId() {
        return id;
    }

    public String getInSidePersonCode() {
        return inSidePersonCode;
    }

    public String getMeetId() {
        return meetId;
    }

    public String getMeetName() {
        return meetName;
    }

    public String getMeetingAdmin() {
        return meetingAdmin;
    }

    public String getMeetingAdminCode() {
        return meetingAdminCode;
    }

    public String getMeetingApplicant() {
        return meetingApplicant;
    }

    public String getMeetingApplicantDept() {
        return meetingApplicantDept;
    }

    public String getMeetingApplicantMobile() {
        return meetingApplicantMobile;
    }

    public String getMeetingApplicantShortPhone() {
        return meetingApplicantShortPhone;
    }

    public String getMeetingApplicanttime() {
        return meetingApplicanttime;
    }

    public String getMeetingApplyweek() {
        return meetingApplyweek;
    }

    public int getMeetingApptype() {
        return meetingApptype;
    }

    public String getMeetingAttendance() {
        return meetingAttendance;
    }

    public MeetingAttendanceBean getMeetingAttendanceBean() {
        return meetingAttendanceBean;
    }

    public String getMeetingDept() {
        return meetingDept;
    }

    public String getMeetingDeptCode() {
        return meetingDeptCode;
    }

    public String getMeetingDescribeString() {
        return meetingDescribeString;
    }

    public String getMeetingEmail() {
        return meetingEmail;
    }

    public String getMeetingEndtime() {
        return meetingEndtime;
    }

    public String getMeetingMinutes() {
        return meetingMinutes;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public String getMeetingNature() {
        return meetingNature;
    }

    public String getMeetingNotice() {
        return meetingNotice;
    }

    public int getMeetingNoticefrequency() {
        return meetingNoticefrequency;
    }

    public int getMeetingNoticehour() {
        return meetingNoticehour;
    }

    public int getMeetingNoticeminute() {
        return meetingNoticeminute;
    }

    public String getMeetingPeriodicity() {
        return meetingPeriodicity;
    }

    public String getMeetingSchedule() {
        return meetingSchedule;
    }

    public String getMeetingStarttime() {
        return meetingStarttime;
    }

    public String getMeetingTheme() {
        return meetingTheme;
    }

    public int getSignBeforeTime() {
        return signBeforeTime;
    }

    public int getStop_flg() {
        return stop_flg;
    }

    public void setDel_flg(int del_flg) {
        this.del_flg = del_flg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInSidePersonCode(String inSidePersonCode) {
        this.inSidePersonCode = inSidePersonCode;
    }

    public void setMeetId(String meetId) {
        this.meetId = meetId;
    }

    public void setMeetName(String meetName) {
        this.meetName = meetName;
    }

    public void setMeetingAdmin(String meetingAdmin) {
        this.meetingAdmin = meetingAdmin;
    }

    public void setMeetingAdminCode(String meetingAdminCode) {
        this.meetingAdminCode = meetingAdminCode;
    }

    public void setMeetingApplicant(String meetingApplicant) {
        this.meetingApplicant = meetingApplicant;
    }

    public void setMeetingApplicanttime(String meetingApplicanttime) {
        this.meetingApplicanttime = meetingApplicanttime;
    }

    public void setMeetingApplyweek(String meetingApplyweek) {
        this.meetingApplyweek = meetingApplyweek;
    }

    public void setMeetingApptype(int meetingApptype) {
        this.meetingApptype = meetingApptype;
    }

    public void setMeetingAttendance(String meetingAttendance) {
        this.meetingAttendance = meetingAttendance;
    }

    public void setMeetingAttendanceBean(MeetingAttendanceBean meetingAttendanceBean) {
        this.meetingAttendanceBean = meetingAttendanceBean;
    }

    public void setMeetingDept(String meetingDept) {
        this.meetingDept = meetingDept;
    }

    public void setMeetingDeptCode(String meetingDeptCode) {
        this.meetingDeptCode = meetingDeptCode;
    }

    public void setMeetingDescribeString(String meetingDescribeString) {
        this.meetingDescribeString = meetingDescribeString;
    }

    public void setMeetingEmail(String meetingEmail) {
        this.meetingEmail = meetingEmail;
    }

    public void setMeetingEndtime(String meetingEndtime) {
        this.meetingEndtime = meetingEndtime;
    }

    public void setMeetingMinutes(String meetingMinutes) {
        this.meetingMinutes = meetingMinutes;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public void setMeetingNature(String meetingNature) {
        this.meetingNature = meetingNature;
    }

    public void setMeetingNotice(String meetingNotice) {
        this.meetingNotice = meetingNotice;
    }

    public void setMeetingNoticefrequency(int meetingNoticefrequency) {
        this.meetingNoticefrequency = meetingNoticefrequency;
    }

    public void setMeetingNoticehour(int meetingNoticehour) {
        this.meetingNoticehour = meetingNoticehour;
    }

    public void setMeetingNoticeminute(int meetingNoticeminute) {
        this.meetingNoticeminute = meetingNoticeminute;
    }

    public void setMeetingPeriodicity(String meetingPeriodicity) {
        this.meetingPeriodicity = meetingPeriodicity;
    }

    public void setMeetingSchedule(String meetingSchedule) {
        this.meetingSchedule = meetingSchedule;
    }

    public void setMeetingStarttime(String meetingStarttime) {
        this.meetingStarttime = meetingStarttime;
    }

    public void setMeetingTheme(String meetingTheme) {
        this.meetingTheme = meetingTheme;
    }

    public void setSignBeforeTime(int signBeforeTime) {
        this.signBeforeTime = signBeforeTime;
    }

    public void setStop_flg(int stop_flg) {
        this.stop_flg = stop_flg;
    }

    /**
     * Builds a one-line summary. String concatenation writes unset fields as null, so a fresh bean
     * prints meetId='null', while ints print without quotes, for example stop_flg=0.
     */
    @Override
    public String toString() {
        // Covers identity, names, times, people, department, type, id and the two flags in
        // declaration order, and skips the contact, notice, nature, schedule and attendance-bean
        // fields.
        return "MeetingBean{" +
                "meetId='" + meetId + '\'' +
                ", meetingName='" + meetingName + '\'' +
                ", meetingTheme='" + meetingTheme + '\'' +
                ", meetName='" + meetName + '\'' +
                ", meetingApplyweek='" + meetingApplyweek + '\'' +
                ", meetingStarttime='" + meetingStarttime + '\'' +
                ", meetingEndtime='" + meetingEndtime + '\'' +
                ", meetingApplicant='" + meetingApplicant + '\'' +
                ", meetingAdmin='" + meetingAdmin + '\'' +
                ", meetingMinutes='" + meetingMinutes + '\'' +
                ", meetingAttendance='" + meetingAttendance + '\'' +
                ", meetingDept='" + meetingDept + '\'' +
                ", meetingDeptCode='" + meetingDeptCode + '\'' +
                ", meetingPeriodicity='" + meetingPeriodicity + '\'' +
                ", meetingApplicanttime='" + meetingApplicanttime + '\'' +
                ", meetingApptype=" + meetingApptype +
                ", inSidePersonCode='" + inSidePersonCode + '\'' +
                ", id='" + id + '\'' +
                ", stop_flg=" + stop_flg +
                ", del_flg=" + del_flg +
                '}';
    }
}
