/*
 * Describes one menu node by name, code, parent code, paths, an order value and flags. The only
 * constructor sets name and code, and everything else is filled later through setters. It is
 * Serializable, and toString lists all nine fields so a node can be logged whole.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * Fields are declared in two groups, some above the accessors and some below them. Java treats
 * both groups the same, so all nine are ordinary instance fields.
 */
public class NoticeMenu  implements Serializable{
    private String id;
    private String menu_name;
    private String menu_code;
    private String menu_parentcode;
    private int menu_publishdirt;
    private String menu_path;

    public String getId() {
        return id;
    }

    public String getMenu_code() {
        return menu_code;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public int getMenu_order() {
        return menu_order;
    }

    public String getMenu_parentcode() {
        return menu_parentcode;
    }

    public String getMenu_parentpath() {
        return menu_parentpath;
    }

    public String getMenu_path() {
        return menu_path;
    }

    public int getMenu_publishdirt() {
        return menu_publishdirt;
    }

    public int getStop_flag() {
        return stop_flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMenu_code(String menu_code) {
        this.menu_code = menu_code;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public void setMenu_order(int menu_order) {
        this.menu_order = menu_order;
    }

    public void setMenu_parentcode(String menu_parentcode) {
        this.menu_parentcode = menu_parentcode;
    }

    public void setMenu_parentpath(String menu_parentpath) {
        this.menu_parentpath = menu_parentpath;
    }

    public void setMenu_path(String menu_path) {
        this.menu_path = menu_path;
    }

    public void setMenu_publishdirt(int menu_publishdirt) {
        this.menu_publishdirt = menu_publishdirt;
    }

    public void setStop_flag(int stop_flag) {
        this.stop_flag = stop_flag;
    }

    private String menu_parentpath;
    private int menu_order;
    private int stop_flag;

    /**
     * Every field other than name and code starts as null or 0, so getId, getMenu_path and
     * getMenu_order return those defaults until set.
     */
    public NoticeMenu(String menu_name, String menu_code) {
        this.menu_name = menu_name;
        this.menu_code = menu_code;
    }

    @Override
    public String toString() {
        return "NoticeMenu{" +
                "id='" + id + '\'' +
                ", menu_name='" + menu_name + '\'' +
                ", menu_code='" + menu_code + '\'' +
                ", menu_parentcode='" + menu_parentcode + '\'' +
                ", menu_publishdirt=" + menu_publishdirt +
                ", menu_path='" + menu_path + '\'' +
                ", menu_parentpath='" + menu_parentpath + '\'' +
                ", menu_order=" + menu_order +
                ", stop_flag=" + stop_flag +
                '}';
    }
}
