package com.hr.deanoffice.core.base;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.hr.deanoffice.parent.base.APPApplication;

/**
 * The app's own text scale (the text-size screen), in place of the system font scale: set on the
 * application's resources at once and on every screen created from then on, before it inflates
 * its layout, so sp sizes and getConfiguration().fontScale follow it.
 */
public final class FontScaleHelper {

    private static float fontScale;
    /** The application the screens are followed on (one per process). */
    private static Application following;

    private FontScaleHelper() {
    }

    public static synchronized void setFontScale(float scale) {
        fontScale = scale;
        Application application = APPApplication.getInstance();
        apply(application.getResources());
        if (following != application) {
            following = application;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    apply(activity.getResources());
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (configuration.fontScale == fontScale) {
            return;
        }
        configuration.fontScale = fontScale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
