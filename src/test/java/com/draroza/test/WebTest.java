/*
 * Runs Robolectric tests of the in-app web screen and the app's pay, share and test screens
 * against a server that TestSupport.loggedInServer starts before each test and tearDown stops
 * after it. openWeb builds RentCarWebActivity and keeps it in web and the shadow of its WebView in
 * page, so any test that reads those fields must call it first. Tests then call the WebView's
 * clients or the LymWebAction JsBridge directly and read back what the activity did: the last URL
 * loaded into the page (replies to page scripts arrive as javascript:AppJSBack(...) URLs), started
 * intents, toasts, popups and the records the server keeps. Posted work is flushed with
 * ShadowLooper.idleMainLooper, or polled with TestSupport.idleUntil where the result comes later.
 */
package com.draroza.test;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draroza.app_manage.ManageTestActivity;
import com.draroza.lib_apublic.R;
import com.draroza.lib_apublic.activity.RentCarWebActivity;
import com.draroza.lib_apublic.activity.TackPictureActivity;
import com.draroza.lib_apublic.net.entity.WxPayDepositBean;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.lib_apublic.web.JsBridge;
import com.draroza.lib_apublic.wxapi.WBShareActivity;
import com.draroza.lib_apublic.wxapi.WXEntryActivity;
import com.draroza.lib_apublic.wxapi.WXPayEntryActivity;
import com.draroza.manage.activity.TestActivity;
import com.draroza.manage.activity.WelcomeActivity;
import com.draroza.manage.service.UserApi;
import com.draroza.standin.StandInServer;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static com.draroza.test.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** W1 web screen and its page calls, W4 pay result and share callbacks, S7 Welcome's test buttons, S8 TestActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * Robolectric's application, used for app-wide shadows (popups, broadcasts, granted
     * permissions) and for resolving string resources in assertions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private RentCarWebActivity web;
    /**
     * Shadow of the screen's WebView; replies that JsBridge sends to the page show up as its last
     * loaded URL.
     */
    private ShadowWebView page;

    @Before
    public void setUp() throws Exception {
        // A new logged-in server per test; the collection sizes asserted below count only what the
        // test itself created.
        server = TestSupport.loggedInServer("tok-web");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openWeb(String url) {
        // Title is expected in tv_title and at the head of the share text, URL is the page loaded
        // and content is the middle line of the share text; the reply to getAppUserInfo is later
        // checked to contain the "CG" given here.
        Intent intent = new Intent(app, RentCarWebActivity.class).putExtra("Title", "用户使用协议").putExtra("URL", url)
                .putExtra("ruleType", "1").putExtra("type", "CG").putExtra("content", "欢迎");
        web = Robolectric.buildActivity(RentCarWebActivity.class, intent).setup().get();
        page = shadowOf((WebView) web.findViewById(R.id.mWebView));
    }

    /**
     * Writes a solid blue JPEG of the given size at quality 90 and returns the same file, so a
     * call can be passed straight to a stream or a Uri.
     */
    static File jpeg(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Parent folders are made first because callers write into folders that may not exist yet,
        // such as the camera screen's "dir" extra.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void webScreenLoadsShowsProgressSharesGoesBackAndRetries() throws Exception {
        // The share icon is checked visible only after progress reaches 100, with this share query
        // left in the URL.
        String url = server.url() + "/h5/activity?lym_page_share=lymshare";
        openWeb(url);
        WebView webView = web.findViewById(R.id.mWebView);
        assertEquals(url, page.getLastLoadedUrl());
        assertEquals("用户使用协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(page.getJavascriptInterface("LymWebAction") instanceof JsBridge);

        ProgressBar bar = web.findViewById(R.id.progressBar);
        // Progress 40 shows the bar holding that value; 100 hides it again.
        page.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        page.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.iv_rentcar_most_share).getVisibility());

        click(web, R.id.iv_rentcar_most_share);
        // The share button opens a chooser around a text intent whose text is Title, content and
        // URL joined by newlines.
        Intent chooser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("用户使用协议\n欢迎\n" + url, shared);

        // a JS alert is answered, so the page's script goes on
        Class<?> receiverType = Class.forName("android.webkit.JsResult$ResultReceiver");
        boolean[] answered = new boolean[1];
        // JsResult has no public constructor, so one is built by reflection around a proxy
        // ResultReceiver; any call on the proxy sets answered[0], which proves the client
        // confirmed or cancelled the alert instead of leaving the script blocked.
        Object receiver = Proxy.newProxyInstance(receiverType.getClassLoader(), new Class<?>[]{receiverType}, (p, m, a) -> answered[0] = true);
        JsResult alert = ReflectionHelpers.callConstructor(JsResult.class, ReflectionHelpers.ClassParameter.from(receiverType, receiver));
        assertTrue(page.getWebChromeClient().onJsAlert(webView, url, "提示", alert));
        assertTrue(answered[0]);

        // Error code -2 through the older onReceivedError hides the WebView and shows the error
        // text.
        page.getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        TextView error = web.findViewById(R.id.tv_title_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        // Loading about:blank first means the next assertion can only pass if tapping the error
        // text loads the original URL again.
        webView.loadUrl("about:blank");
        click(web, R.id.tv_title_error);
        assertEquals(url, page.getLastLoadedUrl());
        // Only onPageStarted brings the WebView back and hides the error text; the reload alone is
        // not checked to do so.
        page.getWebViewClient().onPageStarted(webView, url, null);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());

        // With two history entries the first back tap goes back in the page without finishing; the
        // second, with no history left, closes the screen.
        page.pushEntryToHistory(url);
        page.pushEntryToHistory(url + "#detail");
        click(web, R.id.iv_back);
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        click(web, R.id.iv_back);
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageCallsThroughLymWebAction() throws Exception {
        openWeb(server.url() + "/h5/rule");
        JsBridge js = (JsBridge) page.getJavascriptInterface("LymWebAction");

        // The second argument names the page's callback; idling the main looper runs the posted
        // loadUrl, whose reply carries the user info including the login token.
        js.getAppUserInfo("", "onInfo", "", "");
        ShadowLooper.idleMainLooper();
        String reply = page.getLastLoadedUrl();
        assertTrue(reply, reply.startsWith("javascript:AppJSBack('onInfo','") && reply.contains("tok-web") && reply.contains("CG"));
        // postMessage takes the action name first, so the callback moves to the third argument and
        // is answered the same way.
        js.postMessage("getAppUserInfo", "", "viaPost", "", "");
        ShadowLooper.idleMainLooper();
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:AppJSBack('viaPost','"));

        // jumpPage reads title and url from its JSON and opens another web screen with them as
        // Title and URL extras.
        js.jumpPage("{\"title\":\"活动详情\",\"url\":\"" + server.url() + "/h5/p2\",\"content\":\"内容\"}", "", "", "");
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(RentCarWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("活动详情", next.getStringExtra("Title"));
        assertEquals(server.url() + "/h5/p2", next.getStringExtra("URL"));

        // CALL_PHONE is asked for, and the number is dialled once it is granted
        js.callPhone("{\"phoneNum\":\"10086\"}", "called", "", "");
        ShadowLooper.idleMainLooper();
        // The callback is answered at once, before the permission is decided.
        assertEquals("javascript:AppJSBack('called')", page.getLastLoadedUrl());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(web).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity; taking it here leaves
        // the dial intent as the next one.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(web).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not answer permission requests by itself, so the permission is granted
        // on the app shadow and the result is delivered by hand.
        web.onRequestPermissionsResult(600, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());
        // With no phoneNum in the JSON the reply goes to the third argument, the failure callback.
        js.callPhone("{}", "", "noNumber", "");
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:AppJSBack('noNumber')", page.getLastLoadedUrl());

        // the WeChat mini-program card: the page's picture comes as base64, miniprogramType as a JSON number
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // NO_WRAP keeps the base64 free of line breaks, which would otherwise break the JSON
        // string it is pasted into.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String image = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        js.thirdShare("{\"type\":\"2\",\"title\":\"尊享车\",\"content\":\"来用车\",\"hdImageData\":\"" + image + "\",\"miniprogramType\":0,"
                + "\"userName\":\"gh_000000000000\",\"path\":\"pages/index\",\"webpageUrl\":\"" + server.url() + "\"}", "shared", "", "");
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:AppJSBack('shared')", page.getLastLoadedUrl());
        // An empty hdImageData gives the image-failure toast; it is asserted without idling the
        // looper.
        js.thirdShare("{\"type\":\"2\",\"hdImageData\":\"\"}", "shared2", "", "");
        assertEquals("获取图片失败", ShadowToast.getTextOfLatestToast());

        // Logging out leaves the stored token as an empty string and closes the screen.
        js.logOut("", "", "", "");
        ShadowLooper.idleMainLooper();
        assertEquals("", CommonUtils.getToken());
        assertTrue(web.isFinishing());
    }

    @Test
    public void pagePaysAndIsAnsweredUnpaidWhereNoPayAppIsInstalled() throws Exception {
        openWeb(server.url() + "/h5/pay");
        JsBridge js = (JsBridge) page.getJavascriptInterface("LymWebAction");
        // A WeChat order is fetched from the server through UserApi, blocking, and its fields are
        // copied into the wxPay JSON; the three callbacks are success, failure and cancel.
        WxPayDepositBean.DataBean wx = UserApi.getInstance().createWxPayDeposit("1", "1").toBlocking().first().getData();
        js.wxPay("{\"appid\":\"" + wx.getAppid() + "\",\"noncestr\":\"" + wx.getNoncestr() + "\",\"partnerid\":\"" + wx.getPartnerid()
                + "\",\"prepayid\":\"" + wx.getPrepayid() + "\",\"sign\":\"" + wx.getSign() + "\",\"timestamp\":\"" + wx.getTimestamp() + "\"}",
                "paid", "unpaid", "cancelled");
        ShadowLooper.idleMainLooper();
        // As the test name says, no pay app is installed here, so the page gets the failure
        // callback and the pay-fail toast.
        assertEquals("javascript:AppJSBack('unpaid')", page.getLastLoadedUrl());
        assertEquals(app.getString(R.string.msg_dialog_pay_fail), ShadowToast.getTextOfLatestToast());

        String orderInfo = UserApi.getInstance().createWxPayDeposit("2", "2").toBlocking().first().getData().getSign();
        // For these arguments the server returns an Alipay order string in the sign field, checked
        // to start with app_id and to carry a sign parameter.
        assertTrue(orderInfo, orderInfo.startsWith("app_id=2021000100000002&") && orderInfo.contains("&sign="));
        // Resetting toasts keeps the later assertion from passing on the WeChat failure toast.
        ShadowToast.reset();
        js.aliPay("{\"sign\":\"" + orderInfo + "\"}", "aliPaid", "aliUnpaid", "");
        // Polled rather than idled once, because the Alipay answer comes later than one pass of
        // the main looper.
        assertTrue(TestSupport.idleUntil(() -> "javascript:AppJSBack('aliUnpaid')".equals(page.getLastLoadedUrl())));
        assertEquals(app.getString(R.string.msg_dialog_pay_fail), ShadowToast.getTextOfLatestToast());
        // Both createWxPayDeposit calls made server orders; the Alipay one, the second, is stored
        // as unpaid.
        assertEquals(2, server.collection("depositOrders").size());
        assertEquals("unpaid", server.collection("depositOrders").get(1).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void fileInputOpensThePhotoChooserAndAnswersThePage() throws Exception {
        openWeb(server.url() + "/h5/upload");
        WebView webView = web.findViewById(R.id.mWebView);
        List<Uri[]> answers = new ArrayList<>();

        // answers::add stands in for the page's file callback; each chooser request must end in
        // exactly one call to it, and cancel answers null.
        page.getWebChromeClient().onShowFileChooser(webView, answers::add, null);
        ShadowLooper.idleMainLooper();
        PopupWindow chooser = shadowOf(app).getLatestPopupWindow();
        assertTrue(chooser.isShowing());
        chooser.getContentView().findViewById(R.id.tv_avatar_cancel).performClick();
        assertFalse(chooser.isShowing());
        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        page.getWebChromeClient().onShowFileChooser(webView, answers::add, null);
        ShadowLooper.idleMainLooper();
        // The reference taken from the first request still works here, so the same PopupWindow
        // object is shown again.
        chooser.getContentView().findViewById(R.id.tv_avatar_album).performClick();
        Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked 800x600 picture is served from the content URI; the page is answered with a
        // file copy scaled to 200x150, a quarter of each side.
        shadowOf(web.getContentResolver()).registerInputStream(picked, new FileInputStream(jpeg(new File(app.getCacheDir(), "album.jpg"), 800, 600)));
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        File upload = new File(answers.get(1)[0].getPath());
        // Only the bounds are decoded, which is enough to read the size without loading the
        // pixels.
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(upload.getPath(), bounds);
        assertEquals(200, bounds.outWidth);
        assertEquals(150, bounds.outHeight);

        page.getWebChromeClient().onShowFileChooser(webView, answers::add, null);
        ShadowLooper.idleMainLooper();
        chooser.getContentView().findViewById(R.id.tv_avatar_camera).performClick();
        // The camera choice opens TackPictureActivity with dir and fileName extras; the test
        // writes the shot there itself.
        Intent camera = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(TackPictureActivity.class.getName(), camera.getComponent().getClassName());
        File shot = jpeg(new File(camera.getStringExtra("dir"), camera.getStringExtra("fileName")), 300, 300);
        // Result code 100 with filePath answers the page with the Uri of that same file.
        shadowOf(web).receiveResult(camera, 100, new Intent().putExtra("filePath", shot.getPath()));
        assertEquals(Uri.fromFile(shot), answers.get(2)[0]);
        assertEquals(3, answers.size());
    }

    @Test
    public void wechatPayResultIsToastedAndBroadcastAndShareCallbacksClose() {
        // Each pair is a WeChat errCode and the toast expected for it: 0 success, -1 failure, -2
        // cancel.
        int[][] cases = {{0, R.string.msg_dialog_pay_success}, {-1, R.string.msg_dialog_pay_fail}, {-2, R.string.msg_dialog_pay_cancel}};
        for (int[] c : cases) {
            // A fresh pay activity per case, since each one finishes after handling its response.
            WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp resp = new PayResp();
            resp.errCode = c[0];
            pay.onResp(resp);
            assertEquals(app.getString(c[1]), ShadowToast.getTextOfLatestToast());
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            Intent result = sent.get(sent.size() - 1);
            assertEquals("com.draroza.manager.WX_PAY_SECCSESS", result.getAction());
            // The broadcast passes the errCode on; 99 is only the default used had the extra been
            // missing.
            assertEquals(c[0], result.getIntExtra("errCode", 99));
            assertTrue(pay.isFinishing());
        }
        // The WeChat and Weibo entry screens finish as soon as they are set up.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WBShareActivity.class).setup().get().isFinishing());
    }

    @Test
    public void welcomeTestButtons() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // bt_test opens TestActivity, bt_test1 creates one deposit order and bt_share1 shares text
        // ending in a fixed URL.
        click(welcome, com.draroza.manager.R.id.bt_test);
        assertEquals(TestActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        click(welcome, com.draroza.manager.R.id.bt_test1);
        assertTrue(TestSupport.idleUntil(() -> server.collection("depositOrders").size() == 1));
        click(welcome, com.draroza.manager.R.id.bt_share1);
        Intent share = shadowOf(welcome).getNextStartedActivity();
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("http://www.baidu.com"));
        click(welcome, com.draroza.manager.R.id.bt_share2);
        // bt_share2 opens ManageTestActivity.
        assertEquals(ManageTestActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // bt_test3 first creates one voice mapping on the server and then asks for CALL_PHONE.
        click(welcome, com.draroza.manager.R.id.bt_test3);
        assertTrue(TestSupport.idleUntil(() -> server.collection("voiceMappings").size() == 1));
        assertTrue(TestSupport.idleUntil(() -> Manifest.permission.CALL_PHONE.equals(shadowOf(welcome).getLastRequestedPermission().requestedPermissions[0])));

        // bt_share3 closes the welcome screen.
        click(welcome, com.draroza.manager.R.id.bt_share3);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void testScreenPaysTheServersDepositOrder() throws Exception {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // bt_test creates a deposit order and then tries to pay it, which fails here with the
        // pay-fail toast.
        click(test, com.draroza.manager.R.id.bt_test);
        assertTrue(TestSupport.idleUntil(() -> server.collection("depositOrders").size() == 1));
        // Lets pending work finish before the stored order and the toast are read.
        TestSupport.settle();
        JsonObject order = server.collection("depositOrders").get(0).getAsJsonObject();
        assertEquals("1", order.get("payType").getAsString());
        assertEquals("zhangwei", order.get("staff").getAsString());
        assertEquals(app.getString(R.string.msg_dialog_pay_fail), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // bt_pay fails with the same toast without the test waiting, so it reaches the toast on
        // the calling thread.
        click(test, com.draroza.manager.R.id.bt_pay);
        assertEquals(app.getString(R.string.msg_dialog_pay_fail), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // payWithDeposit can also be called directly with a server response; its failure toast
        // comes later and is polled for.
        test.payWithDeposit(UserApi.getInstance().createWxPayDeposit("1", "2").toBlocking().first(), 2);
        assertTrue(TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(app.getString(R.string.msg_dialog_pay_fail), ShadowToast.getTextOfLatestToast());

        // an unknown organisation, and a request without a login
        assertEquals("机构不存在", UserApi.getInstance().createWxPayDeposit("9", "1").toBlocking().first().getMessage());
        // Without a login the server refuses bt_test's request, and the screen shows the
        // login-expired message.
        CommonUtils.clearLogin();
        click(test, com.draroza.manager.R.id.bt_test);
        assertTrue(TestSupport.idleUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void fileInputIsAnsweredEmptyWhenThePhotoCannotBeRead() throws Exception {
        openWeb(server.url() + "/h5/upload");
        WebView webView = web.findViewById(R.id.mWebView);
        List<Uri[]> answers = new ArrayList<>();

        page.getWebChromeClient().onShowFileChooser(webView, answers::add, null);
        ShadowLooper.idleMainLooper();
        PopupWindow chooser = shadowOf(app).getLatestPopupWindow();
        chooser.getContentView().findViewById(R.id.tv_avatar_camera).performClick();
        Intent camera = shadowOf(web).getNextStartedActivityForResult().intent;
        // A filePath pointing to a missing file still answers the page, with null.
        shadowOf(web).receiveResult(camera, 100, new Intent().putExtra("filePath", new File(app.getCacheDir(), "gone/shot.jpg").getPath()));
        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        page.getWebChromeClient().onShowFileChooser(webView, answers::add, null);
        ShadowLooper.idleMainLooper();
        chooser.getContentView().findViewById(R.id.tv_avatar_album).performClick();
        Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/8");
        // A stream that fails on read makes the album choice answer null as well, so each request
        // is answered once.
        shadowOf(web.getContentResolver()).registerInputStream(picked, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("the picture is gone");
            }
        });
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }

    @Test
    public void loadingShowsAgainAfterBackClosedIt() throws Exception {
        openWeb(server.url() + "/h5/rule");
        // Back dismisses the loading dialog; the second showLoading shows it again and
        // dismissLoading hides it.
        web.showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(loading.isShowing());
        web.showLoading();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        web.dismissLoading();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
