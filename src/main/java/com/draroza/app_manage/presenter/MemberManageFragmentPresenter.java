package com.draroza.app_manage.presenter;

import rx.Observer;

import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.MemberManageAty;
import com.draroza.app_manage.fragment.MemberListFragment;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.app_manage.net.entity.ManageUserInfoBean;
import com.draroza.app_manage.net.entity.ManageUserInfoListBean;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.ToastUtils;

public class MemberManageFragmentPresenter extends BasePresenter<MemberListFragment> {
	public void loadUserInfo(String userId) {
		// The cast requires this fragment to be hosted by MemberManageAty. Any other host throws
		// ClassCastException here, before the request starts.
		MemberManageAty aty = (MemberManageAty) view.getActivity();
		view.showLoading();
		request(ManageApiClient.getInstance().getUserInfo(userId), aty, new Observer<ManageUserInfoBean>() {
			@Override
			public void onNext(ManageUserInfoBean ret) {
				view.dismissLoading();
				// Refresh is stopped on every outcome, together with the loading dialog.
				view.finishRefresh();
				if ("ok".equals(ret.getCode())) {
					view.openUserInfo(ret.getData());
				} else {
					ToastUtils.showToast(aty, ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e("MemberManageFragmentPresenter", "getCustomerAllInfo::::::::::" + e.toString());
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
				view.finishRefresh();
			}
		});
	}

	public void loadUserInfoList(String branchIds, String pageNum, String pageSize) {
		MemberManageAty aty = (MemberManageAty) view.getActivity();
		view.showLoading();
		// The last argument is always empty here. MemberManagePresenter passes a hierarchy id
		// there and leaves the page size empty instead.
		request(ManageApiClient.getInstance().getUserInfoList(branchIds, pageNum, pageSize, ""), aty, new Observer<ManageUserInfoListBean>() {
			@Override
			public void onNext(ManageUserInfoListBean ret) {
				view.dismissLoading();
				view.finishRefresh();
				if ("ok".equals(ret.getCode())) {
					view.showUserList(ret);
				} else {
					ToastUtils.showToast(aty, ret.getMessage());
				}
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				view.dismissLoading();
				view.showToast(R.string.text_title_error);
				view.finishRefresh();
			}
		});
	}
}
