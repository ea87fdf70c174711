package com.draroza.lib_apublic.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup shown at the bottom of its activity's window. Layout, animation, width and background are set first;
 * initPopup() then builds it.
 */
public class BasePopupWindow extends PopupWindow {
    protected Activity activity;
    protected View parentView;
    private int layoutRes;
    private int animStyle = -1;
    private int popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private float backgroundAlpha;

    public BasePopupWindow(Activity activity) {
        this.activity = activity;
        this.parentView = activity.getWindow().getDecorView();
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    /** A width in pixels, or -1 (MATCH_PARENT) / -2 (WRAP_CONTENT). */
    public void setPopupWidth(int width) {
        this.popupWidth = width;
    }

    /** How dark the popup's own background is behind its layout: 0 transparent, 1 black. */
    public void setBackgroundAlpha(float alpha) {
        this.backgroundAlpha = alpha;
    }

    public void initPopup() {
        setContentView(LayoutInflater.from(activity).inflate(layoutRes, null));
        setWidth(popupWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(animStyle);
        setBackgroundDrawable(new ColorDrawable(Color.argb(Math.round(backgroundAlpha * 255), 0, 0, 0)));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void show() {
        showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }
}
