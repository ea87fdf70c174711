package com.draroza.app_manage.presenter;

import com.draroza.app_manage.activity.CarManageAty;
import com.draroza.lib_apublic.base.BasePresenter;

/**
 * 车辆管理页
 */
public class CarManageActivityPresenter extends BasePresenter<CarManageAty> {
}
