/*
 * Drives the violation screen's accept step as two chained requests: updateViolationState first
 * fetches the violation order, and when that returns an ok code with data, it calls
 * saveViolationInfo with the order id to submit the state change. A failure of either request
 * shows an error toast. A fetch that is not ok or has no data shows the server message in a tip
 * dialog, and a save that is not ok shows it as a toast. The loading indicator stays up across the
 * chain and is dismissed by the callback that ends it.
 */
package com.draroza.app_manage.presenter;

import com.draroza.app_manage.R;
import com.draroza.app_manage.activity.ViolationInfoActivity;
import com.draroza.app_manage.net.entity.ManageViolationOrderBean;
import com.draroza.app_manage.api.ManageApiClient;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.base.BaseResponse;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.ToastUtils;

public class ViolationInfoPresenter extends BasePresenter<ViolationInfoActivity> {
    public void updateViolationState(final String id, final String orderNo) {
        view.showLoading();//开启加载框
        request(ManageApiClient.getInstance().getViolationOrder(id, orderNo), view, new Callback<ManageViolationOrderBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.log("ViolationInfoPresenter", "updateVioState:::::onError::::::" + e.toString());
                view.showToast(R.string.text_title_error);
                view.dismissLoading();
            }

            @Override
            public void onSuccess(ManageViolationOrderBean bean) {
                if ("ok".equals(bean.getCode())) {
                    ManageViolationOrderBean.DataBean data = bean.getData();
                    if (data != null) {
                        //获取订单信息成功，提交报价信息
                        saveViolationInfo(id, "1", "0", "", data.getOrderId());
                        // Returning here leaves the loading indicator up; saveViolationInfo shows
                        // it again, and its own callbacks dismiss it.
                        return;
                    }
                }
                // Reached for a non-ok code or for an ok response without data; both cases show
                // the same tip dialog.
                view.dismissLoading();
                view.showTipDialog(bean.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Submits the accepted and processing states, type and order id. An ok code goes to
     * onAcceptSuccess; any other code is shown as a toast with the server message.
     */
    public void saveViolationInfo(String id, String acceptedState, String processingState, String type, String orderId) {
        view.showLoading();
        request(ManageApiClient.getInstance().updateViolationState(id, acceptedState, processingState, type, orderId), view, new Callback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                view.showToast(R.string.text_title_error);
                view.dismissLoading();
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                view.dismissLoading();
                if ("ok".equals(baseResponse.getCode())) {
                    view.onAcceptSuccess();
                } else {
                    ToastUtils.show(view, baseResponse.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
