package com.draroza.lib_apublic.util;

/**
 * A choice between two answers on the screen in front.
 */
public class DialogUtils {

    public interface OnChooseListener {
        /** result: true for the right answer, false for the left one, as DialogUtil answers. */
        void onChoose(boolean result);
    }

    public static void showConfirmDialog(String title, String message, String left, String right, int leftColor, int rightColor,
                                         final OnChooseListener listener) {
        DialogUtil.showDialog(title, message, left, right, leftColor, rightColor, listener::onChoose);
    }
}
