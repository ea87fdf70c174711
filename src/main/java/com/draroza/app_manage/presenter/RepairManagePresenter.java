/*
 * Drives the repair management screen through three reads: a page of repairs, one repair's detail,
 * and the branch car list for the filter. Each method shows the loading dialog, sends one
 * ManageApiClient call through BasePresenter.request, and dismisses the dialog on every outcome. A
 * reply whose code is not "ok" shows the server's message. A thrown error is logged and shows the
 * generic error text instead.
 */
package com.draroza.app_manage.presenter;

import rx.Observer;

import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.RepairManageActivity;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ManageApplyCarBean;
import com.draroza.app_manage.net.entity.ManageRepairInfoBean;
import com.draroza.app_manage.net.entity.ManageRepairListBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.util.LogUtils;

public class RepairManagePresenter extends BasePresenter<RepairManageActivity> {
	/**
	 * One page of repairs with the given status, of one car when carId is not empty.
	 */
	public void loadRepairList(String page, String pageSize, String status, String carId) {
		view.showLoading();
		request(ManageApiClient.getInstance().getRepairList(page, pageSize, status, carId), view, new Observer<ManageRepairListBean>() {
			@Override
			public void onNext(ManageRepairListBean ret) {
				view.dismissLoading();
				// Stopping the refresh before the code check, and again in onError, ends the
				// pull-to-refresh whether the page arrives, is refused or fails.
				view.stopRefresh();
				// The constant goes first so that a null code counts as a refusal rather than
				// throwing.
				if ("ok".equals(ret.getCode())) {
					view.onRepairListLoaded(ret.getData());
				} else {
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("RepairManagePresenter", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.stopRefresh();
				view.showToast(R.string.text_title_error);
			}
		});
	}

	/**
	 * Loads one repair record by its id and opens it.
	 */
	public void loadRepairInfo(String id) {
		view.showLoading();
		request(ManageApiClient.getInstance().getRepairInfo(id), view, new Observer<ManageRepairInfoBean>() {
			@Override
			public void onNext(ManageRepairInfoBean ret) {
				view.dismissLoading();
				// A reply with code "ok" but no data also falls through to the toast, so
				// openRepairDetail is never handed null.
				if ("ok".equals(ret.getCode()) && ret.getData() != null) {
					view.openRepairDetail(ret.getData());
				} else {
					view.showToast(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("RepairManagePresenter", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}

	/**
	 * All cars of the branch, for the car filter.
	 */
	public void loadBranchAllVehicle() {
		view.showLoading();
		request(ManageApiClient.getInstance().getApplyCarList(""), view, new Observer<ManageApplyCarBean>() {
			@Override
			public void onNext(ManageApplyCarBean ret) {
				view.dismissLoading();
				if ("ok".equals(ret.getCode())) {
					// Here the whole reply is passed on, not just its data.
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
				LogUtils.e("RepairManagePresenter", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}
}
