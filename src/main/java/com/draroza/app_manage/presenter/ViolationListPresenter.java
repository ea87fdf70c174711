/*
 * Loads one page of traffic violations for the violation list fragment. It filters by accepted
 * state, processing state and type, all passed through as strings. The host activity is captured
 * before the request and used for the request context and for failure toasts.
 */
package com.draroza.app_manage.presenter;

import rx.Observer;

import android.app.Activity;

import com.draroza.app_manage.R;
import com.draroza.app_manage.fragment.ViolationListFragment;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ManageViolationListBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.ToastUtils;

public class ViolationListPresenter extends BasePresenter<ViolationListFragment> {
	/**
	 * The state and type filters go through as given strings. Only the data part of a successful
	 * reply reaches the view, and refresh is stopped on every outcome.
	 */
	public void loadViolationList(String page, String pageSize, String acceptedState, String processingState, String type) {
		// This is null if the fragment is detached, and it would then reach both request and the
		// failure toast.
		Activity aty = view.getActivity();
		view.showLoading();
		request(ManageApiClient.getInstance().getViolationList(page, pageSize, acceptedState, processingState, type), aty, new Observer<ManageViolationListBean>() {
			@Override
			public void onNext(ManageViolationListBean ret) {
				view.dismissLoading();
				view.finishRefresh();
				if ("ok".equals(ret.getCode())) {
					// Only the data part of an "ok" reply reaches onDataLoaded; a failed code only
					// toasts and leaves the current list as it is.
					view.onDataLoaded(ret.getData());
				} else {
					ToastUtils.showToast(aty, ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// The error is logged under the tag "CarManageFragment", as given.
				LogUtils.e("CarManageFragment", "Throwable:::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
				view.finishRefresh();
			}
		});
	}
}
