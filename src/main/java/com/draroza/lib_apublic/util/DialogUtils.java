package com.draroza.lib_apublic.util;

/**
 * A choice between two answers on the screen in front.
 */
public class DialogUtils {

    public interface OnChooseListener {
        /** isLeft: true for the left answer, false for the right one. */
        void onChoose(boolean isLeft);
    }

    public static void showConfirmDialog(String title, String message, String left, String right, int leftColor, int rightColor,
                                         final OnChooseListener listener) {
        DialogUtil.showDialog(title, message, left, right, leftColor, rightColor, result -> listener.onChoose(!result));
    }
}
