/*
 * Configuration screen of the management module. loadData looks up the text view and asks
 * MainManagePresenter for the config, and the presenter's reply comes back through onConfigLoaded,
 * which shows the data field as text.
 */
package com.draroza.app_manage;

import android.widget.TextView;

import com.draroza.app_manage.net.entity.ConfigBean;
import com.draroza.app_manage.presenter.MainManagePresenter;
import com.draroza.lib_apublic.base.BaseActivity;

/**
 * The management module's configuration screen: asks the server for its connection settings and
 * shows them.
 */
public class MainManageActivity extends BaseActivity<MainManageActivity, MainManagePresenter> {
    private TextView configText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_manage;
    }

    @Override
    protected MainManagePresenter createPresenter() {
        return new MainManagePresenter();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // configText is looked up before the request goes out, so it is already set when
        // onConfigLoaded writes to it.
        configText = findViewById(R.id.tv_config);
        presenter.loadConfig();
    }

    public void onConfigLoaded(ConfigBean config) {
        configText.setText(String.valueOf(config.data));
    }
}
