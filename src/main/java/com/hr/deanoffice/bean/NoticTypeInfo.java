/*
 * Carries a notice type's display name, numeric code and an int image value, set in a constructor
 * and changeable through setters. It is Serializable, so it can be written whole with standard
 * Java serialization.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;

public class NoticTypeInfo implements Serializable {
    private String typeName;
    private int typeCode;
    private int tipImg;

    public NoticTypeInfo(String typeName, int typeCode, int tipImg) {
        this.typeName = typeName;
        this.typeCode = typeCode;
        this.tipImg = tipImg;
    }

    public int getTipImg() {
        return tipImg;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTipImg(int tipImg) {
        this.tipImg = tipImg;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * This constructor leaves tipImg at 0, so getTipImg returns 0 unless setTipImg is called
     * later.
     */
    public NoticTypeInfo(String typeName, int typeCode) {
        this.typeName = typeName;
        this.typeCode = typeCode;
    }


}
