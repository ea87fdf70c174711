/*
 * Fetches the app configuration for the main screen and hands the whole bean to the activity when
 * it loads.
 */
package com.draroza.app_manage.presenter;

import rx.Observer;

import com.draroza.app_manage.MainManageActivity;
import com.draroza.app_manage.R;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ConfigBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.util.ToastUtils;

public class MainManagePresenter extends BasePresenter<MainManageActivity> {

	public void loadConfig() {
		view.showLoading();
		request(ManageApiClient.getInstance().getConfig(), view, new Observer<ConfigBean>() {
			@Override
			public void onNext(ConfigBean ret) {
				view.dismissLoading();
				// This reply reports success as a numeric status of 200, not the "ok" code the
				// other presenters check, and on failure shows its error_desc.
				if (200 == ret.getStatus()) {
					view.onConfigLoaded(ret);
				} else {
					ToastUtils.showToast(view, ret.getError_desc());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// Unlike most presenters here, the error is not logged.
				view.showToast(R.string.text_title_error);
				view.dismissLoading();
			}
		});
	}
}
