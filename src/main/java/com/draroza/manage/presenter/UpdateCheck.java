package com.draroza.manage.presenter;

import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.config.api.ApiConfig;
import com.draroza.lib_apublic.data.model.AppVersionBean;
import com.draroza.lib_apublic.network.transformer.ApiTransformer;
import com.draroza.lib_apublic.util.ApkUtils;
import com.draroza.manager.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

/**
 * The version check's answer for Welcome and Settings: an update is on offer when the server's
 * newest version code is above the installed one. Taking it downloads the APK to the file the
 * screen's 1001 result path installs and hands it to the installer.
 */
class UpdateCheck {

    static AppVersionBean.UpdateCheckCallback offer(AppVersionBean ret, String versionCode, BaseActivity<?, ?> view, File apk) {
        final AppVersionBean.DataBean data = ret.getData();
        if (!"ok".equals(ret.getCode()) || data == null || data.getVersionCode() <= Integer.parseInt(versionCode)) {
            return null;
        }
        return new AppVersionBean.UpdateCheckCallback() {
            @Override
            public AppVersionBean.DataBean getData() {
                return data;
            }

            @Override
            public void onUpdate() {
                view.showLoading();
                Observable.fromCallable(() -> download(data.getDownloadUrl(), apk))
                        .compose(new ApiTransformer<File>(view))
                        .subscribe(file -> {
                            view.dismissLoading();
                            ApkUtils.installApk(view, file);
                        }, e -> {
                            view.dismissLoading();
                            view.showToast(R.string.text_title_error);
                        });
            }
        };
    }

    /** url: absolute, or a path on the API host. */
    private static File download(String url, File apk) throws IOException {
        HttpUrl resolved = HttpUrl.get(ApiConfig.baseUrl).resolve(url);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(resolved).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("download " + url + ": HTTP " + response.code());
            }
            apk.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return apk;
        }
    }
}
