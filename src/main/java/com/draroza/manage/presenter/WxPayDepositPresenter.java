/*
 * Drives the test screen's deposit payment: loading indicator, one createWxPayDeposit request,
 * then payWithDeposit on code "ok" or a toast otherwise. The indicator is dismissed on both
 * answers and on failure.
 */
package com.draroza.manage.presenter;

import rx.Observer;

import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.net.entity.WxPayDepositBean;
import com.draroza.manage.activity.TestActivity;
import com.draroza.manage.service.UserApi;
import com.draroza.manager.R;

/**
 * Asks the server for a deposit pay order (organisation "1", WeChat pay type 1) and hands it to the screen to pay.
 */
public class WxPayDepositPresenter extends BasePresenter<TestActivity> {

    /**
     * Sent as text in the request and passed as a number to payWithDeposit, so both uses share one
     * value.
     */
    private static final int PAY_TYPE_WX = 1;

    public void loadWxPayDeposit() {
        view.showLoading();
        request(UserApi.getInstance().createWxPayDeposit("1", String.valueOf(PAY_TYPE_WX)), view, new Observer<WxPayDepositBean>() {
            @Override
            public void onNext(WxPayDepositBean ret) {
                view.dismissLoading();
                // Only the code is checked, and the whole response is passed on rather than its
                // data.
                if ("ok".equals(ret.getCode())) {
                    view.payWithDeposit(ret, PAY_TYPE_WX);
                } else {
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
