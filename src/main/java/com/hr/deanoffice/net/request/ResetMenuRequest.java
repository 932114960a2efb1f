package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.db.SaveMenusInfo;
import com.hr.deanoffice.entity.MenuBean;
import com.hr.deanoffice.utils.MenuRepository;
import com.hr.deanoffice.utils.SessionManager;
import com.hr.deanoffice.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import rx.functions.Action1;

/**
 * Fetches the user's work menu (endpoint "userMenus", parameters "userId" and "account") and
 * stores it: the rows replace the account's rows in {@link MenuRepository}, the account's
 * {@link SaveMenusInfo} records that it has a menu and that it is stored, and "REFRESH_DB" is
 * posted so the work screen reloads. An account without menu rows, or one the server refuses, is
 * recorded as having none. Runs in the background, without a loading dialog.
 */
public class ResetMenuRequest extends TypedRequest<List<MenuBean>> {

    private final String account;

    public ResetMenuRequest(Context context) {
        super(context, "userMenus", new TypeToken<List<MenuBean>>() {
        }.getType());
        account = UserUtils.getAccount();
        param("userId", UserUtils.getUserId());
        param("account", account);
        setShowLoading(false);
    }

    /** Fetches and stores the menu. */
    public void send() {
        execute(new Action1<List<MenuBean>>() {
            @Override
            public void call(List<MenuBean> menus) {
                boolean hasMenu = menus != null && !menus.isEmpty();
                if (hasMenu) {
                    MenuRepository.getInstance().replaceMenus(account, menus);
                }
                SessionManager.getInstance().saveMenusInfo(new SaveMenusInfo(account, hasMenu, hasMenu));
                EventBus.getDefault().post(new MessageEvent("REFRESH_DB"));
            }
        });
    }

    @Override
    protected void onFailure(RequestError error) {
        if (error.getCode() == RequestError.SERVER) {
            SessionManager.getInstance().saveMenusInfo(new SaveMenusInfo(account, false, false));
            EventBus.getDefault().post(new MessageEvent("REFRESH_DB"));
        }
        super.onFailure(error);
    }
}
