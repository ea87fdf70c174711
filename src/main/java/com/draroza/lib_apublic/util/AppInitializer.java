/*
 * Sets the static folders once at start; both stay null until init runs.
 */
package com.draroza.lib_apublic.util;

import android.content.Context;

import java.io.File;

/**
 * App folders, made at start: apkDir and downloadDir hold downloaded installers.
 */
public class AppInitializer {

    public static File apkDir;
    public static File downloadDir;

    public static void init(Context context) {
        File base = context.getExternalFilesDir(null);
        // External storage may be unavailable, and then the app's internal files folder is used
        // instead.
        if (base == null) {
            base = context.getFilesDir();
        }
        apkDir = new File(base, "apk");
        downloadDir = new File(base, "download");
        apkDir.mkdirs();
        downloadDir.mkdirs();
    }
}
