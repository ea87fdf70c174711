/*
 * Presenter of the order detail screen. Reads of the order, its cost info and the branch's cars
 * each show the loading state and hand an "ok" reply's data to a view method. Writes go through
 * submit, which runs a per-action callback on "ok". Every request dismisses the loading state in
 * both onNext and onError. Only openHelp reports failure through a view callback; the rest show a
 * toast.
 */
package com.draroza.app_manage.presenter;

import rx.Observable;
import rx.Observer;

import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.OrderInfoActivity;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ManageApplyCarBean;
import com.draroza.app_manage.net.entity.ManageOrderCostInfoBean;
import com.draroza.app_manage.net.entity.ManageOrderInfoBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.base.BaseResponse;
import com.draroza.lib_apublic.util.LogUtils;

public class OrderInfoPresenter extends BasePresenter<OrderInfoActivity> {
	/**
	 * Reloads the order; the view replaces its data and redraws.
	 */
	public void refreshOrder(String orderId) {
		view.showLoading();
		request(ManageApiClient.getInstance().getOrderInfo(orderId), view, new Observer<ManageOrderInfoBean>() {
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
				LogUtils.e("OrderInfoPresenter", "getOrderInfo::::::::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}

	public void confirmPreparation(String id, String ifLock, String outTradeNo, String customerTel) {
		// The lock flag, trade number and customer phone are passed on unchanged; onPrepareSuccess
		// runs only for an "ok" reply.
		submit(ManageApiClient.getInstance().updateLockState(id, ifLock, outTradeNo, customerTel), () -> view.onPrepareSuccess());
	}

	public void agreeReturnCar(String id, String customerTel) {
		// Same flow as confirmPreparation: a non-ok reply shows the server's message and
		// onReturnCarSuccess is not called.
		submit(ManageApiClient.getInstance().confirmApply(id, customerTel), () -> view.onReturnCarSuccess());
	}

	/**
	 * After the car is bound the order is reloaded, so the plate and status shown are the server's.
	 */
	public void assignCar(String orderId, String carId, String carOrderId) {
		submit(ManageApiClient.getInstance().assignVehicle(orderId, carId, carOrderId), () -> {
			// submit has already dismissed loading when this runs, and refreshOrder shows it
			// again, so the screen goes loading, dismissed, then loading for the reload.
			view.onAssignCarSuccess();
			refreshOrder(orderId);
		});
	}

	public void changeCar(String orderId, String carId, String carOrderId) {
		// Same sequence as assignCar against the change endpoint: the success callback first, then
		// a reload by the same orderId.
		submit(ManageApiClient.getInstance().changeVehicleOrder(orderId, carId, carOrderId), () -> {
			view.onChangeCarSuccess();
			refreshOrder(orderId);
		});
	}

	public void openCostInfo(String id) {
		view.showLoading();
		request(ManageApiClient.getInstance().getOrderCostInfo(id), view, new Observer<ManageOrderCostInfoBean>() {
			@Override
			public void onNext(ManageOrderCostInfoBean ret) {
				view.dismissLoading();
				if ("ok".equals(ret.getCode())) {
					view.openCostInfo(ret.getData());
				} else {
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("OrderInfoPresenter", "getOrderCostInfo::::::::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}

	/**
	 * The branch's enabled cars ("1") for the car picker; the view filters them. A failure reaches
	 * the view as null, which it answers with its "no cars" toast.
	 */
	public void openHelp() {
		view.showLoading();
		// The "1" filter is the only difference from RepairInfoPresenter.loadBranchAllVehicle,
		// which sends an empty filter to the same endpoint.
		request(ManageApiClient.getInstance().getApplyCarList("1"), view, new Observer<ManageApplyCarBean>() {
			@Override
			public void onNext(ManageApplyCarBean ret) {
				view.dismissLoading();
				// A non-ok code and an ok reply with a null list both reach the view as null, so
				// it has a single case for nothing to pick.
				if ("ok".equals(ret.getCode()) && ret.getData() != null) {
					view.onCarListLoaded(ret);
				} else {
					view.onCarListLoaded(null);
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("OrderInfoPresenter", "getApplyCarList::::::::::" + e.toString());
				view.dismissLoading();
				view.onCarListLoaded(null);
			}
		});
	}

	/**
	 * One write on the order: onSuccess runs for an "ok" reply, otherwise the server's message is
	 * shown.
	 */
	private void submit(Observable<BaseResponse> observable, Runnable onSuccess) {
		// Loading is shown here, not by the public methods that call submit, so each write shows
		// it exactly once.
		view.showLoading();
		request(observable, view, new Observer<BaseResponse>() {
			@Override
			public void onNext(BaseResponse ret) {
				view.dismissLoading();
				if ("ok".equals(ret.getCode())) {
					// onSuccess runs after dismissLoading, so a callback that starts another
					// request, as assignCar's does, can show loading again without it being
					// dismissed afterwards.
					onSuccess.run();
				} else {
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("OrderInfoPresenter", "submit::::::::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}
}
