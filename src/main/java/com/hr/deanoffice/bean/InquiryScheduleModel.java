/*
 * Holds one schedule slot of an online inquiry: the owning doctor's id, week, date, morning or
 * afternoon type, start and end times and a stop flag. It can also act as a group by holding a
 * list of child slots, plus display fields such as date, week, timeQuantum and a view type. It is
 * Serializable, so an instance and its nested list can be written out as one object graph.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class InquiryScheduleModel implements Serializable {
    /*
     * 时段ID
     */
    private String id;
    /*
     * 所属医师
     */
    private String parentId;
    /*
     * 星期
     */
    private String scheduleWeek;
    /**
     * scheduleWeekName and scheduleTypeName are stored apart from scheduleWeek and scheduleType
     * and are never derived from them here.
     */
    private String scheduleWeekName;
    /*
     * 日期
     */
    private String scheduleDate;
    /*
     * 上下午
     */
    private String scheduleType;
    private String scheduleTypeName;
    /*
     * 开始时间
     */
    private String scheduleStarttime;
    /*
     * 结束时间
     */
    private String scheduleEndtime;
    /*
     * 停诊标志
     */
    private int scheduleIsstop;

    /**
     * date and week are separate from scheduleDate and scheduleWeek; setting one pair does not
     * touch the other.
     */
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    private String week;

    private String timeQuantum;

    /**
     * Each element is itself an InquiryScheduleModel, so slots can nest; serializing an instance
     * also writes this list and every child in it. The list is null until setList is called.
     */
    private ArrayList<InquiryScheduleModel> list;

    /**
     * itemViewType is a plain int that is 0 by default; this class attaches no meaning to its
     * values.
     */
    private int itemViewType;


    /**
     * 是否约满
     */
    private Integer maxLimit;


    public ArrayList<InquiryScheduleModel> getList() {
        return list;
    }

    public void setList(ArrayList<InquiryScheduleModel> list) {
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getScheduleWeek() {
        return scheduleWeek;
    }

    public void setScheduleWeek(String scheduleWeek) {
        this.scheduleWeek = scheduleWeek;
    }

    public String getScheduleWeekName() {
        return scheduleWeekName;
    }



    public void setScheduleWeekName(String scheduleWeekName) {
        this.scheduleWeekName = scheduleWeekName;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getScheduleTypeName() {
        return scheduleTypeName;
    }

    public void setScheduleTypeName(String scheduleTypeName) {
        this.scheduleTypeName = scheduleTypeName;
    }

    public String getScheduleStarttime() {
        return scheduleStarttime;
    }

    public void setScheduleStarttime(String scheduleStarttime) {
        this.scheduleStarttime = scheduleStarttime;
    }

    public String getScheduleEndtime() {
        return scheduleEndtime;
    }

    public void setScheduleEndtime(String scheduleEndtime) {
        this.scheduleEndtime = scheduleEndtime;
    }

    /**
     * scheduleIsstop is an int with no range check here; it is 0 until set.
     */
    public int getScheduleIsstop() {
        return scheduleIsstop;
    }

    public void setScheduleIsstop(int scheduleIsstop) {
        this.scheduleIsstop = scheduleIsstop;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTimeQuantum() {
        return timeQuantum;
    }

    public void setTimeQuantum(String timeQuantum) {
        this.timeQuantum = timeQuantum;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    /**
     * 获取 是否约满
     *
     * @return 是否约满
     */
    public Integer getMaxLimit() {
        // Nothing in this class assigns maxLimit, so this returns null unless the field is filled
        // outside these methods.
        return maxLimit;
    }

}
