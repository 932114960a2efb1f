/*
 * Describes one department as seven strings, among them code, name, type and inputCode; only
 * getters exist, so this class's own methods never change an instance's values.
 */
package com.hr.deanoffice.bean;

/**
 *随访相关科室
 */
public class FUDepartmentBean {

    private String id;
    private String code;
    private String name;
    private String wb;
    private String pinyin;
    private String type;
    private String inputCode;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getInputCode() {
        return inputCode;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getType() {
        return type;
    }

    public String getWb() {
        return wb;
    }
}
