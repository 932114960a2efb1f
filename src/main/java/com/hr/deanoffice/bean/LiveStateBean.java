/*
 * Exposes encode and name through getters only; nothing here assigns them, so they start null.
 */
package com.hr.deanoffice.bean;

public class LiveStateBean {

    /**
     * encode : 03
     * name : 待遇房1
     */

    private String encode;
    private String name;

    public String getEncode() {
        return encode;
    }

    public String getName() {
        return name;
    }
}
