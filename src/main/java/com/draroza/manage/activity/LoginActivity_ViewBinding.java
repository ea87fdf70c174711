/*
 * Connects LoginActivity's annotated fields and its onViewClick method to the layout. The
 * constructor looks up each view by id, casts it to the field's type and attaches click listeners
 * that forward to onViewClick. It keeps the three clickable views so that unbind() can detach
 * their listeners and null the activity's fields. unbind() may be called only once.
 */
package com.draroza.manage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draroza.manage.view.ClearableEditText;
import com.draroza.manage.view.PwdVisibleLayout;
import com.draroza.manager.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginButtonView;

  private View contractView;

  private View ruleView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so the layout and the fields must stay in step.
    target.et_login_name = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'et_login_name'", ClearableEditText.class);
    target.pvl_login_password = Utils.findRequiredViewAsType(source, R.id.pvl_login_password, "field 'pvl_login_password'", PwdVisibleLayout.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    // One lookup serves both the field and the click handler; the description string is used in
    // the error if the view is absent.
    view = Utils.findRequiredView(source, R.id.btn_login_confrim, "field 'btn_login_confrim' and method 'onViewClick'");
    target.btn_login_confrim = Utils.castView(view, R.id.btn_login_confrim, "field 'btn_login_confrim'", Button.class);
    loginButtonView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // login submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onViewClick'");
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target is cleared before anything else, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_login_name = null;
    target.pvl_login_password = null;
    target.cb_check = null;
    target.btn_login_confrim = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    contractView.setOnClickListener(null);
    contractView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
