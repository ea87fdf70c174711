/*
 * Retrofit client for the account endpoints in UserService, reached through a lazily created
 * singleton bound to ApiConfig.baseUrl. Its methods build request bodies and return the service's
 * rx Observables without subscribing, so nothing is sent until a caller subscribes. login adds
 * device and push fields to the credentials, plus location fields when a location is available.
 * createWxPayDeposit posts an id and a pay type.
 */
package com.draroza.manage.service;

import okhttp3.MultipartBody;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.draroza.lib_apublic.base.BaseApiClient;
import com.draroza.lib_apublic.base.BaseApplication;
import com.draroza.lib_apublic.config.api.ApiConfig;
import com.draroza.lib_apublic.net.entity.SysUserInfoBean;
import com.draroza.lib_apublic.net.entity.TaskNumBean;
import com.draroza.lib_apublic.net.entity.WxPayDepositBean;
import com.draroza.lib_apublic.util.ApkUtils;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.lib_apublic.util.StringUtils;
import com.draroza.manage.api.entity.DataBaseBean;

import rx.Observable;

public class UserApi extends BaseApiClient<UserService, UserApi> {
    /**
     * volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * built client.
     */
    private static volatile UserApi instance;

    public UserApi(String baseUrl) {
        super(baseUrl);
    }

    public static UserApi getInstance() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from creating two clients.
        if (instance == null) {
            synchronized (UserApi.class) {
                if (instance == null) {
                    instance = new UserApi(ApiConfig.baseUrl);
                }
            }
        }
        return instance;
    }

    public Observable<DataBaseBean> login(String name, String pwd) {
        // The body is sent as multipart/form-data, and every part is a plain string field.
        MultipartBody.Builder multipartBody = new MultipartBody.Builder();
        multipartBody.setType(MultipartBody.FORM);
        multipartBody.addFormDataPart("username", name);
        multipartBody.addFormDataPart("password", pwd);
        multipartBody.addFormDataPart("platForm", "android");
        // Example: a system number of 30 becomes "android30".
        multipartBody.addFormDataPart("systemNumber", "android" + ApkUtils.getSystemNumber());
        multipartBody.addFormDataPart("pushId", StringUtils.nullToEmpty(JPushInterface.getRegistrationID(BaseApplication.getInstance())));
        multipartBody.addFormDataPart("version", ApkUtils.getVersionName(BaseApplication.getInstance()));
        // Brand and model are joined by a single space.
        multipartBody.addFormDataPart("brand", ApkUtils.getBrand() + " " + ApkUtils.getModel());
        multipartBody.addFormDataPart("source", "1");
        AMapLocation location = CommonUtils.getLocation();
        // With no cached location, the five location parts are left out entirely rather than sent
        // empty.
        if (location != null) {
            multipartBody.addFormDataPart("cityName", StringUtils.nullToEmpty(location.getCity()));
            multipartBody.addFormDataPart("cityCode", StringUtils.nullToEmpty(location.getCityCode()));
            multipartBody.addFormDataPart("adcode", StringUtils.nullToEmpty(location.getAdCode()));
            // Coordinates are sent as Java double strings, so 116.397 becomes "116.397".
            multipartBody.addFormDataPart("lon", String.valueOf(location.getLongitude()));
            multipartBody.addFormDataPart("lat", String.valueOf(location.getLatitude()));
        }
        return getService().login(multipartBody.build());

    }

    @Override
    protected Class<UserService> getApiClass() {
        return UserService.class;
    }


    /**
     * 首页任务通知数量
     */
    public Observable<TaskNumBean> getTaskNum() {
        return getService().getTaskNum();
    }

    public Observable<SysUserInfoBean> getUserInfo() {
        return getService().getUserInfo();
    }

    /**
     * DESC：加押充值
     */
    public Observable<WxPayDepositBean> createWxPayDeposit(String orgId, String payType) {
        // orgId goes out under the form name "id".
        MultipartBody.Builder multipartBody = new MultipartBody.Builder();
        multipartBody.setType(MultipartBody.FORM);
        multipartBody.addFormDataPart("id", orgId);
        multipartBody.addFormDataPart("payType", payType);
        return getService().createPayOrder(multipartBody.build());
    }
}
