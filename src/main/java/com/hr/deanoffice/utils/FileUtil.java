package com.hr.deanoffice.utils;

import java.io.File;

/** File helpers. */
public class FileUtil {

    /** The size in bytes of a file, or of all files under a folder. */
    public static long getFileSize(File file) throws Exception {
        if (file == null || !file.exists()) {
            throw new java.io.FileNotFoundException(String.valueOf(file));
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }
}
