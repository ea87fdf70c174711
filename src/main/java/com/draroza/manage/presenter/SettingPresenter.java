/*
 * Runs the settings screen's version check behind a loading indicator. UpdateCheck then decides
 * whether an update is offered, with the download going to a fixed APK name in
 * AppInitializer.apkDir.
 */
package com.draroza.manage.presenter;

import rx.Observer;

import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.data.model.AppVersionBean;
import com.draroza.lib_apublic.util.AppInitializer;
import com.draroza.manage.activity.SettingActivity;
import com.draroza.manager.R;

import java.io.File;

public class SettingPresenter extends BasePresenter<SettingActivity> {

    /**
     * Asks the server for the newest version and hands the screen the update on offer (null: none).
     */
    public void loadAppAdministration(final String versionCode) {
        view.showLoading();
        request(ManageApiClient.getInstance().getVersion(versionCode), view, new Observer<AppVersionBean>() {
            @Override
            public void onNext(AppVersionBean ret) {
                // Dismissed before any branch so the indicator goes away on both answers.
                view.dismissLoading();
                // An error code gets a toast here and showUpdateDialog is not called, although
                // offer would also return null for it.
                if (!"ok".equals(ret.getCode())) {
                    view.showToast(ret.getMessage());
                    return;
                }
                // offer returns null when the server's version code is not above versionCode, and
                // the dialog method receives that as no update.
                view.showUpdateDialog(UpdateCheck.offer(ret, versionCode, view, new File(AppInitializer.apkDir, "lianyouManager.apk")));
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
                view.showToast(R.string.text_title_error);
            }
        });
    }
}
