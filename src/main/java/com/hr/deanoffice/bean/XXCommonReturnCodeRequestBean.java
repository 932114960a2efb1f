/*
 * Holds one code and name pair, both strings read only through getters, with no logic of its own.
 */
package com.hr.deanoffice.bean;

/**
 * 后台返回的编码与名称
 * encode : 101002
 * name : 北院
 */

public class XXCommonReturnCodeRequestBean {
    private String encode;
    private String name;

    public String getEncode() {
        return encode;
    }

    public String getName() {
        return name;
    }
}
