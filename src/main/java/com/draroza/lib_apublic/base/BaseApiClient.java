package com.draroza.lib_apublic.base;

import com.draroza.lib_apublic.config.api.ApiConfig;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.lib_apublic.util.StringUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit service S on OkHttp with Gson replies and RxJava calls. Each call's "urlname" header
 * names its host ("appinforent", "appinfologin", both ApiConfig.baseUrl as it stands at call
 * time); the header itself is not sent. The stored login token goes with every call.
 */
public abstract class BaseApiClient<S, C> {

    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                if (request.header("urlname") != null) {
                    // appinforent (business calls) and appinfologin (login, version check) are one server
                    HttpUrl host = HttpUrl.get(ApiConfig.baseUrl);
                    builder.removeHeader("urlname").url(request.url().newBuilder()
                            .scheme(host.scheme()).host(host.host()).port(host.port()).build());
                }
                String token = CommonUtils.getToken();
                if (!StringUtils.isEmpty(token)) {
                    builder.header("token", token);
                }
                return chain.proceed(builder.build());
            })
            .build();

    private final S api;

    public BaseApiClient(String baseUrl) {
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(getApiClass());
    }

    protected abstract Class<S> getApiClass();

    public S getApi() {
        return api;
    }

    public S getService() {
        return api;
    }
}
