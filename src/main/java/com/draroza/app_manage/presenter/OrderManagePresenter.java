/*
 * Presenter of the order search screen. loadOrderList fetches a page of orders matched by the
 * search text, and loadOrderInfo fetches one order so the screen can open it. Both pass the
 * activity itself to request and wrap the call in showLoading and dismissLoading.
 */
package com.draroza.app_manage.presenter;

import rx.Observer;

import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.OrderManageActivity;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ManageOrderInfoBean;
import com.draroza.app_manage.net.entity.ManageOrderInfoListBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.util.LogUtils;

public class OrderManagePresenter extends BasePresenter<OrderManageActivity> {
	/**
	 * Search list: the text is sent as the customer's phone, with no status filter. The view gets
	 * the reply on success and null on any failure, and its refresh is stopped either way.
	 */
	public void loadOrderList(String page, String pageSize, String searchText) {
		view.showLoading();
		// An empty status means no filter. searchText fills the last argument, the one the tab
		// fragment's list leaves empty.
		request(ManageApiClient.getInstance().getOrderList(page, pageSize, "", searchText), view, new Observer<ManageOrderInfoListBean>() {
			@Override
			public void onNext(ManageOrderInfoListBean ret) {
				view.dismissLoading();
				view.stopRefreshing();
				if ("ok".equals(ret.getCode())) {
					view.onOrderListLoaded(ret);
				} else {
					// Unlike the tab fragment, a refused reply reaches the view as null, so the
					// screen learns that the page did not arrive. onError does the same after its
					// toast.
					view.onOrderListLoaded(null);
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("OrderManagePresenter", "getOrderList::::::::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
				view.stopRefreshing();
				view.onOrderListLoaded(null);
			}
		});
	}

	public void loadOrderInfo(String id) {
		// Same flow as the tab fragment's loadOrderInfo, but the activity itself is passed to
		// request.
		view.showLoading();
		request(ManageApiClient.getInstance().getOrderInfo(id), view, new Observer<ManageOrderInfoBean>() {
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
				LogUtils.e("OrderManagePresenter", "getOrderInfo::::::::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}
}
