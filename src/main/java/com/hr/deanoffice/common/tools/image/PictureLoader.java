package com.hr.deanoffice.common.tools.image;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Loads a chat picture (a local path or a URL) into its bubble at the bubble's size. */
public class PictureLoader {

    private PictureLoader() {
    }

    /** size: width and height in pixels (0 or less: the picture's own size). */
    public static void load(Activity activity, String path, ImageView view, int[] size) {
        if (activity == null || activity.isDestroyed() || path == null) {
            return;
        }
        RequestOptions options = new RequestOptions().centerCrop();
        if (size != null && size.length == 2 && size[0] > 0 && size[1] > 0) {
            options = options.override(size[0], size[1]);
        }
        Glide.with(activity).load(path).apply(options).into(view);
    }
}
