/*
 * Holds one published information item: its menu, title, keyword, summary, publish time and
 * publisher, plus read or follow state, title image, id and flags. isChecked and infoTopFlg sit
 * alongside these as extra state. All fields are plain storage with accessors, and no field is
 * derived from another.
 */
package com.hr.deanoffice.bean;

//信息
public class MessageManageBean {
    private String info_menuid;    //信息菜单ID
    private String info_title;  //信息标题
    private String info_keyword;   //信息关键字
    private String info_brev;  //信息内容摘要
    private String info_pubtime;   //发布时间
    private String info_pubuser;   //发布人
    private String menuName;            //菜单名称
    /**
     * Stored as a String; this class gives its values no meaning and does no check on them.
     */
    private String isReadOrCheck;       //判断是否已经阅读或者关注
    /**
     * Exposed through getInfo_titleimg and setInfo_titleimg, so bean tooling sees the property as
     * info_titleimg, not titleimg.
     */
    private String titleimg;
    private String id;//主键ID
    /**
     * Both flags are ints that read 0 when unset.
     */
    private int stop_flg;           //停止标识
    private int del_flg;            //删除标志
    /**
     * The accessors isChecked and setChecked make the bean property checked; it starts false and
     * is not printed by toString.
     */
    private boolean isChecked;
    /**
     * Boxed Integer, so it stays null when no value was stored, and unboxing it to int then throws
     * NullPointerException.
     */
    private Integer infoTopFlg;
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getDel_flg() {
        return del_flg;
    }

    public String getId() {
        return id;
    }

    public Integer getInfoTopFlg() {
        return infoTopFlg;
    }

    public String getInfo_brev() {
        return info_brev;
    }

    public String getInfo_keyword() {
        return info_keyword;
    }

    public String getInfo_menuid() {
        return info_menuid;
    }

    public String getInfo_pubtime() {
        return info_pubtime;
    }

    public String getInfo_pubuser() {
        return info_pubuser;
    }

    public String getInfo_title() {
        return info_title;
    }

    public String getInfo_titleimg() {
        return titleimg;
    }

    public String getIsReadOrCheck() {
        return isReadOrCheck;
    }

    public String getMenuName() {
        return menuName;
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

    public void setInfo_brev(String info_brev) {
        this.info_brev = info_brev;
    }

    public void setInfo_keyword(String info_keyword) {
        this.info_keyword = info_keyword;
    }

    public void setInfo_menuid(String info_menuid) {
        this.info_menuid = info_menuid;
    }

    public void setInfo_pubtime(String info_pubtime) {
        this.info_pubtime = info_pubtime;
    }

    public void setInfo_pubuser(String info_pubuser) {
        this.info_pubuser = info_pubuser;
    }

    public void setInfo_title(String info_title) {
        this.info_title = info_title;
    }

    public void setInfo_titleimg(String titleimg) {
        this.titleimg = titleimg;
    }

    public void setIsReadOrCheck(String isReadOrCheck) {
        this.isReadOrCheck = isReadOrCheck;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setStop_flg(int stop_flg) {
        this.stop_flg = stop_flg;
    }

    /**
     * The output starts with the label InformationBean rather than the class name, so logs must be
     * searched for that label. titleimg, isChecked and infoTopFlg are not printed, and unset
     * Strings show as null.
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
