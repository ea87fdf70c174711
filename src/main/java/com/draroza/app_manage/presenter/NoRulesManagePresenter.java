package com.draroza.app_manage.presenter;

import com.draroza.app_manage.activity.NoRulesManageAty;
import com.draroza.lib_apublic.base.BasePresenter;

/**
 * 违规管理
 */
public class NoRulesManagePresenter extends BasePresenter<NoRulesManageAty> {
}
