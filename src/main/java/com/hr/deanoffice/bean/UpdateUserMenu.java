/*
 * Carries one menu entry's seven values. The constructor sets them in a fixed order, and getters
 * and setters then read or replace them one at a time, with no checks.
 */
package com.hr.deanoffice.bean;

public class UpdateUserMenu {

    private String MENU_ALIAS;
    private int MENU_HAVESON;
    private String MENU_PARENT;
    private int MENU_LEVEL;
    private int MENU_ORDER;
    private int MENU_IS_VISIBLE;
    private String JURIS_CODE;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance needs
     * all seven values. The four ints sit at positions two, four, five and six. Swapping two of
     * them, for example passing MENU_ORDER where MENU_LEVEL goes, still compiles and silently
     * stores the wrong value.
     */
    public UpdateUserMenu(String MENU_ALIAS, int MENU_HAVESON, String MENU_PARENT, int MENU_LEVEL, int MENU_ORDER, int MENU_IS_VISIBLE, String JURIS_CODE) {
        this.MENU_ALIAS = MENU_ALIAS;
        this.MENU_HAVESON = MENU_HAVESON;
        this.MENU_PARENT = MENU_PARENT;
        this.MENU_LEVEL = MENU_LEVEL;
        this.MENU_ORDER = MENU_ORDER;
        this.MENU_IS_VISIBLE = MENU_IS_VISIBLE;
        this.JURIS_CODE = JURIS_CODE;
    }

    /**
     * The name after get starts with two capitals, so the JavaBeans rule keeps the property name
     * as JURIS_CODE rather than lower-casing it.
     */
    public String getJURIS_CODE() {
        return JURIS_CODE;
    }

    public void setJURIS_CODE(String JURIS_CODE) {
        this.JURIS_CODE = JURIS_CODE;
    }

    public String getMENU_ALIAS() {
        return MENU_ALIAS;
    }

    public void setMENU_ALIAS(String MENU_ALIAS) {
        this.MENU_ALIAS = MENU_ALIAS;
    }

    public int getMENU_HAVESON() {
        return MENU_HAVESON;
    }

    public void setMENU_HAVESON(int MENU_HAVESON) {
        this.MENU_HAVESON = MENU_HAVESON;
    }

    public int getMENU_IS_VISIBLE() {
        return MENU_IS_VISIBLE;
    }

    public void setMENU_IS_VISIBLE(int MENU_IS_VISIBLE) {
        this.MENU_IS_VISIBLE = MENU_IS_VISIBLE;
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

    public String getMENU_PARENT() {
        return MENU_PARENT;
    }

    public void setMENU_PARENT(String MENU_PARENT) {
        this.MENU_PARENT = MENU_PARENT;
    }
}
