/*
 * Holds one code and name pair from a list, both read-only strings.
 */
package com.hr.deanoffice.bean;

public class XsGetLeftDataBean {
    /**
     * code : 101
     * name : 五官科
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
