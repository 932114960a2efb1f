package com.hr.deanoffice.ui.chat.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and asks for runtime permissions. Each request hands true to its callback when every
 * permission it needs is granted (at once, without asking, when they already are), false when the
 * user refuses one. The answer arrives in the activity's onRequestPermissionsResult, which
 * BaseActivity passes on to {@link #onRequestPermissionsResult}.
 *
 * <p>{@link #requestPermission} asks for all the dangerous permissions the app's manifest
 * declares; the other requests ask for one feature's permissions.
 */
public class PermissionHelper {

    private static final int FIRST_REQUEST_CODE = 0x3a00;

    private static PermissionHelper instance;

    private final List<ResultCallback<Boolean>> pending = new ArrayList<>();

    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /** Asks for every dangerous permission the app declares. */
    public void requestPermission(ResultCallback<Boolean> callback, Activity activity) {
        request(callback, activity, appPermissions(activity));
    }

    /** Asks for reading and writing external storage. */
    public void requestStoragePermission(ResultCallback<Boolean> callback, Activity activity) {
        request(callback, activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /** Asks for the microphone (voice messages, voice calls). */
    public void requestRecordAccess(ResultCallback<Boolean> callback, Activity activity) {
        request(callback, activity, new String[]{Manifest.permission.RECORD_AUDIO});
    }

    /** Asks for the camera and the microphone (video calls). */
    public void requestVideoAccess(ResultCallback<Boolean> callback, Activity activity) {
        request(callback, activity, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO});
    }

    /** Whether every dangerous permission the app declares is granted. */
    public boolean hasPermissions(Context context) {
        return missing(context, appPermissions(context)).isEmpty();
    }

    /** Whether the microphone permission is granted. */
    public boolean hasRecordPermission(Context context) {
        return missing(context, new String[]{Manifest.permission.RECORD_AUDIO}).isEmpty();
    }

    /** The user's answer to a request made here; other request codes are ignored. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index < 0 || index >= pending.size() || pending.get(index) == null) {
            return;
        }
        ResultCallback<Boolean> callback = pending.get(index);
        pending.set(index, null);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(granted);
    }

    private void request(ResultCallback<Boolean> callback, Activity activity, String[] permissions) {
        List<String> missing = missing(activity, permissions);
        if (missing.isEmpty()) {
            callback.onResult(true);
            return;
        }
        int index = pending.indexOf(null);
        if (index < 0) {
            index = pending.size();
            pending.add(callback);
        } else {
            pending.set(index, callback);
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]),
                FIRST_REQUEST_CODE + index);
    }

    private static List<String> missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /** The manifest's permissions that the user grants at run time. */
    private static String[] appPermissions(Context context) {
        PackageManager pm = context.getPackageManager();
        List<String> result = new ArrayList<>();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (isDangerous(pm, permission)) {
                        result.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always installed.
        }
        return result.toArray(new String[0]);
    }

    private static boolean isDangerous(PackageManager pm, String permission) {
        try {
            PermissionInfo info = pm.getPermissionInfo(permission, 0);
            return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE)
                    == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            // Unknown to the system: ask for it like a dangerous one.
            return true;
        }
    }
}
