package com.draroza.lib_apublic.web;

class WxPayReloadTask implements Runnable {
    final WxPayCallback callback;
    WxPayReloadTask(WxPayCallback callback){
        this.callback = callback;
    }
    @Override
    public void run() {
        if (callback.errCode == 0) {
            callback.receiver.bridge.webView.loadUrl("javascript:AppJSBack('" + callback.receiver.bridge.successUrl + "')");
        } else {
            callback.receiver.bridge.webView.loadUrl("javascript:AppJSBack('" + callback.receiver.bridge.failUrl + "')");
        }
    }
}
