/*
 * Binds view_pager and tab_layout on an OrderManageActivity from its view tree and clears them
 * again. The constructor fails if either view is missing or of the wrong type, and unbind works
 * only once, with a second call throwing IllegalStateException.
 */
package com.draroza.app_manage.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.draroza.app_manage.R;

public class OrderManageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private OrderManageActivity target;

    public OrderManageActivity_ViewBinding(OrderManageActivity target, View source) {
        this.target = target;

        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        OrderManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_pager = null;
        target.tab_layout = null;
    }
}
