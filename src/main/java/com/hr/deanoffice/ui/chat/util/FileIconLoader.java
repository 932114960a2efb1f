package com.hr.deanoffice.ui.chat.util;

import android.content.Context;
import android.widget.ImageView;

/** The icon of a group file message (the same icons as the one-to-one chat, FileIconHelper). */
public class FileIconLoader {

    private FileIconLoader() {
    }

    public static void load(Context context, String fileName, ImageView view) {
        FileIconHelper.showFileIcon(context, fileName, view);
    }
}
