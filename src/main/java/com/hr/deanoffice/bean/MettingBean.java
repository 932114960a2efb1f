/*
 * Holds one meeting sign-in record, made of the meeting name plus the sign-in time, way and
 * status, as plain Strings with accessors; it is a separate type from MeetingBean.
 */
package com.hr.deanoffice.bean;

//会议
public class MettingBean {
    private String meetingName;     //会议名称
    /**
     * Time, way and status are stored as given, with no format check and no fixed set of allowed
     * values.
     */
    private String signedTime;      //签到时间
    private String signedWay;       //签到方式
    private String signedStatus;    //签到状态

    public String getMeetingName() {
        return meetingName;
    }

    public String getSignedStatus() {
        return signedStatus;
    }

    public String getSignedTime() {
        return signedTime;
    }

    public String getSignedWay() {
        return signedWay;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public void setSignedStatus(String signedStatus) {
        this.signedStatus = signedStatus;
    }

    public void setSignedTime(String signedTime) {
        this.signedTime = signedTime;
    }

    public void setSignedWay(String signedWay) {
        this.signedWay = signedWay;
    }
}
