/*
 * Popup window configured through chained setters and built lazily. createContentView inflates
 * layoutRes once and applies the stored size, background, animation and touch settings, guarded by
 * inited; show builds it on first use, sets the activity window's alpha and places the popup under
 * an anchor view or at the decor view with the stored gravity, bottom by default. dismiss restores
 * full window alpha. Size, animation and background values only take effect when set before
 * createContentView runs.
 */
package com.draroza.app_manage.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopup extends PopupWindow {
    protected Activity activity;
    private View contentView, decorView;//contentView自定义的界面View
    private int width = WindowManager.LayoutParams.FILL_PARENT,
            height = WindowManager.LayoutParams.FILL_PARENT,
            offsetX, offsetY, layoutRes;
    private boolean outsideTouchable = true, inited;
    private Drawable background = new ColorDrawable(Color.TRANSPARENT);
    /**
     * Passed unchanged to setAnimationStyle, where -1 selects the platform's default popup
     * animation.
     */
    private int animStyle = -1;
    private View anchorView;
    /**
     * 1 leaves the window unchanged; for example 0.5 makes the whole activity window half
     * transparent while the popup shows.
     */
    private float dimAlpha = 1;
    private int gravity= Gravity.BOTTOM;

    public BasePopup(Activity activity) {
        this.activity = activity;
        decorView = activity.getWindow().getDecorView();
    }

    @Override
    public void dismiss() {
        // Alpha goes back to 1 before the popup closes, whatever dimAlpha was.
        setWindowAlpha(activity, 1.0f);
        super.dismiss();
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    public BasePopup setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    public BasePopup setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BasePopup setWidth2(int width) {
        this.width = width;
        return this;
    }

    public BasePopup setHeight2(int height) {
        this.height = height;
        return this;
    }

    /**
     * 全屏高度
     */
    public BasePopup setFullHeight() {
        // Display height plus status bar height, for example 1920 plus 63 gives 1983; clipping is
        // turned off at creation so the popup may reach past the display area.
        height = activity.getResources().getDisplayMetrics().heightPixels + getStatusBarHeight(activity);
        return this;
    }

    public void show() {
        if (inited) {
            setWindowAlpha(activity, this.dimAlpha);
            if (anchorView != null) {
                showAsDropDown(anchorView, offsetX, offsetY);
            } else {
                // Posted to the decor view so showAtLocation runs later on the UI thread; the
                // offsets and gravity are read when it runs.
                activity.getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        showAtLocation(decorView, gravity, offsetX, offsetY);
                    }
                });
            }
        } else {
            // Recursion is one level deep: createContentView sets inited, so the second call takes
            // the showing branch.
            createContentView();
            show();
        }
    }

    public BasePopup setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    public BasePopup setDimAlpha(float alpha) {
        this.dimAlpha = alpha;
        return this;
    }

    public BasePopup createContentView() {
        if (!inited) {
            // layoutRes must be set first; it is 0 unless setLayoutRes was called.
            contentView = View.inflate(activity, layoutRes, null);

            setContentView(contentView);

            setWidth(width);

            setHeight(height);

            setClippingEnabled(false);

            setBackgroundDrawable(background);

            setAnimationStyle(animStyle);

            // Focusable lets the popup take touches and the back key; with outsideTouchable, a
            // touch outside it dismisses it.
            setFocusable(true);

            setOutsideTouchable(outsideTouchable);

            inited = true;
        }
        return this;
    }

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     * @return 状态栏高度
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    protected void setWindowAlpha(Activity activity, float alpha) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }
}
