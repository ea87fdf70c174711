package com.draroza.manage.presenter;

import rx.Observer;

import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.data.model.AppVersionBean;
import com.draroza.lib_apublic.util.AppInitializer;
import com.draroza.manage.activity.WelcomeActivity;

import java.io.File;

public class WelcomePresenter extends BasePresenter<WelcomeActivity> {

    /**
     * Asks the server for the newest version. The screen gets the update on offer, or null (no
     * newer version, an error answer or no answer), on which it goes on to routing.
     */
    public void loadAppAdministration(final String versionCode) {
        request(ManageApiClient.getInstance().getVersion(versionCode), view, new Observer<AppVersionBean>() {
            @Override
            public void onNext(AppVersionBean ret) {
                view.onUpdateChecked(UpdateCheck.offer(ret, versionCode, view, new File(AppInitializer.downloadDir, "demoManager.apk")));
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onUpdateChecked(null);
            }
        });
    }
}
