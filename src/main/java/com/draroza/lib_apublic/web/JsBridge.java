/*
 * Exposes native actions to page JavaScript. Each public method marked @JavascriptInterface takes
 * a JSON param plus callback names, and postMessage reaches the same methods by name through
 * reflection. Results go back by loading javascript:AppJSBack(...) on the WebView, posted to the
 * view's thread, with callback names and payloads passed through jsEscape. Alipay carries its URLs
 * inside an AliPayListener. WeChat Pay instead stores them in the shared successUrl and failUrl
 * fields and registers WxPayReceiver, which reads them later. callPhone likewise leaves phoneNum
 * in a field for dialPhone to use after the permission check.
 */
package com.draroza.lib_apublic.web;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draroza.lib_apublic.activity.RentCarWebActivity;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.permissionlib.PermissionHelper;
import com.draroza.lib_apublic.util.AppActivities;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.lib_apublic.util.FileUtil;
import com.draroza.lib_apublic.util.ImageFileUtils;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.PayUtils;
import com.draroza.lib_apublic.util.StringUtils;
import com.draroza.lib_apublic.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * web与原生交互js注入对象
 */
public class JsBridge {


    /**
     * type and ruleType are set once in the constructor and added to getAppUserInfo's JSON only
     * when non-empty; title is always added.
     */
    private String type;
    private String ruleType;
    private String title;

    /**
     * Written by callPhone and read later by dialPhone, so a second callPhone before dialing
     * replaces the number.
     */
    private String phoneNum;

    BaseActivity activity;
    WebView webView;

    /**
     * Escaped WeChat Pay callback names, shared by the whole bridge and read by WxPayReloadTask
     * when the result broadcast arrives; empty until wxPay runs.
     */
    String successUrl = "";
    String failUrl = "";

    /**
     * A single receiver per bridge. wxPay registers it, and it unregisters itself when a result
     * arrives.
     */
    BroadcastReceiver payReceiver = new WxPayReceiver(this);

    public JsBridge(BaseActivity activity, WebView webView, String title, String ruleType, String type) {
        this.activity = activity;
        this.webView = webView;
        this.title = title;
        this.ruleType = ruleType;
        this.type = type;
    }


    @JavascriptInterface
    public void aliPay(String param,String successUrl,String failUrl,String cancelUrl) {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> map = gson.fromJson(param, type);
        // Only the "sign" entry is passed on as the order string, and an absent key becomes an
        // empty string through getParam. The URLs are escaped here because AliPayReloadTask puts
        // them into the script unchanged, and cancelUrl is not used.
        final String orderInfo = getParam("sign", map);
        PayUtils.payAli(activity, orderInfo,new AliPayListener(this,jsEscape(successUrl),jsEscape(failUrl)));
    }

    @JavascriptInterface
    public void wxPay(String param,String successUrl,String failUrl,String cancelUrl) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PayUtils.WX_PAY_RESULT);
        // Registered before payment starts so the result broadcast is not missed; each call
        // registers the same receiver object.
        activity.registerReceiver(payReceiver, intentFilter);


        // Stored on the bridge rather than passed along, because WxPayReceiver's chain reads them
        // from these fields, so a later wxPay call overwrites them.
        this.successUrl = jsEscape(successUrl);
        this.failUrl = jsEscape(failUrl);

        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> map = gson.fromJson(param, type);

        String appId = getParam("appid", map);//应用APPID
        String noncestr = getParam("noncestr", map);//随机串，防重发
        String partnerid = getParam("partnerid", map);//微信支付分配的商户号
        String prepayid = getParam("prepayid", map);//微信返回的支付交易会话ID
        String sign = getParam("sign", map);
        String timestamp = getParam("timestamp", map);//时间戳，防重发

        // All six values come from the page's JSON, and any missing key is sent as an empty
        // string.
        PayUtils.payWx(appId, partnerid, prepayid, noncestr, timestamp, sign,activity);
    }

    @JavascriptInterface
    public void logOut(String param, String successCallback, String failCallback, String cancelCallback) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                //退出登录
                Activity topActivity = AppActivities.getTopActivity();
                Intent intent = new Intent("com.draroza.manager.FORCE_OFFLINE");
                // setClassName pairs the top activity's package with this receiver class, making
                // the broadcast explicit; it is sent from the top activity, not from this bridge's
                // activity.
                intent.setClassName(topActivity, "com.draroza.manage.receiver.ForceOfflineReceiver");
                topActivity.sendBroadcast(intent);
            }
        });
    }

    @JavascriptInterface
    public void getAppUserInfo(String param, String successCallback, String failCallback, String cancelCallback) {
        // Posted because loadUrl must run on the WebView's thread, while @JavascriptInterface
        // calls arrive on another thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("token", getToken());
                map.put("title", title);
                if (!StringUtils.isEmpty(ruleType)) {
                    map.put("ruleType", ruleType);
                }
                if (!StringUtils.isEmpty(type)) {
                    map.put("type", type);
                }

                String json = new Gson().toJson(map);

                if (successCallback.length() > 0) {
                    webView.loadUrl("javascript:AppJSBack('" + jsEscape(successCallback) + "','" + jsEscape(json) + "')");
                } else if (failCallback.length() > 0) {
                    webView.loadUrl("javascript:AppJSBack('" + jsEscape(failCallback) + "','" + jsEscape(json) + "')");
                } else if (cancelCallback.length() > 0) {
                    webView.loadUrl("javascript:AppJSBack('" + jsEscape(cancelCallback) + "','" + jsEscape(json) + "')");
                }
            }
        });
    }


    @JavascriptInterface
    public void jumpPage(String param,String successCallback, String failCallback, String cancelCallback) {

        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> map = gson.fromJson(param, type);
        String sTitle = getParam("title", map);
        String content = getParam("content", map);
        String sUrl = getParam("url", map);

        // Nothing happens when url is missing or empty, and a missing title falls back to the
        // default "详情"; the callback names are not used.
        if (sUrl != null && !"".equals(sUrl)) {
            if (sTitle == null || "".equals(sTitle)) {
                sTitle = "详情";
            }
            //打开新的浏览器
            Intent intent = new Intent(activity, RentCarWebActivity.class);
            intent.putExtra("Title", sTitle);
            intent.putExtra("content", content);
            intent.putExtra("URL", sUrl);
            activity.startActivity(intent);
        }
    }


    /**
     * 分享微信小程序（type 为 2 时）
     */
    @JavascriptInterface
    public void thirdShare(String param, String successCallback, String failCallback, String cancelCallback) {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> map = gson.fromJson(param, type);
        String title = getParam("title", map);//标题
        String description = getParam("content", map);//内容
        String url = getParam("url", map);//跳转地址
        String iconUrl = getParam("iconUrl", map);//标题图标
        String shareType = getParam("type", map);//类型
        // Only type "2" is handled, and any other type returns without a callback.
        if ("2".equals(shareType)) {

            ImageFileUtils.init();
            // hdImageData is decoded into a file whose bytes become the message thumbnail. If the
            // file or its bytes are null, a failure toast is shown and no callback is sent.
            File file = ImageFileUtils.decodeToFile(activity, getParam("hdImageData", map));
            if (file != null) {
                byte[] bufferData = FileUtil.readBytes(file);
                if (bufferData != null) {
                    LogUtils.debug("MyJavascript", "bufferData:::" + bufferData.length);
                    IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER", true);
                    wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = getParam("webpageUrl", map); // 兼容低版本的网页链接
                    // Gson reads JSON numbers as Double, so 1 arrives as "1.0", which is parsed
                    // and cast to 1. The key must be present, because an empty string makes
                    // parseDouble throw NumberFormatException.
                    miniProgramObj.miniprogramType = (int) Double.parseDouble(getParam("miniprogramType", map));// 正式版:0，测试版:1，体验版:2

                    miniProgramObj.userName = getParam("userName", map);     // 小程序原始id
                    miniProgramObj.path = getParam("path", map);            //小程序页面路径；


                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = getParam("title", map);                    // 小程序消息title
                    msg.description = getParam("content", map);               // 小程序消息desc
                    msg.thumbData = bufferData;                      // 小程序消息封面图片

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // Gives each request its own transaction id: "miniProgram" followed by the
                    // current milliseconds.
                    req.transaction = appendTimestamp("miniProgram"); // transaction字段用于唯一标识一个请求
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    wxApi.sendReq(req);

                    // The success callback fires as soon as the request is handed to WeChat,
                    // without waiting for its response.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:AppJSBack('" + jsEscape(successCallback) + "')");
                        }
                    });

                    // Returning here skips the failure toast that follows.
                    return;
                }
            }
            //获取图片失败
            activity.runOnUiThread(() -> ToastUtils.show(activity, "获取图片失败"));
        }
    }


    @JavascriptInterface
    public void postMessage(String fun, String param1, String param2, String param3, String param4) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Single entry point that forwards to dispatch; its own five-parameter signature keeps
        // dispatch from selecting it.
        dispatch(fun, param1, param2, param3, param4);
    }

    /**
     * 通过反射调用本对象中名为 fun 的四参数方法
     */
    public void dispatch(String fun, String param1, String param2, String param3, String param4) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // getMethod finds only public methods with exactly four String parameters, e.g. fun
        // "callPhone" runs callPhone(param1, param2, param3, param4). Any exception is caught and
        // dropped, whether from the lookup or thrown inside the invoked method as
        // InvocationTargetException, so the page gets no error callback.
        try {
            Method m = this.getClass().getMethod(fun, String.class, String.class, String.class,String.class);
            // Requiring the annotation limits calls to the methods already exposed to JavaScript.
            if (!m.isAnnotationPresent(JavascriptInterface.class)) {
                return;
            }
            m.invoke(this, param1, param2, param3, param4);
        } catch (Exception e) { //方法不存在
        }
    }

    /**
     * 作用：在指定对象中，获取指定参数名称的值
     */
    private String getParam(String name, Map<String, Object> map) {
        String param = "";
        // Returns the value's toString when it is non-null and non-empty, otherwise an empty
        // string, so callers never see null. Numbers come out in Gson's Double form, e.g. 5 as
        // "5.0".
        if (map.get(name) != null && map.get(name).toString().length() > 0) {
            param = map.get(name).toString();
        }
        return param;
    }


    @JavascriptInterface
    public void callPhone(String param, String successCallback, String failCallback, String cancelCallback) {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        Map<String, Object> map = gson.fromJson(param, type);
        // Kept in the field so dialPhone, which may run only after a permission prompt, can read
        // it.
        phoneNum = getParam("phoneNum", map);
        LogUtils.debug("MyJavascript","phoneNum::::::::::::::::"+phoneNum);
        webView.post(() -> {
        if (!StringUtils.isEmpty(phoneNum)) {
            // Dials at once if CALL_PHONE is already granted, otherwise only requests it; the
            // success callback below runs in both cases.
            checkPermission(Manifest.permission.CALL_PHONE);

            if (successCallback.length() > 0) {
                webView.loadUrl("javascript:AppJSBack('" + jsEscape(successCallback) + "')");

            } else if (failCallback.length() > 0) {
                webView.loadUrl("javascript:AppJSBack('" + jsEscape(failCallback) + "')");
            } else if (cancelCallback.length() > 0) {
                webView.loadUrl("javascript:AppJSBack('" + jsEscape(cancelCallback) + "')");
            }

        } else {
            // An empty number reports only to the fail callback, and only if one was given.
            if (failCallback.length() > 0) {
                webView.loadUrl("javascript:AppJSBack('" + jsEscape(failCallback) + "')");
            }
        }
        });
    }

    /**
     * 将文本编码为 JavaScript 单引号字符串字面量的内容
     */
    private static String jsEscape(String value) {
        // String.valueOf turns null into the text "null".
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c == '.' || c == '-') {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }


    /**
     * 在内容后追加当前时间戳
     */
    private String appendTimestamp(String content) {
        // An empty or null content yields only the millisecond count.
        return TextUtils.isEmpty(content) ? String.valueOf(System.currentTimeMillis()) : content + System.currentTimeMillis();
    }

    public void dialPhone() {
        // new Handler() binds to the calling thread's Looper, so the caller needs one; from
        // callPhone this runs on the WebView's thread. ACTION_CALL places the call directly, which
        // is why CALL_PHONE is checked first.
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                //把数据设定在intent中
                Intent intent = new Intent();
                //设定Action是拨打电话
                intent.setAction(Intent.ACTION_CALL);
                //封装数据
                intent.setData(Uri.parse("tel:" + phoneNum));
                //激活intent，并开始执行动作
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 检查打电话权限，有权限则直接拨打，否则申请权限
     */
    private void checkPermission(String... permissions) {
        LogUtils.debug("MyJavascript","checkPermission::::::::::::::::1111111111111111111:::::::");
        // Dials immediately when every listed permission is granted. Otherwise it asks for them
        // with request code 600 and does not dial here.
        if (PermissionHelper.hasPermissions(activity, permissions)) {
            LogUtils.debug("MyJavascript","checkPermission::::::::::::::::有权限:::::::");
            dialPhone();
        } else {
            LogUtils.debug("MyJavascript","checkPermission::::::::::::::::没有权限:::::::");

            PermissionHelper.requestPermissions(activity, "访问打电话的权限", 600, permissions);

        }

    }


    /**
     * 将 token 传递给混合框架
     */
    private String getToken() {
        return CommonUtils.getToken();
    }


}
