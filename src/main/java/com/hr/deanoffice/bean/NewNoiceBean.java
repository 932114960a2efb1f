/*
 * Holds one published information entry (title, summary, keywords, menu reference, publish time
 * and publisher) together with an id and two int flags, all as independent mutable fields with no
 * validation or derived values.
 */
package com.hr.deanoffice.bean;

public class NewNoiceBean {
    /**
     * Both int flags default to 0 and accept any value through their setters.
     */
    private int del_flg;
    private String id;
    private String info_brev;
    private String info_keyword;
    /**
     * info_menuid and menuName are stored separately; nothing here looks one up from the other, so
     * both must be set for them to agree.
     */
    private String info_menuid;
    /**
     * The publish time is plain text, so sorting entries by it depends on the string format rather
     * than on date arithmetic.
     */
    private String info_pubtime;
    private String info_pubuser;
    private String info_title;
    private String menuName;
    private int stop_flg;

    public int getDel_flg() {
        return this.del_flg;
    }

    public String getId() {
        return this.id;
    }

    public String getInfo_brev() {
        return this.info_brev;
    }

    public String getInfo_keyword() {
        return this.info_keyword;
    }

    public String getInfo_menuid() {
        return this.info_menuid;
    }

    public String getInfo_pubtime() {
        return this.info_pubtime;
    }

    public String getInfo_pubuser() {
        return this.info_pubuser;
    }

    public String getInfo_title() {
        return this.info_title;
    }

    public String getMenuName() {
        return this.menuName;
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

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setStop_flg(int stop_flg) {
        this.stop_flg = stop_flg;
    }
}
