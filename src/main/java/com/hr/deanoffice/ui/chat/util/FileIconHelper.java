package com.hr.deanoffice.ui.chat.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import java.util.Locale;

/**
 * The icon of a file message: a plain square whose colour tells the file kind apart (document,
 * sheet, slides, PDF, picture, archive, audio/video, other).
 */
public class FileIconHelper {

    private FileIconHelper() {
    }

    /** The colour for fileName's kind. */
    public static int colorFor(String fileName) {
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.US);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "doc":
            case "docx":
            case "txt":
                return 0xFF2B6CD4;
            case "xls":
            case "xlsx":
            case "csv":
                return 0xFF1E8E3E;
            case "ppt":
            case "pptx":
                return 0xFFD35400;
            case "pdf":
                return 0xFFC0392B;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
                return 0xFF8E44AD;
            case "zip":
            case "rar":
            case "7z":
                return 0xFF7F8C8D;
            case "mp3":
            case "amr":
            case "mp4":
                return 0xFF16A085;
            default:
                return 0xFF95A5A6;
        }
    }

    public static void showFileIcon(Context context, String fileName, ImageView view) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setCornerRadius(6 * context.getResources().getDisplayMetrics().density);
        d.setColor(colorFor(fileName));
        view.setImageDrawable(d);
    }
}
