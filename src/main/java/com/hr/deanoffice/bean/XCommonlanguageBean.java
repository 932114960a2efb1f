/*
 * Holds one name string, exposed through a getter only.
 */
package com.hr.deanoffice.bean;

/**
 * 通用语
 */
public class XCommonlanguageBean {

    private String name;

    public String getName() {
        return name;
    }
}
