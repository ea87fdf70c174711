package com.draroza.app_manage.presenter;

import com.draroza.app_manage.activity.MeetSendAty;
import com.draroza.lib_apublic.base.BasePresenter;

/**
 * 接送页
 */
public class MeetSendPresenter extends BasePresenter<MeetSendAty> {
}
