package com.draroza.lib_apublic.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A two-button question on the screen in front: the left button cancels, the right one confirms.
 */
public class DialogUtil {

    public interface OnDialogClickListener {
        /** result: true for the right (confirm) button, false for the left one. */
        void onClick(boolean result);
    }

    public static void showDialog(String title, String message, String left, String right, int leftColor, int rightColor,
                                  final OnDialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppActivities.getTopActivity()).setMessage(message)
                .setNegativeButton(left, (dialog, which) -> listener.onClick(false))
                .setPositiveButton(right, (dialog, which) -> listener.onClick(true));
        if (!StringUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(leftColor);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(rightColor);
    }
}
