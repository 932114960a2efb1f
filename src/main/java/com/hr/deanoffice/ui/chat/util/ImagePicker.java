package com.hr.deanoffice.ui.chat.util;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Picks a picture for a fragment: the camera, the gallery, and the system cropper (a square crop)
 * that the picked picture goes through. Each result comes back to the fragment's
 * onActivityResult under the request code given.
 */
public class ImagePicker {

    /** The file the last {@link #openCamera} asked the camera to write. */
    private static File cameraFile;

    private ImagePicker() {
    }

    /** Takes a photo into a new file in the app's "camera" folder. */
    public static void openCamera(Fragment fragment, int requestCode) {
        Context context = fragment.requireContext();
        File base = context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir();
        File dir = new File(base, "camera");
        dir.mkdirs();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareable(context, cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(fragment, intent, requestCode);
    }

    /** Picks one picture from the gallery; the result's data is its Uri. */
    public static void openGallery(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(fragment, intent, requestCode);
    }

    /**
     * Crops a picture to a square. uri is the picture, or a folder (a file Uri of a directory):
     * then the picture is the last photo taken with {@link #openCamera} and the crop is written
     * into that folder; otherwise into {@link ImageLoader#cacheDir}.
     *
     * @return the Uri of the file the crop is written to
     */
    public static Uri crop(Uri uri, Fragment fragment, int requestCode) {
        Context context = fragment.requireContext();
        Uri source = uri;
        File outDir = new File(ImageLoader.cacheDir);
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null
                && new File(uri.getPath()).isDirectory()) {
            outDir = new File(uri.getPath());
            source = cameraFile == null ? null : shareable(context, cameraFile);
        }
        outDir.mkdirs();
        File out = new File(outDir, "CROP_" + System.currentTimeMillis() + ".jpg");
        Uri output = Uri.fromFile(out);
        Uri sharedOutput = shareable(context, out);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, sharedOutput);
        intent.setClipData(ClipData.newRawUri("output", sharedOutput));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(fragment, intent, requestCode);
        return output;
    }

    private static Uri shareable(Context context, File file) {
        try {
            return androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            return Uri.fromFile(file);
        }
    }

    private static void start(Fragment fragment, Intent intent, int requestCode) {
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
