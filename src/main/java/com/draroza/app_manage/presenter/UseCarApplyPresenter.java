/*
 * Backs the use-car request form: it fills the requester and car choosers, then either creates a
 * request or ends an existing one. All four methods share one pattern: show the loading dialog,
 * send one ManageApiClient call through BasePresenter.request, then dismiss the dialog on every
 * outcome. The two writes close the screen only on code "ok". A refusal toasts the server message
 * and a thrown error toasts the generic error text, and both leave the form open so the user can
 * try again.
 */
package com.draroza.app_manage.presenter;

import rx.Observer;

import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.UseCarApplyAty;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ManageApplyCarBean;
import com.draroza.app_manage.net.entity.ManageApplyUserBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.base.BaseResponse;
import com.draroza.lib_apublic.util.LogUtils;

public class UseCarApplyPresenter extends BasePresenter<UseCarApplyAty> {
	/**
	 * The staff who may request a car, for the requester chooser.
	 */
	public void loadApplyUsers() {
		view.showLoading();
		request(ManageApiClient.getInstance().getApplyUserInfo(), view, new Observer<ManageApplyUserBean>() {
			@Override
			public void onNext(ManageApplyUserBean ret) {
				view.dismissLoading();
				if ("ok".equals(ret.getCode())) {
					// Only the data list is handed on, whereas the car list below passes the whole
					// reply.
					view.onUserListLoaded(ret.getData());
				} else {
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("UseCarApplyPresenter", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}

	/**
	 * All cars of the branch, for the car chooser.
	 */
	public void loadBranchAllVehicle() {
		view.showLoading();
		request(ManageApiClient.getInstance().getApplyCarList(""), view, new Observer<ManageApplyCarBean>() {
			@Override
			public void onNext(ManageApplyCarBean ret) {
				view.dismissLoading();
				if ("ok".equals(ret.getCode())) {
					view.onCarListLoaded(ret);
				} else {
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("UseCarApplyPresenter", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}

	/**
	 * Creates the use-car request and closes the screen on success.
	 */
	public void submitUseCarApply(String pid, String carId, String modelId, String remark, String orderStatus, String userPhone, String lat, String lng) {
		view.showLoading();
		// The eight values are forwarded unchanged and in this order, and nothing here checks
		// them, so empty fields reach the server as given.
		request(ManageApiClient.getInstance().createRecoveryOrder(pid, carId, modelId, remark, orderStatus, userPhone, lat, lng), view, new Observer<BaseResponse>() {
			@Override
			public void onNext(BaseResponse ret) {
				view.dismissLoading();
				if ("ok".equals(ret.getCode())) {
					// closeActivity is reached only through this branch, so a refused request
					// keeps the user's input on screen.
					view.closeActivity();
				} else {
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("UseCarApplyPresenter", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}

	/**
	 * Ends the request (the car is returned) and closes the screen on success.
	 */
	public void cancelUseCarApply(String id) {
		view.showLoading();
		// Same flow as submitUseCarApply, keyed by the request id alone.
		request(ManageApiClient.getInstance().cancelUseCarApply(id), view, new Observer<BaseResponse>() {
			@Override
			public void onNext(BaseResponse ret) {
				view.dismissLoading();
				if ("ok".equals(ret.getCode())) {
					view.closeActivity();
				} else {
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("UseCarApplyPresenter", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}
}
