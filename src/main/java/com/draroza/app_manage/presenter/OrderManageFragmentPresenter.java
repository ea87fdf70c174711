/*
 * Presenter of one order tab fragment. loadOrderList fetches a page of orders for the tab's status
 * and passes only an "ok" reply to onDataLoaded. loadOrderInfo fetches one order and opens its
 * details. Both take the fragment's host activity for the request and wrap the call in showLoading
 * and dismissLoading.
 */
package com.draroza.app_manage.presenter;

import rx.Observer;

import android.app.Activity;

import com.draroza.app_manage.R;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.fragment.OrderManageFragment;
import com.draroza.app_manage.net.entity.ManageOrderInfoBean;
import com.draroza.app_manage.net.entity.ManageOrderInfoListBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.util.LogUtils;

public class OrderManageFragmentPresenter extends BasePresenter<OrderManageFragment> {
	/**
	 * One tab's page, filtered by the tab's orderStatus ("-1" for all). Only a successful reply
	 * reaches the view; refresh is stopped on every outcome.
	 */
	public void loadOrderList(String pageNum, String pageSize, String orderStatus) {
		// Fragment.getActivity returns null while the fragment is detached, so these calls belong
		// to the time the fragment is attached.
		Activity aty = view.getActivity();
		view.showLoading();
		// The last argument, the search text, is left empty so the list is filtered by status
		// only; OrderManagePresenter does the reverse.
		request(ManageApiClient.getInstance().getOrderList(pageNum, pageSize, orderStatus, ""), aty, new Observer<ManageOrderInfoListBean>() {
			@Override
			public void onNext(ManageOrderInfoListBean ret) {
				view.dismissLoading();
				// finishRefresh runs before the code check and in onError too, so a
				// pull-to-refresh gesture always ends. A non-ok reply leaves the view's data
				// untouched because onDataLoaded is not called.
				view.finishRefresh();
				if ("ok".equals(ret.getCode())) {
					view.onDataLoaded(ret);
				} else {
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("OrderManageFragmentPresenter", "getOrderList::::::::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
				view.finishRefresh();
			}
		});
	}

	public void loadOrderInfo(String id) {
		Activity aty = view.getActivity();
		view.showLoading();
		request(ManageApiClient.getInstance().getOrderInfo(id), aty, new Observer<ManageOrderInfoBean>() {
			@Override
			public void onNext(ManageOrderInfoBean ret) {
				view.dismissLoading();
				if ("ok".equals(ret.getCode())) {
					view.openOrderInfo(ret.getData());
				} else {
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("OrderManageFragmentPresenter", "getOrderInfo::::::::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}
}
