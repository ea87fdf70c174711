package com.draroza.lib_apublic.util;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.draroza.lib_apublic.R;
import com.draroza.lib_apublic.callback.BooleanCallback;
import com.draroza.lib_apublic.net.entity.WxPayDepositBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Pays an order with WeChat or Alipay through their SDKs. WeChat answers in WXPayEntryActivity, whose broadcast
 * WX_PAY_RESULT (int extra "errCode", 0 = paid) carries the result; when WeChat cannot be asked (not installed)
 * the same broadcast reports the order unpaid. Alipay answers the callback with true only for a paid order.
 */
public class PayUtils {

    public static final String WX_PAY_RESULT = "com.draroza.manager.WX_PAY_SECCSESS";

    public static void wxPay(WxPayDepositBean bean, Activity activity) {
        WxPayDepositBean.DataBean data = bean.getData();
        payWx(data.getAppid(), data.getPartnerid(), data.getPrepayid(), data.getNoncestr(), data.getTimestamp(), data.getSign(), activity);
    }

    public static void payWx(String appId, String partnerId, String prepayId, String nonceStr, String timestamp, String sign, Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timestamp;
        req.sign = sign;
        if (!api.sendReq(req)) {
            activity.runOnUiThread(() -> ToastUtils.showToast(activity, R.string.msg_dialog_pay_fail));
            Intent intent = new Intent(WX_PAY_RESULT);
            intent.putExtra("errCode", BaseResp.ErrCode.ERR_COMM);
            activity.sendBroadcast(intent);
        }
    }

    /** orderInfo: the signed order string from the server; the SDK is asked off the main thread. */
    public static void payAli(Activity activity, String orderInfo, BooleanCallback callback) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            boolean paid = "9000".equals(result.get("resultStatus"));
            activity.runOnUiThread(() -> ToastUtils.showToast(activity, paid ? R.string.msg_dialog_pay_success : R.string.msg_dialog_pay_fail));
            callback.onResult(paid);
        }).start();
    }
}
