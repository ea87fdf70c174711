/*
 * Runs the login screen's two-step sign-in: a login call whose token is stored, then a user-info
 * call whose result is stored before the view's login(user, pwd) is called. The loading indicator
 * shown at the start stays up across both calls. The login callback dismisses it only on the
 * branches that end the flow there.
 */
package com.draroza.manage.presenter;

import rx.Observer;

import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.net.entity.SysUserInfoBean;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.manage.activity.LoginActivity;
import com.draroza.manage.api.entity.DataBaseBean;
import com.draroza.manage.service.UserApi;
import com.draroza.manager.R;

public class LoginPresenter extends BasePresenter<LoginActivity> {

    /**
     * Logs in, stores the token, then fetches and stores the user's info; only then is the
     * screen told. Any other answer shows the server's message.
     */
    public void login(final String user, final String pwd) {
        view.showLoading();
        request(UserApi.getInstance().login(user, pwd), view, new Observer<DataBaseBean>() {
            @Override
            public void onNext(DataBaseBean ret) {
                // Success needs both code "ok" and a data object; an "ok" answer with no data
                // takes the message branch.
                if ("ok".equals(ret.getCode()) && ret.getData() != null) {
                    CommonUtils.saveToken(ret.getData().getToken());
                    // The token is saved first because the user-info call is one of the later
                    // calls that sends it.
                    loadUserInfo(user, pwd);
                } else {
                    view.dismissLoading();
                    view.showToast(ret.getMessage());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows a fixed error string rather than any server message.
                view.dismissLoading();
                view.showToast(R.string.text_title_error);
            }
        });
    }

    /**
     * user and pwd are not sent again; they are only handed on to view.login.
     */
    private void loadUserInfo(final String user, final String pwd) {
        request(UserApi.getInstance().getUserInfo(), view, new Observer<SysUserInfoBean>() {
            @Override
            public void onNext(SysUserInfoBean ret) {
                // Dismissed before the code check, so the indicator from login ends on either
                // answer.
                view.dismissLoading();
                if ("ok".equals(ret.getCode()) && ret.getData() != null) {
                    CommonUtils.saveUser(ret.getData());
                    view.login(user, pwd);
                } else {
                    // The token stored by login stays in place on this branch.
                    view.showToast(ret.getMessage());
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
}
