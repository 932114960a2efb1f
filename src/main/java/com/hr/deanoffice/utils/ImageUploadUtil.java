package com.hr.deanoffice.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.parent.base.APPApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Group and head pictures: the camera, the album, cropping, and saving the result. A saved
 * picture's path is kept in SettingsStore under its name, so the screens can send it later; a
 * group's picture is also kept as {@code AppConstants.avatarDir/<roomId>.png}, where the lists
 * look for it.
 */
public class ImageUploadUtil {

    private ImageUploadUtil() {
    }

    private static File pictureDir(Activity activity, String dir) {
        File base = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File folder = new File(base != null ? base : activity.getFilesDir(), dir);
        folder.mkdirs();
        return folder;
    }

    /** The file the camera writes to (the crop then reads it). */
    public static File cameraFile(Activity activity) {
        return new File(pictureDir(activity, "camera"), "camera.jpg");
    }

    public static void openCamera(Activity activity, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFor(activity, cameraFile(activity)))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(activity, intent, requestCode);
    }

    public static void openGallery(Activity activity, int requestCode) {
        start(activity, new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"),
                requestCode);
    }

    /**
     * Asks the system's cropper for a square 300x300 crop of source; returns the Uri the cropped
     * picture is written to. A folder as source means the camera's last picture. Files go to the
     * cropper through the app's FileProvider.
     */
    public static Uri cropImage(Uri source, Activity activity, int requestCode) {
        if (source != null && "file".equals(source.getScheme()) && new File(source.getPath()).isDirectory()) {
            source = Uri.fromFile(cameraFile(activity));
        }
        if (source != null && "file".equals(source.getScheme())) {
            source = uriFor(activity, new File(source.getPath()));
        }
        Uri out = uriFor(activity, new File(pictureDir(activity, "crop"), System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(source, "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", 1).putExtra("aspectY", 1)
                .putExtra("outputX", 300).putExtra("outputY", 300)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, out)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, out));
        start(activity, intent, requestCode);
        return out;
    }

    /** file's content Uri from the app's FileProvider, which other apps can be granted. */
    private static Uri uriFor(Activity activity, File file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    private static String write(File file, Bitmap bitmap) {
        file.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Saves bitmap as dir/name.png and keeps its path in SettingsStore under name. */
    public static String saveImage(Activity activity, String dir, String name, Bitmap bitmap) {
        String path = write(new File(pictureDir(activity, dir), name + ".png"), bitmap);
        if (path != null) {
            SettingsStore.getInstance().put(name, path);
        }
        return path;
    }

    /** Saves bitmap as the group's picture on this device (and under name, as saveImage does). */
    public static String saveGroupAvatar(Activity activity, String dir, Bitmap bitmap, String name, String roomId) {
        write(new File(AppConstants.avatarDir, roomId + ".png"), bitmap);
        return saveImage(activity, dir, name, bitmap);
    }

    /** Saves bitmap as the group's picture and sends it to the server as the room's picture. */
    public static void uploadGroupAvatar(Activity activity, String dir, Bitmap bitmap, String name, final String roomId) {
        final String path = saveGroupAvatar(activity, dir, bitmap, name, roomId);
        if (path == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                GroupPicUploader.getInstance().upload(path, roomId, 1);
                APPApplication.getInstance().sendBroadcast(new Intent("com.android.broadcast_refresh_group_list")
                        .setPackage(APPApplication.getInstance().getPackageName()));
            }
        }).start();
    }
}
