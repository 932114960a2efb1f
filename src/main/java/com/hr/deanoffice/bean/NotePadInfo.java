/*
 * Holds one notepad entry: its code, title and content, owner and creator details, a creation time
 * string, two int flags and a boolean isCheck. It implements Serializable, and every field is a
 * String, int or boolean, so Java serialization can write the whole object without extra handling.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class NotePadInfo implements Serializable {
    private String createDept;
    private String createTime;
    private String createUser;
    /**
     * del_flg and stop_flg default to 0 and accept any int.
     */
    private int del_flg;
    /**
     * Defaults to false; the bean property is named check because the accessors are isCheck and
     * setCheck, not getIsCheck.
     */
    private boolean isCheck;
    private String note_code;
    private String note_content;
    private String note_title;
    private int stop_flg;
    /**
     * user_id and createUser are separate strings, and neither is filled from the other.
     */
    private String user_id;

    public String getCreateDept() {
        return this.createDept;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    public int getDel_flg() {
        return this.del_flg;
    }

    public String getNote_code() {
        return this.note_code;
    }

    public String getNote_content() {
        return this.note_content;
    }

    public String getNote_title() {
        return this.note_title;
    }

    public int getStop_flg() {
        return this.stop_flg;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public boolean isCheck() {
        return this.isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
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

    public void setNote_code(String note_code) {
        this.note_code = note_code;
    }

    public void setNote_content(String note_content) {
        this.note_content = note_content;
    }

    public void setNote_title(String note_title) {
        this.note_title = note_title;
    }

    public void setStop_flg(int stop_flg) {
        this.stop_flg = stop_flg;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
