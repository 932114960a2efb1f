/*
 * Holds one department entry with a name, pinyin text, an order number and a checked marker. It is
 * Serializable.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class SlidingDeptInfoBean implements Serializable {

    /**
     * These are the two markers for type. Because int fields start at 0, a new instance is
     * TYPE_NOCHECKED until setType is called.
     */
    public static final int TYPE_NOCHECKED = 0;
    public static final int TYPE_CHECKED = 1;

    private String dept_id;
    private String permission_name;
    private int dept_order;
    private String permission_pinyin;
    private int type;


    public String getDept_id() {
        return dept_id;
    }

    public int getDept_order() {
        return dept_order;
    }

    public String getPermission_name() {
        return permission_name;
    }

    public String getPermission_pinyin() {
        return permission_pinyin;
    }

    public int getType() {
        return type;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public void setDept_order(int dept_order) {
        this.dept_order = dept_order;
    }

    public void setPermission_name(String permission_name) {
        this.permission_name = permission_name;
    }

    public void setPermission_pinyin(String permission_pinyin) {
        this.permission_pinyin = permission_pinyin;
    }

    /**
     * Stores any int, including values other than TYPE_NOCHECKED and TYPE_CHECKED, so callers must
     * pass one of the two constants.
     */
    public void setType(int type) {
        this.type = type;
    }
}
