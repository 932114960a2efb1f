/*
 * Represents one selectable area option: an encode, a display name and a selection flag. The
 * constructor sets all three, and setters can change them later.
 */
package com.hr.deanoffice.bean;

/**
 * 园区区域
 */
public class XCGardenAreaQueryRequestBean {
    /**
     * encode : 5
     * name : 5
     * isSelect : false
     */

    private String encode;
    private String name;
    /**
     * The field is isSelect, but its accessors are isSelect() and setSelect(). By JavaBeans naming
     * the property is therefore select, which matters to any code that maps by property name.
     */
    private boolean isSelect;

    public XCGardenAreaQueryRequestBean(String encode, String name, boolean isSelect) {
        this.encode = encode;
        this.name = name;
        this.isSelect = isSelect;
    }

    public String getEncode() {
        return encode;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setEncode(String encode) {
        this.encode = encode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
