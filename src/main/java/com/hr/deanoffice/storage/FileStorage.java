/*
 * Picks one root folder for chat files: the app's external files folder, or its internal files
 * folder when the external one is null. It hands out named subfolders under that root.
 */
package com.hr.deanoffice.storage;

import com.hr.deanoffice.parent.base.APPApplication;

import java.io.File;

/** The app's folders for the files chat messages bring (pictures, voice, other files). */
public class FileStorage {

    private final File root;

    public FileStorage() {
        File external = APPApplication.getInstance().getExternalFilesDir(null);
        root = external != null ? external : APPApplication.getInstance().getFilesDir();
    }

    private File dir(String name) {
        // Every call runs mkdirs, which leaves an existing folder as it is. The File is returned
        // whether or not the folder could be made.
        File dir = new File(root, name);
        dir.mkdirs();
        return dir;
    }

    public File getImageDir() {
        return dir("image");
    }

    public File getVoiceDir() {
        return dir("voice");
    }

    public File getFileDir() {
        return dir("file");
    }
}
