/*
 * Retrofit interface for the POST endpoints that UserApi calls; each method returns an rx
 * Observable of a response bean. Every request carries a urlname header, appinfologin for login
 * and appinforent for the rest.
 */
package com.draroza.manage.service;

import okhttp3.RequestBody;

import com.draroza.lib_apublic.net.entity.SysUserInfoBean;
import com.draroza.lib_apublic.net.entity.TaskNumBean;
import com.draroza.lib_apublic.net.entity.WxPayDepositBean;
import com.draroza.manage.api.entity.DataBaseBean;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Paths that begin with a slash replace the base URL's path, while createPayOrder's relative path
 * resolves against the base URL. getTaskNum and getUserInfo post with no body.
 */
public interface UserService {
    /**
     * 登录
     */
    @Headers("urlname:appinfologin")
    @POST("/lycxadmin/app/sysUser/login")
    Observable<DataBaseBean> login(@Body RequestBody body);

    /**
     * 首页任务通知数量
     */
    @Headers("urlname:appinforent")
    @POST("/lycxoms/web/orderTask/getTaskNum")
    Observable<TaskNumBean> getTaskNum();

    /**
     * 系统用户信息
     */
    @Headers("urlname:appinforent")
    @POST("/lycxadmin/app/sysUser/info")
    Observable<SysUserInfoBean> getUserInfo();


    /**
     * DESC：加押创建订单
     */
    @Headers("urlname:appinforent")
    @POST("lycxoms/app/payOrder")
    Observable<WxPayDepositBean> createPayOrder(
            @Body RequestBody body
    );
}
