package com.hr.deanoffice.bean;

/** One item of the surgical income answer: its name and its value as sent (a number as text). */
public class IncomBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
