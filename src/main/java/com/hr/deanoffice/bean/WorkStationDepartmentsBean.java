package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * One entry of a pick list: a department of the doctor (text = name, value = code, type = the
 * department's type), or a fixed choice built by a screen (text only).
 */
public class WorkStationDepartmentsBean implements Serializable {

    private String text;
    private String value;
    private String type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
