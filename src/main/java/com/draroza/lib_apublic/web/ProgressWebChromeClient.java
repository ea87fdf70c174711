/*
 * Drives the page's loading chrome. Progress below 100 shows and advances the progress bar, and
 * reaching 100 hides it and recomputes the title bar. The title bar shows a back icon when the
 * WebView can go back and a share icon when the initial url carries the share marker, and it is
 * hidden when neither applies. File chooser requests go to the supplied FileChooser, and page
 * alerts are confirmed without a dialog.
 */
package com.draroza.lib_apublic.web;

import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class ProgressWebChromeClient extends WebChromeClient {

    private FileChooser fileChooser;
    private ProgressBar progressBar;
    private WebView webView;
    private View titleBar;
    /**
     * The url given at construction; the share check uses it, not the page currently shown.
     */
    private String url;
    private ImageView shareIcon;
    private ImageView backIcon;


    public ProgressWebChromeClient(String url, WebView webView, ProgressBar progressBar, View titleBar, ImageView shareIcon, ImageView backIcon, FileChooser fileChooser) {
        this.url = url;
        this.progressBar = progressBar;
        this.webView = webView;
        this.titleBar = titleBar;
        this.shareIcon = shareIcon;
        this.backIcon = backIcon;
        this.fileChooser = fileChooser;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {//加载完毕
            // These null checks let callers omit the WebView or progress bar, but refreshTitleBar
            // still needs titleBar, backIcon and shareIcon.
            if (webView == null) {
                return;
            }

            refreshTitleBar();

            if (progressBar == null) {
                return;
            }

            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
        } else {//加载中
            if (progressBar == null) {
                return;
            }

            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }

            progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells WebView that this client owns filePathCallback, so FileChooser must
        // eventually deliver a result to it.
        fileChooser.openFileChooser(webView, filePathCallback, fileChooserParams);
        return true;
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // 拦截网页的 alert，不弹出对话框
        result.confirm();
        return true;

    }

    private void refreshTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
        // 标题栏的回退按钮
        boolean isHaveBackIcon = false;
        if (webView.canGoBack()) {
            isHaveBackIcon = true;
            backIcon.setVisibility(View.VISIBLE);
        } else {
            backIcon.setVisibility(View.GONE);
        }

        // 标题栏的分享按钮
        if (this.url != null) {
            if (this.url.contains("lym_page_share=lymshare")) {
                shareIcon.setVisibility(View.VISIBLE);
                // Returning here keeps the title bar visible even without a back icon.
                return;
            } else {
                shareIcon.setVisibility(View.GONE);
            }
        }

        // 如果不显示标题栏的回退按钮，也不显示分享按钮，则隐藏该标题栏
        if (!isHaveBackIcon) {
            titleBar.setVisibility(View.GONE);
        }
    }


    public interface FileChooser {
        void openFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
    }


}
