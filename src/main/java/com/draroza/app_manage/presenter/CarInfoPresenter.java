/*
 * Drives the car info screen through two calls. The order lookup opens the order on success. The
 * device command only reports the server's message back. Both calls show a loading indicator first
 * and dismiss it in whichever callback ends the request. On a transport error they also show the
 * generic error string.
 */
package com.draroza.app_manage.presenter;

import rx.Observer;

import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.CarInfoActivity;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ManageOrderInfoBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.base.BaseResponse;
import com.draroza.lib_apublic.util.LogUtils;

public class CarInfoPresenter extends BasePresenter<CarInfoActivity> {
	/**
	 * Only an "ok" code passes the data part of the reply to openOrderInfo; any other code shows
	 * the server's message instead.
	 */
	public void loadOrderInfo(String orderId) {
		view.showLoading();
		request(ManageApiClient.getInstance().getOrderInfo(orderId), view, new Observer<ManageOrderInfoBean>() {
			@Override
			public void onNext(ManageOrderInfoBean ret) {
				view.dismissLoading();
				// The literal comes first, so a missing code counts as failure instead of
				// throwing.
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
	 * Sends one control command (horn "5", unlock "3", lock "1") to the car's device and shows the
	 * server's answer.
	 */
	public void sendCommand(String deviceId, String ac) {
		view.showLoading();
		request(ManageApiClient.getInstance().sendCommand(deviceId, ac), view, new Observer<BaseResponse>() {
			@Override
			public void onNext(BaseResponse ret) {
				view.dismissLoading();
				// The code is not checked here, so success and failure both end as the server's
				// message on screen.
				view.showMessage(ret.getMessage());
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
