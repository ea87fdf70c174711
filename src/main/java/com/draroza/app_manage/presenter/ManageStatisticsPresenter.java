package com.draroza.app_manage.presenter;

import rx.Observer;

import com.draroza.app_manage.R;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.fragment.RideCarFragment;
import com.draroza.app_manage.net.entity.ManageStatisticsBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.ToastUtils;

public class ManageStatisticsPresenter extends BasePresenter<RideCarFragment> {
	/**
	 * Loads the home page counts. Every outcome reaches showStatistics (null on failure), because
	 * the fragment sends no further request until that call clears its flag.
	 */
	public void loadStatistics() {
		request(ManageApiClient.getInstance().getStatistics(), view.getActivity(), new Observer<ManageStatisticsBean>() {
			@Override
			public void onNext(ManageStatisticsBean ret) {
				if ("ok".equals(ret.getCode())) {
					view.showStatistics(ret.getData());
				} else {
					view.showStatistics(null);
					ToastUtils.showToast(view.getActivity(), ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("ManageStatisticsPresenter", "getStatistics::::::::::" + e.toString());
				view.showStatistics(null);
				view.showToast(R.string.text_title_error);
			}
		});
	}
}
