/*
 * Holds one menu row as a plain mutable record. Its fields, getters and setters keep the server's
 * upper-case names with underscores, so getMENU_LEVEL returns MENU_LEVEL. The tree is flat: a row
 * points at its parent only through the MENU_PARENT string, and MENU_LEVEL and MENU_ORDER give its
 * depth and place. No value is computed or checked in this class. Unlike the other entity classes
 * beside it, it does not implement Serializable.
 */
package com.hr.deanoffice.entity;

/**
 * One row of the user's work menu (table USER_MENUS_INFO, see UserMenusInfoDao), as the server's
 * "userMenus" answer gives it: field names are the server's. MENU_LEVEL 1 is a tab of the work
 * screen, 2 a group on it, 3 an entry that opens a screen (MENU_ALIAS picks the screen; a non-zero
 * H5_FLG opens H5_PATH instead). MENU_IS_VISIBLE 0 means the entry is on the user's menu, 1 that it
 * can be added; MENU_OPEN_STATE 1 marks a group in edit mode. MENU_ACCOUNT is the account the row
 * belongs to.
 */
public class MenuBean {
    /**
     * Boxed Long, null when the no-argument constructor is used and setId is never called.
     */
    private Long id;
    private String MENU_NAME;
    private String MENU_ALIAS;
    private String MENU_PATH;
    private String MENU_ICON_PATH;
    private String MENU_ICON;
    private String MENU_ICON_PATH_DEL;
    private String MENU_ICON_DEL;
    /**
     * With the no-argument constructor, the int fields start at 0, so MENU_HAVESON, MENU_LEVEL,
     * MENU_ORDER and every MENU_IS_ field read 0 until set.
     */
    private int MENU_HAVESON;
    /**
     * The parent is named by a String, not by a reference to another MenuBean or by the Long id.
     */
    private String MENU_PARENT;
    private int MENU_LEVEL;
    private int MENU_ORDER;
    private int MENU_IS_AUTHORIZE;
    /**
     * With the no-argument constructor this starts at 0, the value the class comment gives to
     * entries on the user's menu.
     */
    private int MENU_IS_VISIBLE;
    private int MENU_IS_MODIFIED;
    private int MENU_IS_UPLOAD;
    /**
     * A time kept as text; its format is whatever the setter receives.
     */
    private String MENU_UPLOAD_TIME;
    private int MENU_OPEN_STATE;
    private int MENU_IS_EXPAND;
    private String JURIS_CODE;
    private String MENU_ACCOUNT;
    /**
     * Boxed Integer, so it can be null as well as 0 or non-zero. A non-zero test must handle null
     * first, or unboxing throws NullPointerException.
     */
    private Integer H5_FLG;
    private String H5_PATH;

    /**
     * Builds an empty row whose fields start null or 0, to be filled with setters.
     */
    public MenuBean() {
    }

    /**
     * Takes all 23 fields in declaration order, from id to H5_PATH. Many neighbouring parameters
     * share a type, such as the run of int flags, so swapping two of them still compiles without
     * any error.
     */
    public MenuBean(Long id, String MENU_NAME, String MENU_ALIAS, String MENU_PATH, String MENU_ICON_PATH, String MENU_ICON, String MENU_ICON_PATH_DEL, String MENU_ICON_DEL, int MENU_HAVESON, String MENU_PARENT, int MENU_LEVEL, int MENU_ORDER, int MENU_IS_AUTHORIZE, int MENU_IS_VISIBLE, int MENU_IS_MODIFIED, int MENU_IS_UPLOAD, String MENU_UPLOAD_TIME, int MENU_OPEN_STATE, int MENU_IS_EXPAND, String JURIS_CODE, String MENU_ACCOUNT, Integer H5_FLG, String H5_PATH) {
        this.id = id;
        this.MENU_NAME = MENU_NAME;
        this.MENU_ALIAS = MENU_ALIAS;
        this.MENU_PATH = MENU_PATH;
        this.MENU_ICON_PATH = MENU_ICON_PATH;
        this.MENU_ICON = MENU_ICON;
        this.MENU_ICON_PATH_DEL = MENU_ICON_PATH_DEL;
        this.MENU_ICON_DEL = MENU_ICON_DEL;
        this.MENU_HAVESON = MENU_HAVESON;
        this.MENU_PARENT = MENU_PARENT;
        this.MENU_LEVEL = MENU_LEVEL;
        this.MENU_ORDER = MENU_ORDER;
        this.MENU_IS_AUTHORIZE = MENU_IS_AUTHORIZE;
        this.MENU_IS_VISIBLE = MENU_IS_VISIBLE;
        this.MENU_IS_MODIFIED = MENU_IS_MODIFIED;
        this.MENU_IS_UPLOAD = MENU_IS_UPLOAD;
        this.MENU_UPLOAD_TIME = MENU_UPLOAD_TIME;
        this.MENU_OPEN_STATE = MENU_OPEN_STATE;
        this.MENU_IS_EXPAND = MENU_IS_EXPAND;
        this.JURIS_CODE = JURIS_CODE;
        this.MENU_ACCOUNT = MENU_ACCOUNT;
        this.H5_FLG = H5_FLG;
        this.H5_PATH = H5_PATH;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMENU_NAME() {
        return MENU_NAME;
    }

    public void setMENU_NAME(String MENU_NAME) {
        this.MENU_NAME = MENU_NAME;
    }

    public String getMENU_ALIAS() {
        return MENU_ALIAS;
    }

    public void setMENU_ALIAS(String MENU_ALIAS) {
        this.MENU_ALIAS = MENU_ALIAS;
    }

    public String getMENU_PATH() {
        return MENU_PATH;
    }

    public void setMENU_PATH(String MENU_PATH) {
        this.MENU_PATH = MENU_PATH;
    }

    public String getMENU_ICON_PATH() {
        return MENU_ICON_PATH;
    }

    public void setMENU_ICON_PATH(String MENU_ICON_PATH) {
        this.MENU_ICON_PATH = MENU_ICON_PATH;
    }

    public String getMENU_ICON() {
        return MENU_ICON;
    }

    public void setMENU_ICON(String MENU_ICON) {
        this.MENU_ICON = MENU_ICON;
    }

    public String getMENU_ICON_PATH_DEL() {
        return MENU_ICON_PATH_DEL;
    }

    public void setMENU_ICON_PATH_DEL(String MENU_ICON_PATH_DEL) {
        this.MENU_ICON_PATH_DEL = MENU_ICON_PATH_DEL;
    }

    public String getMENU_ICON_DEL() {
        return MENU_ICON_DEL;
    }

    public void setMENU_ICON_DEL(String MENU_ICON_DEL) {
        this.MENU_ICON_DEL = MENU_ICON_DEL;
    }

    public int getMENU_HAVESON() {
        return MENU_HAVESON;
    }

    public void setMENU_HAVESON(int MENU_HAVESON) {
        this.MENU_HAVESON = MENU_HAVESON;
    }

    public String getMENU_PARENT() {
        return MENU_PARENT;
    }

    public void setMENU_PARENT(String MENU_PARENT) {
        this.MENU_PARENT = MENU_PARENT;
    }

    public int getMENU_LEVEL() {
        return MENU_LEVEL;
    }

    public void setMENU_LEVEL(int MENU_LEVEL) {
        this.MENU_LEVEL = MENU_LEVEL;
    }

    public int getMENU_ORDER() {
        return MENU_ORDER;
    }

    public void setMENU_ORDER(int MENU_ORDER) {
        this.MENU_ORDER = MENU_ORDER;
    }

    public int getMENU_IS_AUTHORIZE() {
        return MENU_IS_AUTHORIZE;
    }

    public void setMENU_IS_AUTHORIZE(int MENU_IS_AUTHORIZE) {
        this.MENU_IS_AUTHORIZE = MENU_IS_AUTHORIZE;
    }

    public int getMENU_IS_VISIBLE() {
        return MENU_IS_VISIBLE;
    }

    public void setMENU_IS_VISIBLE(int MENU_IS_VISIBLE) {
        this.MENU_IS_VISIBLE = MENU_IS_VISIBLE;
    }

    public int getMENU_IS_MODIFIED() {
        return MENU_IS_MODIFIED;
    }

    public void setMENU_IS_MODIFIED(int MENU_IS_MODIFIED) {
        this.MENU_IS_MODIFIED = MENU_IS_MODIFIED;
    }

    public int getMENU_IS_UPLOAD() {
        return MENU_IS_UPLOAD;
    }

    public void setMENU_IS_UPLOAD(int MENU_IS_UPLOAD) {
        this.MENU_IS_UPLOAD = MENU_IS_UPLOAD;
    }

    public String getMENU_UPLOAD_TIME() {
        return MENU_UPLOAD_TIME;
    }

    public void setMENU_UPLOAD_TIME(String MENU_UPLOAD_TIME) {
        this.MENU_UPLOAD_TIME = MENU_UPLOAD_TIME;
    }

    public int getMENU_OPEN_STATE() {
        return MENU_OPEN_STATE;
    }

    public void setMENU_OPEN_STATE(int MENU_OPEN_STATE) {
        this.MENU_OPEN_STATE = MENU_OPEN_STATE;
    }

    public int getMENU_IS_EXPAND() {
        return MENU_IS_EXPAND;
    }

    public void setMENU_IS_EXPAND(int MENU_IS_EXPAND) {
        this.MENU_IS_EXPAND = MENU_IS_EXPAND;
    }

    public String getJURIS_CODE() {
        return JURIS_CODE;
    }

    public void setJURIS_CODE(String JURIS_CODE) {
        this.JURIS_CODE = JURIS_CODE;
    }

    public String getMENU_ACCOUNT() {
        return MENU_ACCOUNT;
    }

    public void setMENU_ACCOUNT(String MENU_ACCOUNT) {
        this.MENU_ACCOUNT = MENU_ACCOUNT;
    }

    /**
     * Returns the boxed value unchanged, null included.
     */
    public Integer getH5_FLG() {
        return H5_FLG;
    }

    public void setH5_FLG(Integer H5_FLG) {
        this.H5_FLG = H5_FLG;
    }

    public String getH5_PATH() {
        return H5_PATH;
    }

    public void setH5_PATH(String H5_PATH) {
        this.H5_PATH = H5_PATH;
    }
}
