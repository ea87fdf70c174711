/*
 * Shows one member's details and updates the value that decides whether they may place orders. A
 * successful update calls the activity's reload, then fetches the member again so the page
 * reflects the server's state. A failed update restores the switch to match.
 */
package com.draroza.app_manage.presenter;

import rx.Observer;

import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.UserInfoActivity;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ManageUserInfoBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.base.BaseResponse;
import com.draroza.lib_apublic.util.ToastUtils;

public class UserInfoPresenter extends BasePresenter<UserInfoActivity> {

	/**
	 * Any non-"ok" code goes to showMessage; the page keeps whatever it showed before.
	 */
	public void loadUserInfo(String userId) {
		view.showLoading();
		request(ManageApiClient.getInstance().getUserInfo(userId), view, new Observer<ManageUserInfoBean>() {
			@Override
			public void onNext(ManageUserInfoBean ret) {
				view.dismissLoading();
				if ("ok".equals(ret.getCode())) {
					view.showUserInfo(ret.getData());
				} else {
					view.showMessage(ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
			}
		});
	}

	/**
	 * allowOrder is the switch's new state, which setSwitchChecked turns back if the request
	 * fails; allow is the value sent. The third argument to updateCustomer is always empty here.
	 */
	public void updateUserInfo(String userId, final boolean allowOrder, String allow) {
		view.showLoading();

		// The third argument to updateCustomer is an empty string.
		request(ManageApiClient.getInstance().updateCustomer(userId, allow, ""), view, new Observer<BaseResponse>() {
			@Override
			public void onNext(BaseResponse ret) {
				// On success loading is not dismissed here; loadUserInfo shows it again and its
				// own callbacks dismiss it.
				if ("ok".equals(ret.getCode())) {
					// The activity's reload runs before the fresh member details are requested.
					view.reload();
					loadUserInfo(userId);
				} else {
					view.dismissLoading();
					ToastUtils.showToast(view, ret.getMessage());
					view.setSwitchChecked(allowOrder);
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				view.showToast(R.string.text_title_error);
				view.dismissLoading();
				view.setSwitchChecked(allowOrder);
			}
		});
	}
}
