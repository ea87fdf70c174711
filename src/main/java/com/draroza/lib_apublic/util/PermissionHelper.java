/*
 * Collects which of the fixed app permissions are still missing and asks the system for just
 * those, in one prompt with no rationale dialog. The no-argument call uses the activity given to
 * the constructor.
 */
package com.draroza.lib_apublic.util;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions the app works with (location, storage, phone, camera) that
 * are not granted yet.
 */
public class PermissionHelper {

    /**
     * Differs from PermissionActivity's code, so that screen's result handling ignores this
     * request's answer.
     */
    private static final int REQUEST_CODE = 0x8;
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA};

    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions() {
        requestPermissions(activity);
    }

    public void requestPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            // Each permission is checked on its own, so the prompt lists only the missing ones.
            if (!com.draroza.lib_apublic.permissionlib.PermissionHelper.hasPermissions(activity, permission)) {
                missing.add(permission);
            }
        }
        // When all are granted no prompt appears.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
