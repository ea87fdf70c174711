/*
 * Binds a WelcomeActivity layout. It assigns the tv_text field and attaches a debouncing listener
 * to seven buttons, each passing the clicked view on to the activity's onClick. The views are held
 * in fields so unbind can detach their listeners. unbind also nulls tv_text and the target, and
 * must follow the constructor exactly once.
 */
package com.draroza.manage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draroza.manager.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this, and null marks the bindings as already released.
     */
    private WelcomeActivity target;

    private View shareButton1;

    private View testButton;

    private View testButton1;

    private View testButton2;

    private View shareButton2;

    private View shareButton3;

    private View testButton3;

    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no tv_text or it is not a TextView, so tv_text is non-null
        // after construction.
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        // All seven buttons forward to the same onClick, which switches on the view id;
        // findRequiredView throws if any id is missing.
        view = Utils.findRequiredView(source, R.id.bt_share1, "method 'onClick'");
        shareButton1 = view;
        // The debouncing listener drops a repeat click that arrives before the main thread has
        // finished with the previous one, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_test, "method 'onClick'");
        testButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_test1, "method 'onClick'");
        testButton1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_test2, "method 'onClick'");
        testButton2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_share2, "method 'onClick'");
        shareButton2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_share3, "method 'onClick'");
        shareButton3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_test3, "method 'onClick'");
        testButton3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps access to the activity so tv_text can still be cleared after the
        // field is nulled.
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the field first makes a second unbind call fail at the check above.
        this.target = null;

        target.tv_text = null;

        // Removing the listeners means the views no longer hold a reference back to the activity
        // through the forwarding lambdas.
        shareButton1.setOnClickListener(null);
        shareButton1 = null;
        testButton.setOnClickListener(null);
        testButton = null;
        testButton1.setOnClickListener(null);
        testButton1 = null;
        testButton2.setOnClickListener(null);
        testButton2 = null;
        shareButton2.setOnClickListener(null);
        shareButton2 = null;
        shareButton3.setOnClickListener(null);
        shareButton3 = null;
        testButton3.setOnClickListener(null);
        testButton3 = null;
    }
}
