package com.hr.deanoffice.common.util;

import android.content.Context;

import com.hr.deanoffice.parent.base.APPApplication;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: the internal and the external cache folders (downloaded pictures, compressed
 * copies, crops...). Their size for the settings screen, and clearing them.
 */
public final class CacheManager {

    private CacheManager() {
    }

    /** The size of both cache folders, e.g. "0K", "512.0KB", "1.25MB". */
    public static String getTotalCacheSize() throws Exception {
        Context context = APPApplication.getInstance();
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /** Deletes everything inside both cache folders (the folders themselves stay). */
    public static void clearAllCache() {
        Context context = APPApplication.getInstance();
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
