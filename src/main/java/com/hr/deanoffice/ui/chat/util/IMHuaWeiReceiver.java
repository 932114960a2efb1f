/*
 * Huawei push service callbacks. Of these, only a new token has an effect: it is handed to
 * ChatHelper while a user is logged in, and the other callbacks just call the base service.
 */
package com.hr.deanoffice.ui.chat.util;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class IMHuaWeiReceiver extends HmsMessageService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        remoteMessage.getData().length();
        remoteMessage.getNotification();

    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // A token that arrives while nobody is logged in is not stored by this method.
        if (ChatHelper.getInstance().isLoggedIn())
            ChatHelper.getInstance().setHuaweiToken(s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
    }

}
