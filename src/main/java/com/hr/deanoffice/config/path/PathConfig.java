package com.hr.deanoffice.config.path;

import android.os.Environment;

/** Paths the app uses: its folders on the device and pages of the server. */
public class PathConfig {

    /** Where pictures the app makes (compressed photos, cropped avatars) are written. */
    public static final String imageDir = Environment.getExternalStorageDirectory().getPath() + "/hrchat/image/";

    /** The follow-up management page (H5), under the server's base URL. */
    public static final String SFGL_PATH = "h5/sfgl/index.html";

    private PathConfig() {
    }
}
