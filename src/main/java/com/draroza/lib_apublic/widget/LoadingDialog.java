/*
 * Shows a small progress dialog with an optional message. The dialog is built on the first show()
 * and reused while it stays open. Later show calls only update the message. dismiss() closes the
 * dialog and drops it, so the next show builds a new one. The back key dismisses it through a key
 * listener. DialogHandler can also dismiss it on a message whose what is 0, and it holds the
 * LoadingDialog only weakly.
 */
package com.draroza.lib_apublic.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.draroza.lib_apublic.R;

import java.lang.ref.WeakReference;

public class LoadingDialog {
    private Context context;
    private Dialog dialog;
    /**
     * Layout put into the dialog window; it must contain a TextView with id progress_message,
     * which show looks up.
     */
    private int layoutRes = R.layout.layout_progress_dialog;
    /**
     * Set when the dialog is first built; show(msg) on an open dialog reuses it.
     */
    TextView messageView;

    public LoadingDialog(Context context) {
        this.context = context;

        new DialogHandler(this);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        show("");
    }

    public void show(String msg) {
        // While a dialog exists, only the message changes; an empty or null msg hides the TextView
        // rather than showing blank text.
        if (dialog != null) {
            if (TextUtils.isEmpty(msg)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(msg);
            }
            return;
        }
        dialog = new AlertDialog.Builder(context).create();
        // setContentView comes after show(), since AlertDialog fills its window with its own
        // layout when first shown and would overwrite earlier content.
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(layoutRes);
        // An empty BitmapDrawable leaves the window background transparent, and a dim amount of 0
        // keeps the screen behind undimmed.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setDimAmount(0);

        messageView =  window.findViewById(R.id.progress_message);
        if (TextUtils.isEmpty(msg)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(msg);
        }

        // setCancelable(false) stops the system from closing the dialog on back, so this listener
        // closes it through dismiss(), which also clears the field; returning false lets the key
        // event continue.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    LoadingDialog.this.dismiss();
                }
                return false;
            }
        });
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference makes the next show() build a fresh dialog instead of
            // updating a closed one.
            dialog = null;
        }
    }

    /**
     * Holds the LoadingDialog behind a WeakReference so a queued message does not keep it
     * reachable; a message with what 0 closes the dialog only while it is showing.
     */
    public static class DialogHandler extends Handler {
        private WeakReference<LoadingDialog> dialogRef = null;

        public DialogHandler(LoadingDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (dialogRef.get().dialog != null && dialogRef.get().dialog.isShowing()) {
                    dialogRef.get().dismiss();
                }
            }
        }
    }
}
