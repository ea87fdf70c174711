package com.draroza.manage.service;

import c.b0;

import com.draroza.lib_apublic.net.entity.SysUserInfoBean;
import com.draroza.lib_apublic.net.entity.TaskNumBean;
import com.draroza.lib_apublic.net.entity.WxPayDepositBean;
import com.draroza.manage.api.entity.DataBaseBean;

import e.x.i;
import e.x.l;

import f.c_2;

public interface UserService {
    /**
     * 登录
     */
    @i("urlname:appinfologin")
    @l("/lycxadmin/app/sysUser/login")
    c_2<DataBaseBean> login(@e.x.a_2 b0 body);

    /**
     * 首页任务通知数量
     */
    @i("urlname:appinforent")
    @l("/lycxoms/web/orderTask/getTaskNum")
    c_2<TaskNumBean> getTaskNum();

    /**
     * 系统用户信息
     */
    @i("urlname:appinforent")
    @l("/lycxadmin/app/sysUser/info")
    c_2<SysUserInfoBean> getUserInfo();


    /**
     * DESC：加押创建订单
     */
    @i("urlname:appinforent")
    @l("lycxoms/app/payOrder")
    c_2<WxPayDepositBean> createPayOrder(
            @e.x.a_2 b0 body
    );
}
