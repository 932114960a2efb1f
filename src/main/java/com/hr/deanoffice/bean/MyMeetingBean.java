/*
 * Describes one meeting as a flat mutable bean: identifiers, applicant and admin details,
 * department, schedule strings, notice settings, sign-in values and two int flags, plus a nested
 * MeetingAttendanceBean that groups three lists of Child2 entries. No method derives one field
 * from another, and each getter returns exactly what its setter last stored. All times and dates
 * stay as unparsed strings. Attendance is held twice, as the meetingAttendance string and as the
 * nested object, and callers must keep the two consistent themselves.
 */
package com.hr.deanoffice.bean;

import java.util.ArrayList;

public class MyMeetingBean {
    /**
     * del_flg, like stop_flg below, is an int that defaults to 0; no setter restricts it, so any
     * int value is kept.
     */
    private int del_flg;
    /**
     * id and meetId are separate fields with no link between them; setting one leaves the other
     * untouched, and both start null.
     */
    private String id;
    private String inSidePersonCode;
    private String isEnd;
    private String meetId;
    /**
     * meetName and meetingName are likewise independent, so a value written through one setter is
     * not seen by the other getter.
     */
    private String meetName;
    private String meetingAdmin;
    private String meetingAdminCode;
    private String meetingApplicant;
    private String meetingApplicanttime;
    private String meetingApplyweek;
    private int meetingApptype;
    /**
     * The string form of attendance is not synced with meetingAttendanceBean, so updating either
     * one leaves the other stale.
     */
    private String meetingAttendance;
    /**
     * Null until setMeetingAttendanceBean is called, so anyone reading it must check for null
     * before reaching its lists.
     */
    private MeetingAttendanceBean meetingAttendanceBean;
    private String meetingDept;
    private String meetingDeptCode;
    private String meetingDescribeString;
    private String meetingEmail;
    /**
     * End, start, applicant time and apply-week values are strings, so ordering or comparing them
     * depends on their text format, not on any date logic here.
     */
    private String meetingEndtime;
    private String meetingMinutes;
    private String meetingName;
    private String meetingNature;
    private String meetingNotice;
    /**
     * Notice frequency, hour and minute are raw ints that default to 0; nothing limits the hour to
     * 0–23 or the minute to 0–59, so out-of-range values are stored as given.
     */
    private int meetingNoticefrequency;
    private int meetingNoticehour;
    private int meetingNoticeminute;
    private String meetingPeriodicity;
    private String meetingSchedule;
    private String meetingStarttime;
    private String meetingTheme;
    /**
     * Defaults to 0 and is kept as given, negative values included.
     */
    private int signBeforeTime;
    private String signStatus;
    private int stop_flg;

    /**
     * Groups three attendance lists under the names inner, outer and show; each starts null and
     * holds whatever list reference is passed in.
     */
    public static class MeetingAttendanceBean {
        private ArrayList<Child2> inner;
        private ArrayList<Child2> outer;
        private ArrayList<Child2> show;

        /**
         * Returns the stored list itself rather than a copy, so adding or removing elements
         * through the result changes this bean's state.
         */
        public ArrayList<Child2> getInner() {
            return this.inner;
        }

        public ArrayList<Child2> getOuter() {
            return this.outer;
        }

        public ArrayList<Child2> getShow() {
            return this.show;
        }

        /**
         * Stores the caller's list reference directly; later changes the caller makes to that list
         * show up here, and passing null clears the field.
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
        return this.del_flg;
    }

    public String getId() {
        return this.id;
    }

    public String getInSidePersonCode() {
        return this.inSidePersonCode;
    }

    public String getIsEnd() {
        return this.isEnd;
    }

    public String getMeetId() {
        return this.meetId;
    }

    public String getMeetName() {
        return this.meetName;
    }

    public String getMeetingAdmin() {
        return this.meetingAdmin;
    }

    public String getMeetingAdminCode() {
        return this.meetingAdminCode;
    }

    public String getMeetingApplicant() {
        return this.meetingApplicant;
    }

    public String getMeetingApplicanttime() {
        return this.meetingApplicanttime;
    }

    public String getMeetingApplyweek() {
        return this.meetingApplyweek;
    }

    public int getMeetingApptype() {
        return this.meetingApptype;
    }

    public String getMeetingAttendance() {
        return this.meetingAttendance;
    }

    /**
     * Returns the nested object by reference, so changes made to its lists through this getter are
     * seen by every holder of this MyMeetingBean.
     */
    public MeetingAttendanceBean getMeetingAttendanceBean() {
        return this.meetingAttendanceBean;
    }

    public String getMeetingDept() {
        return this.meetingDept;
    }

    public String getMeetingDeptCode() {
        return this.meetingDeptCode;
    }

    public String getMeetingDescribeString() {
        return this.meetingDescribeString;
    }

    public String getMeetingEmail() {
        return this.meetingEmail;
    }

    public String getMeetingEndtime() {
        return this.meetingEndtime;
    }

    public String getMeetingMinutes() {
        return this.meetingMinutes;
    }

    public String getMeetingName() {
        return this.meetingName;
    }

    public String getMeetingNature() {
        return this.meetingNature;
    }

    public String getMeetingNotice() {
        return this.meetingNotice;
    }

    public int getMeetingNoticefrequency() {
        return this.meetingNoticefrequency;
    }

    public int getMeetingNoticehour() {
        return this.meetingNoticehour;
    }

    public int getMeetingNoticeminute() {
        return this.meetingNoticeminute;
    }

    public String getMeetingPeriodicity() {
        return this.meetingPeriodicity;
    }

    public String getMeetingSchedule() {
        return this.meetingSchedule;
    }

    public String getMeetingStarttime() {
        return this.meetingStarttime;
    }

    public String getMeetingTheme() {
        return this.meetingTheme;
    }

    public int getSignBeforeTime() {
        return this.signBeforeTime;
    }

    public String getSignStatus() {
        return this.signStatus;
    }

    public int getStop_flg() {
        return this.stop_flg;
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

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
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

    /**
     * Replaces the nested attendance object only; the meetingAttendance string keeps its old
     * value.
     */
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

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setStop_flg(int stop_flg) {
        this.stop_flg = stop_flg;
    }
}
