/*
 * Holds one coded entry: id, code_encode, code_name, an int code_order and a creation time as
 * text. It is built whole by the five-argument constructor, or built empty and then filled through
 * setters.
 */
package com.hr.deanoffice.bean;

public class M_dept_type {
    private String id;
    private String code_encode;
    private String code_name;
    /**
     * 0 when built empty; nothing in this class orders entries by it.
     */
    private int code_order;
    /**
     * A String, so its format is whatever the caller supplies; nothing here parses it.
     */
    private String createtime;

    public M_dept_type(String id, String code_encode, String code_name, int code_order, String createtime) {
        this.id = id;
        this.code_encode = code_encode;
        this.code_name = code_name;
        this.code_order = code_order;
        this.createtime = createtime;
    }

    public String getCode_encode() {
        return code_encode;
    }

    public String getCode_name() {
        return code_name;
    }

    public int getCode_order() {
        return code_order;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public void setCode_encode(String code_encode) {
        this.code_encode = code_encode;
    }

    public void setCode_name(String code_name) {
        this.code_name = code_name;
    }

    public void setCode_order(int code_order) {
        this.code_order = code_order;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Leaves every String field null and code_order at 0; super() only runs Object's constructor.
     */
    public M_dept_type() {
        super();
    }
}
