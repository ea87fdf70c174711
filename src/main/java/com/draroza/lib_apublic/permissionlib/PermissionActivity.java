/*
 * Runs a caller's action behind a permission check: requestPermission either calls back at once or
 * stores the callback, permissions and rationale, then hands the ask to PermissionHelper. The
 * system's answer comes back through onRequestPermissionsResult, which PermissionHelper splits
 * into granted and denied calls on this screen. Only one request is pending at a time; a second
 * call overwrites the first.
 */
package com.draroza.lib_apublic.permissionlib;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * A screen that runs an action once the permissions it needs are granted. When one is denied the
 * rationale is shown and the action does not run.
 */
public class PermissionActivity extends AppCompatActivity implements PermissionHelper.PermissionResultListener {

    /**
     * Request code that ties system answers to the pending request; answers with any other code
     * are ignored.
     */
    private static final int REQUEST_PERMISSION = 0x7;

    public interface PermissionCallback {
        void onGranted();
    }

    private PermissionCallback pendingCallback;
    private String[] pendingPerms;
    private int pendingRationale;

    public void requestPermission(PermissionCallback callback, int rationaleRes, String... perms) {
        if (PermissionHelper.hasPermissions(this, perms)) {
            callback.onGranted();
            return;
        }
        pendingCallback = callback;
        pendingPerms = perms;
        pendingRationale = rationaleRes;
        PermissionHelper.requestPermissions(this, getString(rationaleRes), REQUEST_PERMISSION, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        // A mixed answer reaches this method first; rechecking every pending permission keeps the
        // action from running until all are granted.
        if (requestCode == REQUEST_PERMISSION && pendingCallback != null && PermissionHelper.hasPermissions(this, pendingPerms)) {
            PermissionCallback callback = pendingCallback;
            // Cleared before running, so a later answer cannot run the same action twice.
            pendingCallback = null;
            callback.onGranted();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_PERMISSION && pendingCallback != null) {
            pendingCallback = null;
            Toast.makeText(this, pendingRationale, Toast.LENGTH_LONG).show();
        }
    }
}
