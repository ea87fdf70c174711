/*
 * Reads facts about the installed app and the device, and starts installing a downloaded APK. Both
 * version getters go through packageInfo, which looks up this app's own package.
 */
package com.draroza.lib_apublic.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class ApkUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failure is rethrown unchecked, so callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    /** The installed version name ("" when the manifest gives none). */
    public static String getVersionName(Context context) {
        return StringUtils.nullToEmpty(packageInfo(context).versionName);
    }

    public static String getSystemNumber() {
        // The Android release name as users see it, such as "13", not the API level.
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Hands the APK file to the system installer, shared through the app's FileProvider
     * (authority "<package>.fileprovider").
     */
    public static void installApk(Activity activity, File apk) {
        // The authority must match a FileProvider declared in the manifest whose paths cover apk,
        // or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK starts it in a task of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
