/*
 * Hides or shows the soft keyboard through the InputMethodManager of the given screen.
 */
package com.draroza.lib_apublic.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

    public static void hideKeyboard(EditText editText, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no window token (a field not attached to a window) nothing is hidden.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Opens the soft keyboard for the focused view of the screen. */
    public static void showKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // With no focused view there is nothing to type into, so nothing is shown.
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
