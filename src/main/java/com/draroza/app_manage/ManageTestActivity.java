/*
 * Test launcher of the management module. loadData makes this activity the click listener of two
 * buttons, and onClick maps each button id to the screen launchActivity opens. The screen needs no
 * presenter, so createPresenter returns null.
 */
package com.draroza.app_manage;

import android.view.View;

import com.draroza.app_manage.activity.CarControlAty;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.base.BasePresenter;

/**
 * Test screen of the management module: opens its screens that no other screen starts.
 */
public class ManageTestActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_test;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
        super.loadData();
        findViewById(R.id.bt_mainManage).setOnClickListener(this);
        findViewById(R.id.bt_carControl).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other id matches neither branch and does nothing.
        if (v.getId() == R.id.bt_mainManage) {
            launchActivity(MainManageActivity.class);
        } else if (v.getId() == R.id.bt_carControl) {
            launchActivity(CarControlAty.class);
        }
    }
}
