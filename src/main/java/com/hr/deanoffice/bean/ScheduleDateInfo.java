/*
 * Holds one schedule entry as sixteen string fields with matching getters and setters, and is
 * Serializable so an instance can be written out or passed whole. Every flag and time is text, so
 * no value is parsed, range-checked or defaulted here, and an unset field reads as null.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value, and previously serialized instances then no longer read
 * back.
 */
public class ScheduleDateInfo implements Serializable {

    private String del_flg;
    private String is_zdy;
    /**
     * This field alone starts with a capital letter. getNotification_flag and setNotification_flag
     * are bound to it under that exact casing.
     */
    private String Notification_flag;
    private String schedule_codes;
    private String schedule_time;
    /**
     * schedule_time_minus, schedule_time_unit and time_minus_hh_mm are three separate strings.
     * Nothing here keeps them consistent with each other or with schedule_time.
     */
    private String schedule_time_minus;
    private String schedule_time_unit;
    private String time_minus_hh_mm;
    private String schedule_remark;
    private String schedule_end_time;
    private String schedule_flg;
    private String schedule_start_time;
    private String stop_flg;
    private String user_id;
    private String all_day_flg;
    /**
     * The field is spelled schedule_titile and its accessors keep that spelling, so renaming it
     * means renaming getSchedule_titile and setSchedule_titile together.
     */
    private String schedule_titile;


    public String getAll_day_flg() {
        return all_day_flg;
    }

    public String getDel_flg() {
        return del_flg;
    }

    public String getIs_zdy() {
        return is_zdy;
    }

    public String getNotification_flag() {
        return Notification_flag;
    }

    public String getSchedule_codes() {
        return schedule_codes;
    }

    public String getSchedule_end_time() {
        return schedule_end_time;
    }

    public String getSchedule_flg() {
        return schedule_flg;
    }

    public String getSchedule_remark() {
        return schedule_remark;
    }

    public String getSchedule_start_time() {
        return schedule_start_time;
    }

    public String getSchedule_time() {
        return schedule_time;
    }

    public String getSchedule_time_minus() {
        return schedule_time_minus;
    }

    public String getSchedule_time_unit() {
        return schedule_time_unit;
    }

    public String getSchedule_titile() {
        return schedule_titile;
    }

    public String getStop_flg() {
        return stop_flg;
    }

    public String getTime_minus_hh_mm() {
        return time_minus_hh_mm;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAll_day_flg(String all_day_flg) {
        this.all_day_flg = all_day_flg;
    }

    public void setDel_flg(String del_flg) {
        this.del_flg = del_flg;
    }

    public void setIs_zdy(String is_zdy) {
        this.is_zdy = is_zdy;
    }

    /**
     * The parameter is lowercase while the field is capitalised, so the bare name on the left
     * resolves to the field without a this qualifier.
     */
    public void setNotification_flag(String notification_flag) {
        Notification_flag = notification_flag;
    }

    public void setSchedule_codes(String schedule_codes) {
        this.schedule_codes = schedule_codes;
    }

    public void setSchedule_end_time(String schedule_end_time) {
        this.schedule_end_time = schedule_end_time;
    }

    public void setSchedule_flg(String schedule_flg) {
        this.schedule_flg = schedule_flg;
    }

    public void setSchedule_remark(String schedule_remark) {
        this.schedule_remark = schedule_remark;
    }

    public void setSchedule_start_time(String schedule_start_time) {
        this.schedule_start_time = schedule_start_time;
    }

    public void setSchedule_time(String schedule_time) {
        this.schedule_time = schedule_time;
    }

    public void setSchedule_time_minus(String schedule_time_minus) {
        this.schedule_time_minus = schedule_time_minus;
    }

    public void setSchedule_time_unit(String schedule_time_unit) {
        this.schedule_time_unit = schedule_time_unit;
    }

    public void setSchedule_titile(String schedule_titile) {
        this.schedule_titile = schedule_titile;
    }

    public void setStop_flg(String stop_flg) {
        this.stop_flg = stop_flg;
    }

    public void setTime_minus_hh_mm(String time_minus_hh_mm) {
        this.time_minus_hh_mm = time_minus_hh_mm;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
