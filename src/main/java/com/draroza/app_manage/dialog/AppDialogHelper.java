/*
 * Shows two kinds of popup on an activity through one shared helper: a one-button tip popup and a
 * two-button confirm popup that reports the choice to a ConfirmListener. Both paths build a
 * BasePopup in the same order (layout, full height, content view), store it in the single dialog
 * field, and register a dismiss listener that clears that field through release. The tip path
 * reuses a stored popup when it still belongs to the same activity and has the tip button. The
 * confirm path builds a new one on each call and replaces whatever was stored.
 */
package com.draroza.app_manage.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.popup.BasePopup;

public class AppDialogHelper {
    private static AppDialogHelper instance;
    /**
     * Holds the latest popup from either method, and each button handler dismisses through this
     * field.
     */
    private BasePopup dialog;

    public static AppDialogHelper getInstance() {
        if (instance == null) {
            instance = new AppDialogHelper();
        }
        return instance;
    }


    /**
     * The popup is built and its button wired when the field holds no tip popup of this activity
     * (none yet, a confirm popup, or one of another screen). Calls while it is still open reuse it;
     * once closed it is let go.
     */
    public void showTipDialog(Activity activity, String tip) {
        if (this.dialog == null || this.dialog.getContentView().findViewById(R.id.tv_know) == null
                || this.dialog.getContentView().getContext() != activity) {
            BasePopup dialog = new BasePopup(activity);
            dialog.setLayoutRes(R.layout.dialog_app_public);
            dialog.setFullHeight();
            dialog.createContentView();
            // The popup is stored before its click handler is set, and that handler reads the
            // field when clicked rather than this local.
            this.dialog = dialog;
            dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    release(dialog);
                }
            });
            View view = dialog.getContentView();
            view.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppDialogHelper.this.dialog.dismiss();
                }
            });
        }
        // Runs for both new and reused popups, so a reused popup that is still open has its text
        // replaced by the latest tip.
        View view = this.dialog.getContentView();
        TextView tvTip = view.findViewById(R.id.tv_title);
        tvTip.setText(tip);
        this.dialog.show();
    }

    /**
     * A closed popup is let go, so the shared instance does not hold its screen after that screen
     * finishes.
     */
    private void release(BasePopup closed) {
        if (this.dialog == closed) {
            this.dialog = null;
        }
    }

    public interface ConfirmListener {
        void onConfirm(boolean isOk);
    }

    public void showConfirmDialog(Activity activity, String title, String msg, ConfirmListener listener) {
        BasePopup dialog = new BasePopup(activity);
        dialog.setLayoutRes(R.layout.dialog_app_message_public);
        dialog.setFullHeight();
        dialog.createContentView();
        // Overwrites any stored tip popup, so the next showTipDialog builds a new one instead of
        // reusing it.
        this.dialog = dialog;
        dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                release(dialog);
            }
        });
        View view = dialog.getContentView();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tv_message = view.findViewById(R.id.tv_message);
        tvTitle.setText(title);
        tv_message.setText(msg);
        TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnOk = view.findViewById(R.id.tv_ok);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the listener is told false; with a null listener the
                // buttons only close it.
                AppDialogHelper.this.dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm(false);
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialogHelper.this.dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm(true);
                }
            }
        });
        this.dialog.show();
    }
}
