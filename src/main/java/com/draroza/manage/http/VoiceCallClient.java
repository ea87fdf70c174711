package com.draroza.manage.http;

import com.draroza.lib_apublic.config.api.ApiConfig;
import com.draroza.lib_apublic.net.entity.SysUserInfoBean;
import com.draroza.lib_apublic.util.CommonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the voice-call service, which gives the logged-in staff member a mapping id (the number pairing calls
 * are routed through). The service answers at ApiConfig.baseUrl + PATH, read at call time, with the JSON
 * {statusCode ("000000" = done), statusMsg, data:{mappingId}}; it reaches the callback on OkHttp's thread.
 */
public class VoiceCallClient {

    public static final String PATH = "/voicecall/mapping";

    private static final VoiceCallClient instance = new VoiceCallClient();

    private final OkHttpClient client = new OkHttpClient();

    public interface CallCallback {
        void onResult(String json);
    }

    public static VoiceCallClient getInstance() {
        return instance;
    }

    public void makeCall(final CallCallback callback) {
        SysUserInfoBean.DataBean user = CommonUtils.getUserInfo();
        FormBody body = new FormBody.Builder()
                .add("caller", user == null || user.getUserInfo() == null ? "" : user.getUserInfo().getUserName())
                .build();
        client.newCall(new Request.Builder().url(ApiConfig.baseUrl + PATH).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResult(response.body().string());
            }
        });
    }
}
