package com.hr.deanoffice.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Shows a user's avatar (a local file or a URL). */
public class AvatarLoader {

    private AvatarLoader() {
    }

    public static void load(Activity activity, String path, ImageView view) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        Glide.with(activity).load(path).into(view);
    }
}
