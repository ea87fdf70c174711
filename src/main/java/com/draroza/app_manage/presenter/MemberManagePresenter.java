/*
 * Serves the member search screen with the same member lookup the list fragment uses, but with the
 * activity itself as the context. The list call searches by phone, not driver status. Unlike the
 * fragment version, the list callbacks always notify the activity: they pass the response on
 * success, and null after a failed code or a transport error. This lets the screen clear or finish
 * its list state either way.
 */
package com.draroza.app_manage.presenter;

import rx.Observer;

import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.MemberManageAty;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ManageUserInfoBean;
import com.draroza.app_manage.net.entity.ManageUserInfoListBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.ToastUtils;

public class MemberManagePresenter extends BasePresenter<MemberManageAty> {
	/**
	 * A failed lookup toasts on the activity and, unlike loadUserInfoList, never calls
	 * onUserListLoaded.
	 */
	public void loadUserInfo(String userId) {
		view.showLoading();
		request(ManageApiClient.getInstance().getUserInfo(userId), view, new Observer<ManageUserInfoBean>() {
			@Override
			public void onNext(ManageUserInfoBean ret) {
				view.dismissLoading();
				view.finishRefresh();
				if ("ok".equals(ret.getCode())) {
					view.openUserInfo(ret.getData());
				} else {
					ToastUtils.showToast(view, ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("MemberManagePresenter", "getCustomerAllInfo::::::::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
				view.finishRefresh();
			}
		});
	}

	/**
	 * The driver status is always sent empty; the typed search goes out as the phone filter.
	 */
	public void loadUserInfoList(String page, String pageSize, String mobile) {
		view.showLoading();
		request(ManageApiClient.getInstance().getUserInfoList(page, pageSize, "", mobile), view, new Observer<ManageUserInfoListBean>() {
			@Override
			public void onNext(ManageUserInfoListBean ret) {
				view.dismissLoading();
				view.finishRefresh();
				if ("ok".equals(ret.getCode())) {
					view.onUserListLoaded(ret);
				} else {
					// onUserListLoaded must accept null: it receives it here and again in onError.
					view.onUserListLoaded(null);
					ToastUtils.showToast(view, ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
				view.finishRefresh();
				// This runs after finishRefresh, so the screen's refresh state is already settled
				// when the empty result arrives.
				view.onUserListLoaded(null);
			}
		});
	}
}
