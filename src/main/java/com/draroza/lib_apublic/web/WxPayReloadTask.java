/*
 * Last step of the WeChat Pay chain: ERR_OK calls AppJSBack with the bridge's shared successUrl,
 * and any other code uses failUrl.
 */
package com.draroza.lib_apublic.web;

import com.tencent.mm.opensdk.modelbase.BaseResp;

class WxPayReloadTask implements Runnable {
    final WxPayCallback callback;
    WxPayReloadTask(WxPayCallback callback){
        this.callback = callback;
    }
    @Override
    public void run() {
        if (callback.errCode == BaseResp.ErrCode.ERR_OK) {
            // These fields were escaped when wxPay stored them, so they reflect the most recent
            // wxPay call.
            callback.receiver.bridge.webView.loadUrl("javascript:AppJSBack('" + callback.receiver.bridge.successUrl + "')");
        } else {
            callback.receiver.bridge.webView.loadUrl("javascript:AppJSBack('" + callback.receiver.bridge.failUrl + "')");
        }
    }
}
