/*
 * Builds a title bar in code from two TextViews inside a FrameLayout: a back label on the start
 * edge and a centred title read from the layout's android:text attribute.
 */
package com.draroza.app_manage.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Title bar of a screen: a back arrow that closes the hosting activity and a centred title.
 */
public class HeadLayout extends FrameLayout {

    private TextView titleView;

    public HeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView backView = new TextView(context);
        backView.setText("〈 返回");
        backView.setTextSize(16);
        backView.setGravity(Gravity.CENTER_VERTICAL);
        // setPadding takes raw pixels, so this padding is not scaled by screen density.
        backView.setPadding(24, 0, 24, 0);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the context is not an Activity, such as a wrapped one, the tap does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(0xFF222222);
        // With no android:text in the layout, the title starts empty until setTitle is called.
        titleView.setText(context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text}).getText(0));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
