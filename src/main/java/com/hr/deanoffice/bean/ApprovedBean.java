/*
 * Holds one menu node with codes, paths, an ordering int and a flag, set and read through
 * accessors that check nothing and printed whole by toString.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class shape.
 * Adding, removing or retyping a field changes that value, and previously serialized instances
 * then fail to read back.
 */
public class ApprovedBean implements Serializable {

    private String id;
    private String menu_name;
    private String menu_code;
    /**
     * menu_parentcode and menu_parentpath are stored as given, and nothing checks that they match
     * another node's menu_code or menu_path.
     */
    private String menu_parentcode;
    private int menu_publishdirt;
    private String menu_path;
    private String menu_parentpath;
    /**
     * An int that defaults to 0, so unset nodes sort together at 0 when ordered by it.
     */
    private int menu_order;
    /**
     * Spelled stop_flag here, unlike stop_flg in the other beans, so any mapping by name must use
     * this form.
     */
    private int stop_flag;

    public String getId() {
        return id;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public String getMenu_code() {
        return menu_code;
    }

    public String getMenu_parentcode() {
        return menu_parentcode;
    }

    public int getMenu_publishdirt() {
        return menu_publishdirt;
    }

    public String getMenu_path() {
        return menu_path;
    }

    public String getMenu_parentpath() {
        return menu_parentpath;
    }

    public int getMenu_order() {
        return menu_order;
    }

    public int getStop_flag() {
        return stop_flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public void setMenu_code(String menu_code) {
        this.menu_code = menu_code;
    }

    public void setMenu_parentcode(String menu_parentcode) {
        this.menu_parentcode = menu_parentcode;
    }

    public void setMenu_publishdirt(int menu_publishdirt) {
        this.menu_publishdirt = menu_publishdirt;
    }

    public void setMenu_path(String menu_path) {
        this.menu_path = menu_path;
    }

    public void setMenu_parentpath(String menu_parentpath) {
        this.menu_parentpath = menu_parentpath;
    }

    public void setMenu_order(int menu_order) {
        this.menu_order = menu_order;
    }

    public void setStop_flag(int stop_flag) {
        this.stop_flag = stop_flag;
    }

    @Override
    public String toString() {
        return "ApprovedBean{" +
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
