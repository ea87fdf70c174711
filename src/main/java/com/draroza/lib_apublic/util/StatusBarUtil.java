/*
 * Colours an activity's status bar from a colour resource and picks dark or light icons through
 * one system UI flag.
 */
package com.draroza.lib_apublic.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

public class StatusBarUtil {

    /** Colours the status bar; darkIcons for a light colour such as white. */
    public static void setStatusBarColor(Activity activity, boolean darkIcons, int colorRes) {
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decor = window.getDecorView();
        // Starts from the current flags so only the light-status-bar bit changes and every other
        // bit stays as it was.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
