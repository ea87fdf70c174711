/*
 * Hosts a web page in a WebView with a title bar, back, close and share buttons, an error view
 * that reloads on tap, and a JavaScript bridge. loadData reads the URL, title, share text and two
 * type strings from the intent, configures the WebView, registers JsBridge and loads the page.
 * When the page asks for a file, openFileChooser stores the WebView's callback and opens a photo
 * popup. The photo returns through onActivityResult, is re-saved as a small JPEG and handed to the
 * page by deliverFile; answerNone gives the page null when no file results.
 */
package com.draroza.lib_apublic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draroza.lib_apublic.R;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.base.BasePresenter;
import com.draroza.lib_apublic.util.BitmapUtil;
import com.draroza.lib_apublic.util.ChooserUtil;
import com.draroza.lib_apublic.util.FileUtil;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.ShareUtil;
import com.draroza.lib_apublic.util.StatusBarUtil;
import com.draroza.lib_apublic.web.JsBridge;
import com.draroza.lib_apublic.web.ProgressWebChromeClient;
import com.draroza.lib_apublic.widget.AvatarPopup;

import java.io.File;
import java.util.List;

public class RentCarWebActivity extends BaseActivity implements ProgressWebChromeClient.FileChooser, View.OnClickListener {
    WebView webView;
    ProgressBar progressBar;
    LinearLayout mainLayout;
    LinearLayout rentCarMostLayout;
    ImageView shareButton;
    ImageView rentCarMostButton;
    /**
     * Default page, kept when the intent has no non-empty "URL" extra; reloadPage and share also
     * use this field.
     */
    private String url = "https://www.carrental.example/kfh5/#/contract";
    TextView titleView;
    TextView errorTitleView;
    private String title;
    /**
     * Share text from the "content" extra, sent together with title and url by share.
     */
    private String content;
    /**
     * Single-Uri form of the upload callback; deliverFile answers it in preference to the array
     * form when both are set.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Callback from openFileChooser; it must be answered once, with a file or null, and then
     * cleared, or the page cannot open another chooser.
     */
    private ValueCallback<Uri[]> uploadCallbackArray;
    private AvatarPopup avatarPopup;
    /**
     * Created in loadData; onPermissionGranted relies on it being set for the dial request.
     */
    private JsBridge jsBridge;

    /**
     * Must run before any view field is used; loadData calls it right after super.loadData.
     */
    private void initViews(){
        webView = findViewById(R.id.mWebView);
        progressBar = findViewById(R.id.progressBar);
        mainLayout = findViewById(R.id.ll_main);
        titleView = findViewById(R.id.tv_title);

        rentCarMostLayout = findViewById(R.id.rl_rentcar_most);
        errorTitleView = findViewById(R.id.tv_title_error);
        shareButton = findViewById(R.id.iv_rentcar_most_share);
        rentCarMostButton = findViewById(R.id.iv_rentcar_most);

        findViewById(R.id.iv_back).setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rentCarMostButton.setOnClickListener(this);
        errorTitleView.setOnClickListener(this);
    }

    private void showAvatarPopup() {
        //弹出上传头像的选择框
        ChooserUtil.init(this);

        // The popup is built and wired once and then reused; only the file name is set again on
        // each show.
        if (avatarPopup == null) {
            avatarPopup = new AvatarPopup(this);
            avatarPopup.setParentView(mainLayout);
            avatarPopup.setLayoutRes(R.layout.popup_personal_avatar);
            avatarPopup.createContentView();
            // Closing the popup without a choice answers the page with null so its pending request
            // is released.
            avatarPopup.setOnDismissListener(() -> {
                if (!avatarPopup.isChosen()) {
                    answerNone();
                }
            });
        }
        avatarPopup.setFileName("avator.jpg");
        avatarPopup.show();
    }

    private void reloadPage() {
        if (webView != null) {
            // Loads the starting url, not the page the user had navigated to.
            webView.loadUrl(url);
        }
    }

    private void share() {
        ShareUtil.share(RentCarWebActivity.this, title, content, url);
    }

    @Override
    public void openFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Replaces any earlier callback; the popup then lets the user pick a photo source.
        this.uploadCallbackArray = filePathCallback;
        this.showAvatarPopup();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcar_web;
    }

    @Override
    protected void initEvents() {
        super.initEvents();

    }

    /**
     * 接收文件返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result releases both callbacks with null before the switch, so the
        // deliverFile and answerNone calls below find nothing left to answer.
        if (resultCode == RESULT_CANCELED) {
            if (this.uploadCallback != null) {
                this.uploadCallback.onReceiveValue(null);
                this.uploadCallback = null;
            }

            if (this.uploadCallbackArray != null) {
                this.uploadCallbackArray.onReceiveValue(null);
                this.uploadCallbackArray = null;
            }
        }

        switch (requestCode) {
            case 1: {
                //拍照完成后返回
                if (resultCode == 100) {
                    try {
                        String filePath = data.getStringExtra("filePath");   //拍照返回的文件路径

                        //压缩后保存到文件
                        File file = BitmapUtil.saveBitmapToFile(BitmapUtil.compress(filePath, 200, 200), 70, filePath, Bitmap.CompressFormat.JPEG);

                        this.deliverFile(file);
                    } catch (Exception error) {
                    }
                }
            }
            break;
            case 2: {
                // With no content Uri there is nothing to copy; the check after the switch still
                // answers the page with null.
                if (data == null || data.getData() == null) {
                    break;
                }

                Uri imageUri = data.getData();

                try {
                    //将选中的图片写入文件
                    String filePath = FileUtil.saveStream(FileUtil.getCachePath(), "avator.jpg", getContentResolver().openInputStream(imageUri));

                    //压缩后保存到文件
                    File file = BitmapUtil.saveBitmapToFile(BitmapUtil.compress(filePath, 200, 200), 70, filePath, Bitmap.CompressFormat.JPEG);

                    this.deliverFile(file);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
            break;
        }
        // After a successful deliverFile the array callback is already null, so this answers only
        // requests that produced no file, e.g. a failed decode or a camera result other than 100.
        if (requestCode == 1 || requestCode == 2) {
            answerNone();
        }
    }

    /**
     * 选择框关闭、未选中或图片处理失败时，告知网页没有文件，以便再次选择
     */
    private void answerNone() {
        if (this.uploadCallbackArray != null) {
            this.uploadCallbackArray.onReceiveValue(null);
            this.uploadCallbackArray = null;
        }
    }

    /**
     * Wraps the file in a file Uri; the array callback receives a one-element array, and whichever
     * callback was used is cleared.
     */
    private void deliverFile(File file) {
        try {
            if (this.uploadCallback != null) {
                this.uploadCallback.onReceiveValue(Uri.fromFile(file));
                this.uploadCallback = null;
            } else if (this.uploadCallbackArray != null) {
                Uri[] resultImg = new Uri[1];
                resultImg[0] = Uri.fromFile(file);
                if (resultImg[0] != null) {
                    this.uploadCallbackArray.onReceiveValue(resultImg);
                }
                this.uploadCallbackArray = null;
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {  //退出
            // Back walks the WebView history first and closes the screen only on the first page;
            // onKeyDown does the same for the hardware key.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.iv_rentcar_most_share) {//分享
            share();
        } else if (id == R.id.iv_rentcar_most) {
            // This button leaves at once, whatever the history.
            finish();
        } else if (id == R.id.tv_title_error) {//点击刷新
            reloadPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置白色状态栏
        StatusBarUtil.setStatusBarColor(this, true, R.color.white);
    }

    /**
     * 网页打电话时申请的权限（请求码 600）获准后拨号
     */
    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        super.onPermissionGranted(requestCode, perms);
        // Other request codes get only the base class handling.
        if (requestCode == 600) {
            jsBridge.dialPhone();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下的如果是BACK
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            // Returning true consumes the key, so the base class does not also act on it.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void loadData() {
        super.loadData();
        initViews();
        //获取传递过来的数据
        Intent intent = getIntent();
        //取出URL
        String url = intent.getStringExtra("URL");
        // A missing or empty "URL" keeps the default page.
        if (url != null && !"".equals(url)) {
            this.url = url;
        }
        title = intent.getStringExtra("Title");
        if (title != null && !"".equals(title)) {
            titleView.setText(title);
        }
        final String ruleType = intent.getStringExtra("ruleType");
        final String type = intent.getStringExtra("type");
        LogUtils.log("RentCarWebActivity", "loadUrl::::" + this.url);
        LogUtils.log("RentCarWebActivity", "title::::" + title);
        LogUtils.log("RentCarWebActivity", "ruleType::::" + ruleType);
        LogUtils.log("RentCarWebActivity", "type::::" + type);
        content = intent.getStringExtra("content"); //分享内容
        // The chrome client gets the page url, progress bar and toolbar controls, plus this
        // activity as its FileChooser, which is how openFileChooser gets called.
        webView.setWebChromeClient(new ProgressWebChromeClient(this.url, webView, progressBar, rentCarMostLayout, shareButton, rentCarMostButton, this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (errorTitleView == null || webView == null) {
                    return;
                }
                // Every new load, including a retry from the error view, hides the error view and
                // shows the WebView again.
                errorTitleView.setVisibility(View.GONE);
                if (webView.getVisibility() == View.GONE) {
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (errorTitleView == null || webView == null) {
                    return;
                }
                // Swaps the WebView for the error view; tapping that view calls reloadPage.
                errorTitleView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load; the same error view is shown, so a tap retries the
                // starting url.
                handler.cancel();    // 证书校验失败时不加载页面
                errorTitleView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);  // 支持通过JS打开新窗口
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);  // 设置允许执行js脚本
        settings.setUseWideViewPort(true);    // 将图片调整到适合webView的大小
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        // App-private directory, created if absent, used as the geolocation database path.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // 启用地理定位
        settings.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        settings.setGeolocationDatabasePath(dir);
        //设置dom storage启用
        settings.setDomStorageEnabled(true);
        //注册js 方法
        webView.addJavascriptInterface(jsBridge = new JsBridge(RentCarWebActivity.this, webView, title, ruleType, type), "LymWebAction");
        // Loads last, so the first request already uses the clients, settings and bridge set
        // above.
        webView.loadUrl(this.url);
    }
}
