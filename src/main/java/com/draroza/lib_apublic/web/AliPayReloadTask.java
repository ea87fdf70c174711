/*
 * Last step of the Alipay chain: calls the page's AppJSBack with the listener's success URL when
 * paid, otherwise with its fail URL.
 */
package com.draroza.lib_apublic.web;

class AliPayReloadTask implements Runnable {

    final  AliPayCallback callback;
    AliPayReloadTask(final  AliPayCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.success) {
            callback.listener.bridge.webView.loadUrl("javascript:AppJSBack('" + callback.listener.successUrl + "')");
        } else {
            callback.listener.bridge.webView.loadUrl("javascript:AppJSBack('" + callback.listener.failUrl + "')");
        }
    }
}
