/*
 * Positions a child view from any AppBarLayout sibling it depends on. Each time the app bar's
 * layout changes, the child is shifted down by the bar's bottom edge and made visible.
 */
package com.draroza.app_manage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ButtomButtonBehavior extends CoordinatorLayout.Behavior<View> {

    public ButtomButtonBehavior() {
    }

    public ButtomButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {

        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The offset is the bar's bottom edge, so a bar ending at 168 px moves the child 168 px
        // down; Math.abs turns a negative bottom into a positive offset.
        float translationY = Math.abs(dependency.getBottom());
        child.setTranslationY(translationY);
        child.setVisibility(View.VISIBLE);
        // Returning true tells CoordinatorLayout that the child's position changed in this call.
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
    }

}
