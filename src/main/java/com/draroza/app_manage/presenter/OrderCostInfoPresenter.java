/*
 * Presenter of the order cost screen. submitOrderCost shows the loading state and sends the
 * electricity fee for the order. On an "ok" reply it calls onModifySuccess; otherwise it shows the
 * server's message, or the generic error string when the request throws.
 */
package com.draroza.app_manage.presenter;

import rx.Observer;

import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.OrderCostInfoActivity;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.base.BaseResponse;
import com.draroza.lib_apublic.util.LogUtils;

public class OrderCostInfoPresenter extends BasePresenter<OrderCostInfoActivity> {
	/**
	 * Sets the order's electricity fee ("0" waives it).
	 */
	public void submitOrderCost(String orderId, String electricityFee) {
		view.showLoading();
		request(ManageApiClient.getInstance().payElectricityFee(orderId, electricityFee), view, new Observer<BaseResponse>() {
			@Override
			public void onNext(BaseResponse ret) {
				// Loading is dismissed before the code is checked, and again in onError, so the
				// spinner closes on success, on refusal and on failure.
				view.dismissLoading();
				if ("ok".equals(ret.getCode())) {
					view.onModifySuccess();
				} else {
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("OrderCostInfoPresenter", "payElectricityFee::::::::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}
}
