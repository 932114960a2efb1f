/*
 * Describes one menu entry with a code, name, icon and selection flag, built by either of two
 * constructors and changed through setters.
 */
package com.hr.deanoffice.bean;

import android.graphics.drawable.Drawable;

public class MenuInfo {
    private int menuCode;
    private String menuName;
    private Drawable menuImgDrawable;
    /**
     * The accessors isSelect and setSelect make the bean property select; it is false unless the
     * four-argument constructor or setSelect sets it.
     */
    private boolean isSelect;

    public MenuInfo(int menuCode, String menuName, Drawable menuImgDrawable) {
        this.menuCode = menuCode;
        this.menuName = menuName;
        this.menuImgDrawable = menuImgDrawable;
    }

    public int getMenuCode() {
        return menuCode;
    }

    public Drawable getMenuImgDrawable() {
        return menuImgDrawable;
    }

    public String getMenuName() {
        return menuName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setMenuCode(int menuCode) {
        this.menuCode = menuCode;
    }

    public void setMenuImgDrawable(Drawable menuImgDrawable) {
        this.menuImgDrawable = menuImgDrawable;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Same as the three-argument constructor, but also sets the starting selection state.
     */
    public MenuInfo(int menuCode, String menuName, Drawable menuImgDrawable, boolean isSelect) {
        this.menuCode = menuCode;
        this.menuName = menuName;
        this.menuImgDrawable = menuImgDrawable;
        this.isSelect = isSelect;
    }
}
