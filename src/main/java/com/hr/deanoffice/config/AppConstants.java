package com.hr.deanoffice.config;

import android.os.Environment;

/**
 * Fixed values shared by many screens: the page size of paged lists and the folders on external
 * storage that hold the downloaded head photos / icons (hrchat/personIcon, named
 * "&lt;id&gt;.png") and the downloaded chat files (hrchat/file).
 */
public class AppConstants {

    /** Rows asked for per page. */
    public static final int PAGE_SIZE = 10;

    public static final String avatarDir =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/hrchat/personIcon";

    public static final String fileDownloadDir =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/hrchat/file";
}
