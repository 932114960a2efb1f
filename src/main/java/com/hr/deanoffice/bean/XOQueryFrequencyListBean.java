/*
 * Holds one frequency option as a code and its display name, both read-only strings.
 */
package com.hr.deanoffice.bean;

public class XOQueryFrequencyListBean {
    /**
     * code 编码
     * name 项目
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
