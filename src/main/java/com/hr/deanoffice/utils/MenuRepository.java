package com.hr.deanoffice.utils;

import android.content.Context;

import com.hr.deanoffice.entity.MenuBean;
import com.hr.deanoffice.gen.DaoMaster;
import com.hr.deanoffice.gen.DaoSession;
import com.hr.deanoffice.gen.UserMenusInfoDao;
import com.hr.deanoffice.gen.UserMenusInfoDao.Properties;
import com.hr.deanoffice.parent.base.APPApplication;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * The local work-menu table (USER_MENUS_INFO in the app's database "deanoffice.db"). Every query
 * reads the rows of the logged-in account only ({@link MenuBean#getMENU_ACCOUNT()}), ordered by
 * MENU_ORDER. The rows come from the server ({@link #replaceMenus}); the work screen changes their
 * order, visibility and edit state and writes them back with {@link #updateMenu}.
 */
public class MenuRepository {

    public static final String DB_NAME = "deanoffice.db";

    private static MenuRepository instance;

    private final Context context;
    private final DaoSession daoSession;
    private final UserMenusInfoDao dao;

    private MenuRepository(Context context) {
        this.context = context;
        daoSession = DaoMaster.newDevSession(context, DB_NAME);
        dao = daoSession.getUserMenusInfoDao();
    }

    /** The repository on the running application's database. */
    public static synchronized MenuRepository getInstance() {
        Context app = APPApplication.getInstance();
        if (instance == null || instance.context != app) {
            instance = new MenuRepository(app);
        }
        return instance;
    }

    private QueryBuilder<MenuBean> mine() {
        return dao.queryBuilder().where(Properties.MenuAccount.eq(UserUtils.getAccount()));
    }

    /** Replaces the account's rows by the given ones, in one transaction. */
    public void replaceMenus(final String account, final List<MenuBean> menus) {
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                dao.queryBuilder().where(Properties.MenuAccount.eq(account)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                for (MenuBean menu : menus) {
                    menu.setId(null);
                    menu.setMENU_ACCOUNT(account);
                }
                dao.insertInTx(menus);
            }
        });
        daoSession.clear();
    }

    /** All rows of the account. */
    public List<MenuBean> queryAll() {
        return mine().orderAsc(Properties.MenuLevel, Properties.MenuOrder).list();
    }

    /** Rows of one level ("1" the tabs, "2" the groups, "3" the entries). */
    public List<MenuBean> queryByLevel(String level) {
        return mine().where(Properties.MenuLevel.eq(Integer.parseInt(level))).orderAsc(Properties.MenuOrder).list();
    }

    /**
     * The rows under the given parent whose MENU_IS_VISIBLE is the given value: 0 those on the
     * user's menu, 1 those that can be added to it.
     */
    public List<MenuBean> queryMenus(String parentAlias, int visible) {
        return mine().where(Properties.MenuParent.eq(parentAlias), Properties.MenuIsVisible.eq(visible))
                .orderAsc(Properties.MenuOrder).list();
    }

    /** All rows under the given parent. */
    public List<MenuBean> queryChildMenus(String parentAlias) {
        return mine().where(Properties.MenuParent.eq(parentAlias)).orderAsc(Properties.MenuOrder).list();
    }

    /** The row with the given alias, or null. */
    public MenuBean findMenu(String alias) {
        List<MenuBean> rows = mine().where(Properties.MenuAlias.eq(alias)).limit(1).list();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The groups in edit mode (MENU_OPEN_STATE not 0). */
    public List<MenuBean> queryMenuSettings() {
        return mine().where(Properties.MenuOpenState.notEq(0)).list();
    }

    /** Writes a changed row back. */
    public void updateMenu(MenuBean menu) {
        dao.update(menu);
    }

    /** Forgets the rows held in memory, so the next queries read the table again. */
    public void refresh() {
        daoSession.clear();
    }
}
