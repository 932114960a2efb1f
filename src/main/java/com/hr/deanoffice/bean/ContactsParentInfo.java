/*
 * Describes one selectable category entry by its code and display name, with drawable resource ids
 * for its unselected and selected states and a selection flag. The class never picks an image
 * itself; callers choose between normal_img and select_img from isSelected. It holds no links to
 * other entries. toString prints all five fields for logging.
 */
package com.hr.deanoffice.bean;

public class ContactsParentInfo {

    /**
     * 类型code
     */
    private String index_code;

    /**
     * 显示的名字
     */
    private String name;

    /**
     * 未选中图片
     */
    private int normal_img;

    /**
     * 选中图片
     */
    private int select_img;

    /**
     * 是否选中
     */
    private boolean isSelected;


    public String getIndex_code() {
        return index_code;
    }

    public void setIndex_code(String index_code) {
        this.index_code = index_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNormal_img() {
        return normal_img;
    }

    public void setNormal_img(int normal_img) {
        this.normal_img = normal_img;
    }

    public int getSelect_img() {
        return select_img;
    }

    public void setSelect_img(int select_img) {
        this.select_img = select_img;
    }

    /**
     * Defaults to false, so a new entry counts as unselected until setSelected(true) is called.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "ContactsParentInfo{" +
                "index_code='" + index_code + '\'' +
                ", name='" + name + '\'' +
                ", normal_img=" + normal_img +
                ", select_img=" + select_img +
                ", isSelected=" + isSelected +
                '}';
    }
}
