/*
 * Loads member data for the member list fragment: one member's full details to open, or one page
 * of members filtered by driver status. Like the car list presenter, it captures the host activity
 * before each request, and it ends the refresh on every outcome. Server-side failures are toasted
 * on that captured activity rather than through the fragment.
 */
package com.draroza.app_manage.presenter;

import rx.Observer;

import android.app.Activity;

import com.draroza.app_manage.R;
import com.draroza.app_manage.fragment.MemberListFragment;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ManageUserInfoBean;
import com.draroza.app_manage.net.entity.ManageUserInfoListBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.ToastUtils;

public class MemberManageFragmentPresenter extends BasePresenter<MemberListFragment> {
	/**
	 * On success the data part goes to openUserInfo, so the fragment navigates and does not list
	 * the result.
	 */
	public void loadUserInfo(String userId) {
		Activity aty = view.getActivity();
		view.showLoading();
		request(ManageApiClient.getInstance().getUserInfo(userId), aty, new Observer<ManageUserInfoBean>() {
			@Override
			public void onNext(ManageUserInfoBean ret) {
				view.dismissLoading();
				// Refresh ends even for a single-member lookup, since the list may have been
				// pulled to start it.
				view.finishRefresh();
				if ("ok".equals(ret.getCode())) {
					view.openUserInfo(ret.getData());
				} else {
					ToastUtils.showToast(aty, ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("MemberManageFragmentPresenter", "getCustomerAllInfo::::::::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
				view.finishRefresh();
			}
		});
	}

	/**
	 * page and pageSize go through as strings; an "ok" reply passes the whole list response to
	 * showUserList.
	 */
	public void loadUserInfoList(String page, String pageSize, String driverStatus) {
		Activity aty = view.getActivity();
		view.showLoading();
		// The phone filter is always empty here. MemberManagePresenter passes the typed phone
		// there and leaves the driver status empty instead.
		request(ManageApiClient.getInstance().getUserInfoList(page, pageSize, driverStatus, ""), aty, new Observer<ManageUserInfoListBean>() {
			@Override
			public void onNext(ManageUserInfoListBean ret) {
				view.dismissLoading();
				view.finishRefresh();
				if ("ok".equals(ret.getCode())) {
					view.showUserList(ret);
				} else {
					ToastUtils.showToast(aty, ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// Unlike loadUserInfo, this error path writes no log line.
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
				view.finishRefresh();
			}
		});
	}
}
