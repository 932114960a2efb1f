/*
 * Carries one news item for the home page: its id, column id, title, title image, keyword,
 * summary, publish time and publisher, two int flags for stopped and deleted, plus a menu name and
 * a read-or-like count. Every field is a plain get/set pair; the class computes nothing.
 */
package com.hr.deanoffice.bean;

/**
 * 类描述：  首页资讯Bean
 */
public class InformationBean {
    /*
     * 主键ID
     */
    private String id;
    /*
     * 栏目ID
     */
    private String info_menuid;
    /*
     * 信息标题
     */
    private String info_title;
    /*
     * 标题图片
     */
    private String titleimg;
    /*
     * 关键词
     */
    private String info_keyword;
    /*
     * 信息简介
     */
    private String info_brev;
    /*
     * 发布时间
     */
    private String info_pubtime;
    /*
     * 发布人
     */
    private String info_pubuser;
    /*
     * 是否停用
     */
    private int stop_flg;
    /*
     * 是否删除
     */
    private int del_flg;

    /**
     * menuName and isReadOrCheck sit beside the item's own columns; the count is kept as a String,
     * so no arithmetic is done on it here.
     */
    private String menuName;//菜单名称
    private String isReadOrCheck;//阅读或点赞数量

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getIsReadOrCheck() {
        return isReadOrCheck;
    }

    public void setIsReadOrCheck(String isReadOrCheck) {
        this.isReadOrCheck = isReadOrCheck;
    }

    public String getInfo_menuid() {
        return info_menuid;
    }

    public void setInfo_menuid(String info_menuid) {
        this.info_menuid = info_menuid;
    }

    public String getInfo_title() {
        return info_title;
    }

    public void setInfo_title(String info_title) {
        this.info_title = info_title;
    }

    public String getInfo_keyword() {
        return info_keyword;
    }

    public void setInfo_keyword(String info_keyword) {
        this.info_keyword = info_keyword;
    }

    public String getInfo_brev() {
        return info_brev;
    }

    public void setInfo_brev(String info_brev) {
        this.info_brev = info_brev;
    }

    public String getInfo_pubtime() {
        return info_pubtime;
    }

    public void setInfo_pubtime(String info_pubtime) {
        this.info_pubtime = info_pubtime;
    }

    public String getInfo_pubuser() {
        return info_pubuser;
    }

    public void setInfo_pubuser(String info_pubuser) {
        this.info_pubuser = info_pubuser;
    }

    /**
     * stop_flg and del_flg are plain ints with no range check here; both are 0 until set.
     */
    public int getStop_flg() {
        return stop_flg;
    }

    public void setStop_flg(int stop_flg) {
        this.stop_flg = stop_flg;
    }

    public int getDel_flg() {
        return del_flg;
    }

    public void setDel_flg(int del_flg) {
        this.del_flg = del_flg;
    }

    /**
     * The accessors for titleimg are named getInfo_titleimg and setInfo_titleimg, so anything that
     * maps bean properties by accessor name sees info_titleimg rather than titleimg.
     */
    public String getInfo_titleimg() {
        return titleimg;
    }

    public void setInfo_titleimg(String titleimg) {
        this.titleimg = titleimg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Prints every field except titleimg; string fields are quoted, and a null one prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "InformationBean{" +
                "info_menuid='" + info_menuid + '\'' +
                ", info_title='" + info_title + '\'' +
                ", info_keyword='" + info_keyword + '\'' +
                ", info_brev='" + info_brev + '\'' +
                ", info_pubtime='" + info_pubtime + '\'' +
                ", info_pubuser='" + info_pubuser + '\'' +
                ", menuName='" + menuName + '\'' +
                ", isReadOrCheck='" + isReadOrCheck + '\'' +
                ", id='" + id + '\'' +
                ", stop_flg=" + stop_flg +
                ", del_flg=" + del_flg +
                '}';
    }
}
