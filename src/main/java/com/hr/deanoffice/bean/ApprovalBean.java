/*
 * Holds one published information item with its audit fields, each set and read through a getter
 * and setter pair that checks nothing. toString renders all twenty fields into one line.
 */
package com.hr.deanoffice.bean;

public class ApprovalBean {

    private String info_menuid;
    /**
     * info_title, info_keyword, info_brev and info_source are independent strings, and none is
     * derived from or trimmed to another.
     */
    private String info_title;
    private String info_editor;
    /**
     * info_pubflag and info_check_flag are ints that start at 0. The bean gives no meaning to any
     * value, so a fresh instance reads 0 for both until a setter runs.
     */
    private int info_pubflag;
    /**
     * This time, like createTime and updateTime, is kept as text, so nothing checks its format or
     * that an update comes after creation.
     */
    private String info_pubtime;
    private String info_pubuser;
    /**
     * The field and its accessors are spelled info_wirteuser, and any code that maps columns or
     * keys to this property by name must use that exact spelling.
     */
    private String info_wirteuser;
    private int info_check_flag;
    private String id;
    private String createUser;
    private String createDept;
    private String createTime;
    private String updateUser;
    private String updateTime;
    /**
     * stop_flg and del_flg are separate ints, each defaulting to 0, and setting one never changes
     * the other.
     */
    private int stop_flg;
    private int del_flg;
    private String info_keyword;
    private String info_brev;
    private String info_source;
    private String info_checker;

    public String getInfo_menuid() {
        return info_menuid;
    }

    public String getInfo_title() {
        return info_title;
    }

    public String getInfo_editor() {
        return info_editor;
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

    public String getInfo_wirteuser() {
        return info_wirteuser;
    }

    public int getInfo_check_flag() {
        return info_check_flag;
    }

    public String getId() {
        return id;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCreateDept() {
        return createDept;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getStop_flg() {
        return stop_flg;
    }

    public int getDel_flg() {
        return del_flg;
    }

    public String getInfo_keyword() {
        return info_keyword;
    }

    public String getInfo_brev() {
        return info_brev;
    }

    public String getInfo_source() {
        return info_source;
    }

    public String getInfo_checker() {
        return info_checker;
    }

    public void setInfo_menuid(String info_menuid) {
        this.info_menuid = info_menuid;
    }

    public void setInfo_title(String info_title) {
        this.info_title = info_title;
    }

    public void setInfo_editor(String info_editor) {
        this.info_editor = info_editor;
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

    public void setInfo_wirteuser(String info_wirteuser) {
        this.info_wirteuser = info_wirteuser;
    }

    public void setInfo_check_flag(int info_check_flag) {
        this.info_check_flag = info_check_flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setStop_flg(int stop_flg) {
        this.stop_flg = stop_flg;
    }

    public void setDel_flg(int del_flg) {
        this.del_flg = del_flg;
    }

    public void setInfo_keyword(String info_keyword) {
        this.info_keyword = info_keyword;
    }

    public void setInfo_brev(String info_brev) {
        this.info_brev = info_brev;
    }

    public void setInfo_source(String info_source) {
        this.info_source = info_source;
    }

    public void setInfo_checker(String info_checker) {
        this.info_checker = info_checker;
    }

    /**
     * Builds the text by plain concatenation, with String fields in single quotes and ints
     * without; for example, id "7" and del_flg 0 give ", id='7'" and ", del_flg=0". A null String
     * prints as 'null', the same as the literal text null, so the output cannot tell the two
     * apart.
     */
    @Override
    public String toString() {
        // Fields print in declaration order, and a new field must be added here by hand or it will
        // be missing from the output.
        return "ApprovalBean{" +
                "info_menuid='" + info_menuid + '\'' +
                ", info_title='" + info_title + '\'' +
                ", info_editor='" + info_editor + '\'' +
                ", info_pubflag=" + info_pubflag +
                ", info_pubtime='" + info_pubtime + '\'' +
                ", info_pubuser='" + info_pubuser + '\'' +
                ", info_wirteuser='" + info_wirteuser + '\'' +
                ", info_check_flag=" + info_check_flag +
                ", id='" + id + '\'' +
                ", createUser='" + createUser + '\'' +
                ", createDept='" + createDept + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateUser='" + updateUser + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", stop_flg=" + stop_flg +
                ", del_flg=" + del_flg +
                ", info_keyword='" + info_keyword + '\'' +
                ", info_brev='" + info_brev + '\'' +
                ", info_source='" + info_source + '\'' +
                ", info_checker='" + info_checker + '\'' +
                '}';
    }
}
