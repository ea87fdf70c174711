/*
 * Presenter of the repair edit screen, with one request per method: the branch's cars for the car
 * chooser, the chosen car's orders for the order chooser, picture uploads, and the final save.
 * Each method shows loading first and dismisses it in both onNext and onError. Each passes data on
 * only for an "ok" code and otherwise toasts the server's message or the generic error string. The
 * presenter keeps no state between calls; submitRepairOrder sends whatever fields the screen
 * supplies.
 */
package com.draroza.app_manage.presenter;

import rx.Observer;

import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.RepairInfoActivity;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ManageApplyCarBean;
import com.draroza.app_manage.net.entity.ManageImgBean;
import com.draroza.app_manage.net.entity.ManageRepairOrderBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.base.BaseResponse;
import com.draroza.lib_apublic.util.LogUtils;

import java.io.File;

public class RepairInfoPresenter extends BasePresenter<RepairInfoActivity> {
	/**
	 * All cars of the branch, for the car chooser.
	 */
	public void loadBranchAllVehicle() {
		view.showLoading();
		// The empty status filter asks for every car of the branch, where
		// OrderInfoPresenter.openHelp asks for "1".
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
				LogUtils.e("RepairInfoPresenter", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}

	/**
	 * The orders of one car, for the order chooser.
	 */
	public void loadRepairOrders(String carId) {
		view.showLoading();
		request(ManageApiClient.getInstance().getRepairOrder(carId), view, new Observer<ManageRepairOrderBean>() {
			@Override
			public void onNext(ManageRepairOrderBean ret) {
				view.dismissLoading();
				if ("ok".equals(ret.getCode())) {
					view.showOrderChooser(ret.getData());
				} else {
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("RepairInfoPresenter", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}

	/**
	 * Uploads one picture; type (0 car photo, 1 pricing sheet) goes back with the result.
	 */
	public void uploadRepairImage(File file, final int type) {
		view.showLoading();
		// Each upload's observer captures its own type, so two uploads in flight each report back
		// to the right slot.
		request(ManageApiClient.getInstance().uploadImage(file), view, new Observer<ManageImgBean>() {
			@Override
			public void onNext(ManageImgBean ret) {
				view.dismissLoading();
				if ("ok".equals(ret.getCode())) {
					view.handleUploadResult(ret.getData(), type);
				} else {
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("RepairInfoPresenter", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}

	/**
	 * Saves the car's repair and closes the screen on success.
	 */
	public void submitRepairOrder(String orderId, String orderNo, String carId, String remark, String planOnlineTime, String priceUrl, String vehicleUrls) {
		view.showLoading();
		// vehicleUrls is passed as one String, so the caller combines the photo URLs into it
		// before calling.
		request(ManageApiClient.getInstance().saveRepairOrder(orderId, orderNo, carId, remark, planOnlineTime, priceUrl, vehicleUrls), view, new Observer<BaseResponse>() {
			@Override
			public void onNext(BaseResponse ret) {
				view.dismissLoading();
				if ("ok".equals(ret.getCode())) {
					// close runs only after an "ok" reply; on refusal or error the screen stays
					// open with what was entered.
					view.close();
				} else {
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("RepairInfoPresenter", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}
}
