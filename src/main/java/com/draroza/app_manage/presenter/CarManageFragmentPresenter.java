/*
 * Loads cars for the car list fragment: either one car's details, looked up with a position given
 * as lat and lng strings, or one page of the list. Each call captures the fragment's host activity
 * before the request and passes it to request, where the activity presenters pass the view itself.
 * Pull-to-refresh is stopped in both the success and error callbacks, so a failed request does not
 * leave the list spinning.
 */
package com.draroza.app_manage.presenter;

import rx.Observer;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.draroza.app_manage.R;
import com.draroza.app_manage.fragment.CarListFragment;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ManageCarInfoBean;
import com.draroza.app_manage.net.entity.ManageCarInfoListBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.ToastUtils;

public class CarManageFragmentPresenter extends BasePresenter<CarListFragment> {
	public void loadCarInfo(String carId, String lat, String lng) {
		// getActivity returns null when the fragment is not attached, and that null would then go
		// to request.
		FragmentActivity aty = view.getActivity();
		view.showLoading();
		request(ManageApiClient.getInstance().getCarInfo(carId, lat, lng), aty, new Observer<ManageCarInfoBean>() {
			@Override
			public void onNext(ManageCarInfoBean ret) {
				view.dismissLoading();
				view.stopRefresh();
				if ("ok".equals(ret.getCode())) {
					// Only the data part goes to openCarInfo here, while loadCarList hands over
					// the whole response.
					view.openCarInfo(ret.getData());
				} else {
					view.showMessage(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("CarManageFragment", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
				view.stopRefresh();
			}
		});
	}

	/**
	 * Loads one page of cars; page and pageSize go through as strings. On success the whole
	 * response, not just its data, goes to showCarList. Errors are toasted on the captured
	 * activity.
	 */
	public void loadCarList(String page, String pageSize, String queryType) {
		Activity aty = view.getActivity();
		view.showLoading();
		request(ManageApiClient.getInstance().getCarInfoList(page, pageSize, queryType), aty, new Observer<ManageCarInfoListBean>() {
			@Override
			public void onNext(ManageCarInfoListBean ret) {
				view.dismissLoading();
				view.stopRefresh();
				if ("ok".equals(ret.getCode())) {
					view.showCarList(ret);
				} else {
					// Failure is toasted on the activity captured before the request, not through
					// the fragment's showMessage as in loadCarInfo.
					ToastUtils.showToast(aty, ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("CarManageFragment", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
				view.stopRefresh();
			}
		});
	}
}
