/*
 * Carries a WeChat Pay error code from WxPayReceiver and posts a WxPayReloadTask to the bridge's
 * WebView.
 */
package com.draroza.lib_apublic.web;

class WxPayCallback implements Runnable {
    final  WxPayReceiver receiver;
    final  int errCode;
    WxPayCallback(WxPayReceiver receiver,int errCode){
        this.receiver = receiver;
        this.errCode = errCode;
    }

    @Override
    public void run() {
        receiver.bridge.webView.post(new WxPayReloadTask(this));
    }
}
