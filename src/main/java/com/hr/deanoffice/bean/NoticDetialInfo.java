/*
 * Holds one notice record as a plain mutable object. Each field has a matching getter and setter
 * that read or write it with no checks or conversion, and toString prints all twenty fields in
 * declaration order. Times are kept as strings exactly as given, and the four status values are
 * ints. An instance built with the default constructor therefore reads null for every text field
 * and 0 for every int until a setter runs.
 */
package com.hr.deanoffice.bean;

/**
 * No constructor is declared, so the default no-argument one is the only way to create an
 * instance, and fields are then filled one by one through the setters. There is no equals or
 * hashCode, so two instances holding the same values still compare unequal and act as different
 * keys in a hash map.
 */
public class NoticDetialInfo {
    private String info_menuid; // 当前栏目的code_id
    private String info_title;//当前记录的信息标题
    private String info_keyword;//	记录中的关键字
    private String info_brev;//	当前信息内容的简介
    private String info_editor;//当前记录的作者信息
    private String info_source;//当前记录的源信息
    /**
     * This and the other int status fields default to 0, so a record whose status was never set
     * cannot be told apart from one explicitly set to 0.
     */
    private int info_pubflag;//	发行标志位
    /**
     * The time text is stored as given; nothing here parses or validates it, so any ordering or
     * formatting must be done by the caller.
     */
    private String info_pubtime;//当前信息发行时间
    private String info_pubuser;//发行人
    private String info_wirteuser;//撰稿人
    private String info_checker;//复核人
    private int info_check_flag;// 审核状态
    /**
     * The identifier is a string rather than a number, so records must be matched with equals, not
     * ==.
     */
    private String id;//	当前信息的编号
    private String createUser;//	当前记录的创建人
    private String createDept;//	当前记录的创建科室
    private String createTime;//	当前记录的创建时间
    private String updateUser;//	当前记录的最后更新人
    private String updateTime;//	当前记录的最后更新日期
    private int stop_flg;//	当前记录的停用标志
    private int del_flg;//	当前记录的删除标志

    public String getCreateDept() {
        return createDept;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getDel_flg() {
        return del_flg;
    }

    public String getId() {
        return id;
    }

    public String getInfo_brev() {
        return info_brev;
    }

    public int getInfo_check_flag() {
        return info_check_flag;
    }

    public String getInfo_checker() {
        return info_checker;
    }

    public String getInfo_editor() {
        return info_editor;
    }

    public String getInfo_keyword() {
        return info_keyword;
    }

    public String getInfo_menuid() {
        return info_menuid;
    }

    public int getInfo_pubflag() {
        return info_pubflag;
    }

    public String getInfo_pubtime() {
        return info_pubtime;
    }

    public String getInfo_pubuser() {
        return info_pubuser;
    }

    public String getInfo_source() {
        return info_source;
    }

    public String getInfo_title() {
        return info_title;
    }

    public String getInfo_wirteuser() {
        return info_wirteuser;
    }

    public int getStop_flg() {
        return stop_flg;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDel_flg(int del_flg) {
        this.del_flg = del_flg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo_brev(String info_brev) {
        this.info_brev = info_brev;
    }

    /**
     * Accepts any int with no range check; whatever value is passed is stored and returned
     * unchanged by the getter.
     */
    public void setInfo_check_flag(int info_check_flag) {
        this.info_check_flag = info_check_flag;
    }

    public void setInfo_checker(String info_checker) {
        this.info_checker = info_checker;
    }

    public void setInfo_editor(String info_editor) {
        this.info_editor = info_editor;
    }

    public void setInfo_keyword(String info_keyword) {
        this.info_keyword = info_keyword;
    }

    public void setInfo_menuid(String info_menuid) {
        this.info_menuid = info_menuid;
    }

    public void setInfo_pubflag(int info_pubflag) {
        this.info_pubflag = info_pubflag;
    }

    public void setInfo_pubtime(String info_pubtime) {
        this.info_pubtime = info_pubtime;
    }

    public void setInfo_pubuser(String info_pubuser) {
        this.info_pubuser = info_pubuser;
    }

    public void setInfo_source(String info_source) {
        this.info_source = info_source;
    }

    public void setInfo_title(String info_title) {
        this.info_title = info_title;
    }

    public void setInfo_wirteuser(String info_wirteuser) {
        this.info_wirteuser = info_wirteuser;
    }

    public void setStop_flg(int stop_flg) {
        this.stop_flg = stop_flg;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    @Override
    public String toString() {
        return "NoticDetialInfo{" +
                "info_menuid='" + info_menuid + '\'' +
                ", info_title='" + info_title + '\'' +
                ", info_keyword='" + info_keyword + '\'' +
                ", info_brev='" + info_brev + '\'' +
                ", info_editor='" + info_editor + '\'' +
                ", info_source='" + info_source + '\'' +
                ", info_pubflag=" + info_pubflag +
                ", info_pubtime='" + info_pubtime + '\'' +
                ", info_pubuser='" + info_pubuser + '\'' +
                ", info_wirteuser='" + info_wirteuser + '\'' +
                ", info_checker='" + info_checker + '\'' +
                ", info_check_flag=" + info_check_flag +
                ", id='" + id + '\'' +
                ", createUser='" + createUser + '\'' +
                ", createDept='" + createDept + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateUser='" + updateUser + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", stop_flg=" + stop_flg +
                ", del_flg=" + del_flg +
                '}';
    }
}
