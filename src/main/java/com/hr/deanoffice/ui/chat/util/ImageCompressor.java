package com.hr.deanoffice.ui.chat.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.hr.deanoffice.parent.base.APPApplication;

import java.io.File;
import java.io.FileOutputStream;

/** Makes the smaller copies of pictures that chat messages and uploads send. */
public class ImageCompressor {

    private ImageCompressor() {
    }

    /**
     * A JPEG copy of the picture at path, its sides divided by sampleSize (1 keeps the size), in
     * the app's "compress" cache folder. Returns the copy's path, or "" when the picture cannot be
     * read.
     */
    public static String compress(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return "";
        }
        File dir = new File(APPApplication.getInstance().getCacheDir(), "compress");
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        String saved = saveBitmap(bitmap, dir.getAbsolutePath(), (dot > 0 ? name.substring(0, dot) : name) + "_c.jpg");
        bitmap.recycle();
        return saved == null ? "" : saved;
    }

    /** Writes bitmap as JPEG (quality 80) to dir/fileName; the file's path, or null on failure. */
    public static String saveBitmap(Bitmap bitmap, String dir, String fileName) {
        File folder = new File(dir);
        folder.mkdirs();
        File out = new File(folder, fileName);
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
