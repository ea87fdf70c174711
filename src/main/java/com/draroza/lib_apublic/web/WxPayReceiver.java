/*
 * Listens for the PayUtils.WX_PAY_RESULT broadcast registered by JsBridge.wxPay. It unregisters
 * itself on the first result and hands the error code to the WebView's thread.
 */
package com.draroza.lib_apublic.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draroza.lib_apublic.util.PayUtils;

class WxPayReceiver extends BroadcastReceiver {
    final  JsBridge bridge;

    WxPayReceiver(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        switch (intent.getAction()) {
            case PayUtils.WX_PAY_RESULT:
                // A missing extra reads as -1, which differs from ERR_OK, so it ends on the fail
                // URL.
                int errCode = intent.getIntExtra("errCode", -1);
                bridge.activity.unregisterReceiver(bridge.payReceiver);
                bridge.webView.post(new WxPayCallback(this,errCode));
                break;
        }
    }


}
