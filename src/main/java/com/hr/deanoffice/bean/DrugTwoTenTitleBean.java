/*
 * Groups drug cost rows under a title for an expandable list, adding an icon resource id and an
 * open flag to the library's ExpandableGroup.
 */
package com.hr.deanoffice.bean;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class DrugTwoTenTitleBean extends ExpandableGroup<DrugTwoTenCaseBean> {
    private int iconResId;      // 图片
    /**
     * Starts false and changes only through setOpen; the constructor does not touch it.
     */
    private boolean isOpen;

    public DrugTwoTenTitleBean(String title, List<DrugTwoTenCaseBean> items, int resId) {
        super(title, items);
        this.iconResId = resId;
    }

    /**
     * After the same-class check, equality is whatever ExpandableGroup.equals decides; iconResId
     * and isOpen take no part in it.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DrugTwoTenTitleBean)) {
            return false;
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public int getIconResId() {
        return iconResId;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
