/*
 * Loads the use-car request list and the requester staff list for this screen. Both calls show the
 * loading dialog, go through BasePresenter.request and dismiss the dialog on every outcome. A
 * non-"ok" code shows the server message, and a thrown error shows the generic error text. The
 * list query always sends ORDER_TYPE, so only that one order type is listed.
 */
package com.draroza.app_manage.presenter;

import rx.Observer;

import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.UseCarApplyListActivity;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ManageApplyCarOrderListBean;
import com.draroza.app_manage.net.entity.ManageApplyUserBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.util.LogUtils;

public class UseCarApplyListPresenter extends BasePresenter<UseCarApplyListActivity> {
	/**
	 * Order type of the use-car requests, as createRecoveryOrder creates them.
	 */
	private static final String ORDER_TYPE = "14";

	/**
	 * One page of use-car requests with the given order status.
	 */
	public void loadApplyOrderList(String page, String pageSize, String status) {
		view.showLoading();
		request(ManageApiClient.getInstance().getApplyCarOrderList(page, pageSize, ORDER_TYPE, status), view, new Observer<ManageApplyCarOrderListBean>() {
			@Override
			public void onNext(ManageApplyCarOrderListBean ret) {
				view.dismissLoading();
				// finishRefreshing runs before the code check and again in onError, so the refresh
				// spinner ends on success, refusal and failure alike.
				view.finishRefreshing();
				if ("ok".equals(ret.getCode())) {
					view.showOrders(ret.getData());
				} else {
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("UseCarApplyListPresenter", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.finishRefreshing();
				view.showToast(R.string.text_title_error);
			}
		});
	}

	/**
	 * Asks for the staff who may request a car; this screen only reports a failure.
	 */
	public void loadApplyUsers() {
		view.showLoading();
		request(ManageApiClient.getInstance().getApplyUserInfo(), view, new Observer<ManageApplyUserBean>() {
			@Override
			public void onNext(ManageApplyUserBean ret) {
				view.dismissLoading();
				// A null code also counts as a failure here, and on "ok" the returned user data is
				// dropped.
				if (!"ok".equals(ret.getCode())) {
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("UseCarApplyListPresenter", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}
}
