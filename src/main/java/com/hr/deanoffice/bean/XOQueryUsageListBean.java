/*
 * Holds one usage option as a code and a display name, both strings readable only through getters.
 */
package com.hr.deanoffice.bean;

/**
 * 用法列表的实体类
 */
public class XOQueryUsageListBean {

    /**
     * code : bid
     * name : bid
     */

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
