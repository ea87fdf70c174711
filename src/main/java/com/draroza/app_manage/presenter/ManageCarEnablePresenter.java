/*
 * Sends a car's plate number, remark and online flag as one update and closes the screen when it
 * succeeds.
 */
package com.draroza.app_manage.presenter;

import rx.Observer;

import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.ManageCarEnableActivity;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.base.BaseResponse;

public class ManageCarEnablePresenter extends BasePresenter<ManageCarEnableActivity> {
	public void enableCar(String carId, String plateNumber, String remark, String online) {
		view.showLoading();
		request(ManageApiClient.getInstance().updateVehicleInfo(carId, plateNumber, remark, online), view, new Observer<BaseResponse>() {
			@Override
			public void onNext(BaseResponse ret) {
				view.dismissLoading();
				if ("ok".equals(ret.getCode())) {
					// Only an "ok" code finishes the screen; any other code leaves it open with
					// the server's message, so the user can retry.
					view.showSuccessAndFinish();
				} else {
					view.showMessage(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// On a transport error the screen also stays open.
				view.showToast(R.string.text_title_error);
				view.dismissLoading();
			}
		});
	}
}
