package com.draroza.app_manage.presenter;

import rx.Observer;

import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.CarInfoActivity;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ManageOrderInfoBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.util.LogUtils;

public class CarInfoPresenter extends BasePresenter<CarInfoActivity> {
	/**
	 * Looks up one order by id and opens its detail on success. Loading is dismissed on every
	 * outcome. A missing or non-"ok" code counts as failure and shows the server message.
	 */
	public void loadOrderInfo(String orderId) {
		view.showLoading();
		request(ManageApiClient.getInstance().getOrderInfo(orderId), view, new Observer<ManageOrderInfoBean>() {
			@Override
			public void onNext(ManageOrderInfoBean ret) {
				view.dismissLoading();
				if ("ok".equals(ret.getCode())) {
					view.openOrderInfo(ret.getData());
				} else {
					view.showMessage(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("OrderManageFragment", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}

	/**
	 * Same as loadOrderInfo, but the order is found by phone and snCode instead of an order id.
	 */
	public void loadOrderInfoWith(String phone, String snCode) {
		view.showLoading();
		request(ManageApiClient.getInstance().getOrderInfoWith(phone, snCode), view, new Observer<ManageOrderInfoBean>() {
			@Override
			public void onNext(ManageOrderInfoBean ret) {
				view.dismissLoading();
				if ("ok".equals(ret.getCode())) {
					view.openOrderInfo(ret.getData());
				} else {
					view.showMessage(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("OrderManageFragment", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}
}
