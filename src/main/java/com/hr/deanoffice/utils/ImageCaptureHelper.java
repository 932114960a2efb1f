package com.hr.deanoffice.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/** Takes a photo with the device's camera app. */
public class ImageCaptureHelper {

    /**
     * Starts the camera app writing its photo to output; the result comes to the activity's
     * onActivityResult under requestCode.
     */
    public static void startCapture(Activity activity, Uri output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
