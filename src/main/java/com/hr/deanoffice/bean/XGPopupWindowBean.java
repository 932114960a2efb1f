/*
 * Mutable name/value pair with a selection flag; unlike the read-only beans it has setters, so
 * callers can build and change it directly.
 */
package com.hr.deanoffice.bean;

public class XGPopupWindowBean {
    private String name;
    private String value;
    /**
     * Starts false, so a new instance reads as unselected until setSelect(true) is called.
     */
    private boolean isSelect = false;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
