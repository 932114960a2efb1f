package com.hr.deanoffice.utils;

import android.app.Application;

import com.hr.deanoffice.common.util.ActivityManager2;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.core.base.FontScaleHelper;

/**
 * Process start work that the application runs before anything else: it starts following the
 * app's activities (so that logging out can close them all), applies the text size chosen on the
 * text-size screen (setTextSizeNew) to every screen, and gives access to the app's stored settings.
 */
public class AppInit {

    private static AppInit instance;

    private AppInit() {
    }

    /** Runs once, from the application's onCreate. */
    public static synchronized void init(Application application) {
        instance = new AppInit();
        ActivityManager2.getInstance().register(application);
        String textScale = SettingsStore.getInstance().getString("setTextSizeNew");
        if (!"".equals(textScale)) {
            FontScaleHelper.setFontScale(Float.parseFloat(textScale));
        }
    }

    /** Null before {@link #init}. */
    public static AppInit getInstance() {
        return instance;
    }

    /** A stored setting; "" when unset. */
    public String getString(String key) {
        return SettingsStore.getInstance().getString(key);
    }
}
