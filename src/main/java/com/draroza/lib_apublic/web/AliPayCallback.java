/*
 * Second step of the Alipay result: posts an AliPayReloadTask, holding the listener and outcome,
 * to the bridge's WebView.
 */
package com.draroza.lib_apublic.web;

class AliPayCallback implements Runnable {
    final  AliPayListener listener;
    final  boolean success;

    AliPayCallback(AliPayListener listener,boolean success){
        this.listener = listener;
        this.success = success;
    }

    @Override
    public void run() {
        listener.bridge.webView.post(new AliPayReloadTask(this));
    }
}
