package com.hr.deanoffice.db;

/**
 * What is known about an account's work menu: whether the server gave the account any menu rows
 * (userMenu) and whether they are stored in the local menu table (menuDb). The menu is saved once
 * both hold; until then the main screen asks the server again.
 */
public class SaveMenusInfo {

    private String account;
    private boolean userMenu;
    private boolean menuDb;

    public SaveMenusInfo(String account, boolean userMenu, boolean menuDb) {
        this.account = account;
        this.userMenu = userMenu;
        this.menuDb = menuDb;
    }

    public String getAccount() {
        return account;
    }

    /** The server gave the account menu rows. */
    public boolean hasUserMenu() {
        return userMenu;
    }

    /** The rows are in the local menu table. */
    public boolean hasMenuDb() {
        return menuDb;
    }

    /** The account's menu is fetched and stored. */
    public boolean isSaved() {
        return userMenu && menuDb;
    }
}
