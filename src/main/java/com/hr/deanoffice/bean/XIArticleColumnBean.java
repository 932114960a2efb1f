package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * A column (menu) of articles the family doctor can push: its code and name.
 */
public class XIArticleColumnBean implements Serializable, com.hr.deanoffice.ui.xsmodule.xifamily.ColumnMenuDialog.Column {

    private String menuCode;
    private String menuName;

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
}
