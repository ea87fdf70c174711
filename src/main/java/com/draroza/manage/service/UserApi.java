package com.draroza.manage.service;

import c.w;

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

import f.c_2;

public class UserApi extends BaseApiClient<UserService, UserApi> {
    private static volatile UserApi instance;

    public UserApi(String baseUrl) {
        super(baseUrl);
    }

    public static UserApi getInstance() {
        if (instance == null) {
            synchronized (UserApi.class) {
                if (instance == null) {
                    instance = new UserApi(ApiConfig.baseUrl);
                }
            }
        }
        return instance;
    }

    public c_2<DataBaseBean> login(String name, String pwd) {
        w.a_2 multipartBody = new w.a_2();
        multipartBody.a(w.f);
        multipartBody.a("username", name);
        multipartBody.a("password", pwd);
        multipartBody.a("platForm", "android");
        multipartBody.a("systemNumber", "android" + ApkUtils.getSystemNumber());
        multipartBody.a("pushId", StringUtils.nullToEmpty(JPushInterface.getRegistrationID(BaseApplication.getInstance())));
        multipartBody.a("version", ApkUtils.getVersionName(BaseApplication.getInstance()));
        multipartBody.a("brand", ApkUtils.getBrand() + " " + ApkUtils.getModel());
        multipartBody.a("source", "1");
        AMapLocation location = CommonUtils.getLocation();
        if (location != null) {
            multipartBody.a("cityName", StringUtils.nullToEmpty(location.getCity()));
            multipartBody.a("cityCode", StringUtils.nullToEmpty(location.getCityCode()));
            multipartBody.a("adcode", StringUtils.nullToEmpty(location.getAdCode()));
            multipartBody.a("lon", String.valueOf(location.getLongitude()));
            multipartBody.a("lat", String.valueOf(location.getLatitude()));
        }
        return getService().login(multipartBody.a());

    }

    @Override
    protected Class<UserService> getServiceClass() {
        return UserService.class;
    }


    /**
     * 首页任务通知数量
     */
    public c_2<TaskNumBean> getTaskNum() {
        return getService().getTaskNum();
    }

    public c_2<SysUserInfoBean> getUserInfo() {
        return getService().getUserInfo();
    }

    /**
     * DESC：加押充值
     */
    public c_2<WxPayDepositBean> createWxPayDeposit(String orgId, String payType) {
        w.a_2 multipartBody = new w.a_2();
        multipartBody.a(w.f);
        multipartBody.a("id", orgId);
        multipartBody.a("payType", payType);
        return getService().createPayOrder(multipartBody.a());
    }
}
