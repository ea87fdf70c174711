/*
 * Receives payment results from the opensdk. The IWXAPI built in onCreate passes the launching
 * intent, and any later one from onNewIntent, to handleIntent, which calls back onResp. For a pay
 * response it shows a toast for success, failure or cancel, then broadcasts the error code under
 * PayUtils.WX_PAY_RESULT and finishes.
 */
package com.draroza.lib_apublic.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draroza.lib_apublic.R;
import com.draroza.lib_apublic.util.PayUtils;
import com.draroza.lib_apublic.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the intent being handled when this activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored and leave the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.showToast(this, R.string.msg_dialog_pay_success);
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_COMM) {
                ToastUtils.showToast(this, R.string.msg_dialog_pay_fail);
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showToast(this, R.string.msg_dialog_pay_cancel);
            }
            // Sent for every pay response, including codes that get no toast; receivers read the
            // code as the int extra "errCode".
            Intent intent = new Intent(PayUtils.WX_PAY_RESULT);
            intent.putExtra("errCode", baseResp.errCode);
            sendBroadcast(intent);
            finish();
        }
    }
}
