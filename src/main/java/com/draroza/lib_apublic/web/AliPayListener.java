/*
 * Receives the Alipay outcome from PayUtils.payAli and forwards it, with the success and fail URLs
 * already escaped by JsBridge, to the WebView's thread as an AliPayCallback.
 */
package com.draroza.lib_apublic.web;

import com.draroza.lib_apublic.callback.BooleanCallback;
import com.draroza.lib_apublic.util.LogUtils;

class AliPayListener implements BooleanCallback {

    final JsBridge bridge;
    final String successUrl;
    final String failUrl;

    AliPayListener(JsBridge bridge, String successUrl, String failUrl) {
        this.bridge = bridge;
        this.successUrl = successUrl;
        this.failUrl = failUrl;
    }

    @Override
    public void onResult(boolean paid) {
        LogUtils.debug("MyJavascript", "支付完成:::::" + paid);
        // Posting moves the result onto the WebView's thread.
        bridge.webView.post(new AliPayCallback(this, paid));
    }
}
