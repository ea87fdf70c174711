/*
 * Settings screen with an about page, logout and an update check. Logout sends an explicit
 * force-offline broadcast. The update check passes the current version code to SettingPresenter,
 * which can in turn call showUpdateDialog. A result with request code 1001 and RESULT_OK installs
 * the APK file from AppInitializer.apkDir.
 */
package com.draroza.manage.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.draroza.lib_apublic.activity.RentCarWebActivity;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.config.api.ApiConfig;
import com.draroza.lib_apublic.data.model.AppVersionBean;
import com.draroza.lib_apublic.util.ApkUtils;
import com.draroza.lib_apublic.util.AppInitializer;
import com.draroza.manage.presenter.SettingPresenter;
import com.draroza.manager.R;

import java.io.File;

public class SettingActivity extends BaseActivity<SettingActivity, SettingPresenter> {
    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.rl_about, R.id.bt_logout, R.id.rl_updataApk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_about:
                openAbout();
                break;
            case R.id.bt_logout:
                // setClassName with a context takes that context's package, making the broadcast
                // explicit so that only ForceOfflineReceiver in this app receives it.
                Intent forceOffline = new Intent("com.draroza.manager.FORCE_OFFLINE");
                forceOffline.setClassName(context, "com.draroza.manage.receiver.ForceOfflineReceiver");
                context.sendBroadcast(forceOffline);
                break;
            case R.id.rl_updataApk:
                // The version code is sent as a decimal string, so 12 becomes "12".
                presenter.loadAppAdministration(String.valueOf(ApkUtils.getVersionCode(this)));
                break;
            default:
                break;
        }
    }

    //关于我们
    private void openAbout() {
        Bundle bundle = new Bundle();
        bundle.putString("Title", "关于我们");
        bundle.putString("ruleType", "2");
        bundle.putString("type", "CG");
        // Uses ApiConfig.baseUrl with ruleType "2", while the login agreements use webUrl with
        // "1"; the timestamp keeps each URL distinct.
        String url = ApiConfig.baseUrl + "/#/rule?timestamp=" +
                System.currentTimeMillis();

        bundle.putString("URL", url);

        launchActivity(RentCarWebActivity.class, bundle);
    }

    //版本更新
    public void showUpdateDialog(AppVersionBean.UpdateCheckCallback callback) {
        // A null callback shows nothing. The dialog cannot be cancelled with back or an outside
        // tap, so its buttons are the only way to close it.
        if (callback != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(getString(R.string.update_hint))
                    .setCancelable(false);
            StringBuilder content = new StringBuilder();
            content.append(getString(R.string.find_new_version));
            AppVersionBean.DataBean data = callback.getData();
            // The message is the find_new_version text followed directly by the version name, then
            // a newline, then the release notes.
            builder.setMessage(content.append(data.getVersionName()).append("\n").append(data.getContent()))
                    .setPositiveButton(R.string.update_now, (dialog, which) -> callback.onUpdate());
            // When isForce is "1" there is no later button, so updating is the only choice; any
            // other value, including null, adds the later button.
            if (!"1".equals(data.getIsForce())) {
                builder.setNegativeButton(R.string.update_later, null);
            }
            builder.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 must match the request code used when the activity that returns here was started.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            ApkUtils.installApk(this, new File(AppInitializer.apkDir, "lianyouManager.apk"));
        }
    }
}
