/*
 * Checks, asks for and sorts runtime permissions. requestPermissions starts the system prompt,
 * behind a rationale dialog when the system wants one. The activity's answer is then passed to
 * onRequestPermissionsResult, which reports granted permissions before denied ones to a
 * PermissionResultListener.
 */
package com.draroza.lib_apublic.permissionlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: check, ask (with the rationale first when the system says the user needs
 * one) and split the answer into granted and denied permissions for the asking screen.
 */
public class PermissionHelper {

    public interface PermissionResultListener {
        void onPermissionGranted(int requestCode, List<String> perms);

        void onPermissionDenied(int requestCode, List<String> perms);
    }

    /**
     * True only when every permission is granted; an empty list gives true.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(final Activity activity, String rationale, final int requestCode, final String... perms) {
        // One permission that wants a rationale is enough to show the dialog for the whole set.
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (showRationale) {
            // The dialog cannot be cancelled, so the system prompt only follows a press on OK.
            new AlertDialog.Builder(activity).setMessage(rationale).setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ActivityCompat.requestPermissions(activity, perms, requestCode))
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionResultListener listener) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // permissions and grantResults are parallel arrays: index i of one answers index i of the
        // other.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Empty arrays call neither method; a partly granted request calls both, granted first.
        if (!granted.isEmpty()) {
            listener.onPermissionGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            listener.onPermissionDenied(requestCode, denied);
        }
    }
}
