/*
 * Read-only pair of a diagnosis code and its display name; no method assigns either field.
 */
package com.hr.deanoffice.bean;

public class XOClinicDiagnoseListBean {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
