/*
 * Sends a customer audit decision to the server for the authentication screen, showing a loading
 * indicator while the request runs and reporting the outcome on the view.
 */
package com.draroza.app_manage.presenter;

import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.UserAuthenticationActivity;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.base.BaseResponse;
import com.draroza.lib_apublic.util.ToastUtils;

public class UserAuthenticationPresenter extends BasePresenter<UserAuthenticationActivity> {
    public void submitAuthentication(String id, final String audit) {
        view.showLoading();//开启加载框
        request(ManageApiClient.getInstance().auditCustomer(id, audit), view, new Callback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                view.showToast(R.string.text_title_error);
                view.dismissLoading();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                view.dismissLoading();
                // Only the exact code "ok" counts as success, and the audit value that was sent is
                // handed back to the view; any other code shows the server message.
                if ("ok".equals(response.getCode())) {
                    view.onAuditResult(audit);
                } else {
                    ToastUtils.show(view, response.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
