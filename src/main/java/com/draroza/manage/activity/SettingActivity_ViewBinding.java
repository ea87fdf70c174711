/*
 * Connects three clickable views in a SettingActivity layout to the activity's single onClick
 * handler and later releases them. The constructor looks up each view by id and keeps it in a
 * field. It then installs a debouncing listener that passes the clicked view on to the activity.
 * unbind clears the target and every listener, so it must run after the constructor and only once.
 */
package com.draroza.manage.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draroza.manager.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value is how a second unbind call is detected.
     */
    private SettingActivity target;

    private View logoutButton;

    private View aboutLayout;

    private View updateApkLayout;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so the layout must contain all
        // three views.
        view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onClick'");
        logoutButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
        aboutLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_updataApk, "method 'onClick'");
        updateApkLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here instead of reaching the views, which were already nulled by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        logoutButton.setOnClickListener(null);
        logoutButton = null;
        aboutLayout.setOnClickListener(null);
        aboutLayout = null;
        updateApkLayout.setOnClickListener(null);
        updateApkLayout = null;
    }
}
