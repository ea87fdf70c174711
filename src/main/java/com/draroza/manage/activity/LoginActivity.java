/*
 * Login screen. It fills in the saved user name from stored JSON and enables the login button only
 * while the agreement box is checked. It also opens the agreement pages in a web activity. A login
 * tap checks for empty fields, then hands the credentials to LoginPresenter. login(user, pwd)
 * saves them as JSON, opens MainActivity and finishes this screen.
 */
package com.draroza.manage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.draroza.lib_apublic.activity.RentCarWebActivity;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.config.api.ApiConfig;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.lib_apublic.util.PermissionHelper;
import com.draroza.lib_apublic.util.StringUtils;
import com.draroza.manage.presenter.LoginPresenter;
import com.draroza.manage.view.ClearableEditText;
import com.draroza.manage.view.PwdVisibleLayout;
import com.draroza.manager.R;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity<LoginActivity, LoginPresenter> {

    @BindView(R.id.et_login_name)
    ClearableEditText et_login_name;
    @BindView(R.id.pvl_login_password)
    PwdVisibleLayout pvl_login_password;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.btn_login_confrim)
    Button btn_login_confrim;


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Both agreement links pass rule type "1" and differ only in their title.
     */
    @OnClick({ R.id.btn_login_confrim,R.id.tv_contract, R.id.tv_rule})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contract:
                openRuleWeb("用户隐私协议","1");
                break;
            case R.id.tv_rule:
                openRuleWeb("用户使用协议","1");
                break;
            case R.id.btn_login_confrim:
                String user = et_login_name.getText().toString();
                // Only the password is trimmed. A password of "  " counts as empty and shows the
                // toast, while a name made of spaces passes the check.
                String pwd = pvl_login_password.getPwd().trim();

                if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
                    showToast("请输入完整的信息");
                    return;
                }

                presenter.login(user, pwd);
                break;
        }
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Reads back the JSON that login() writes. If the "username" key is missing, getString
        // throws JSONException, which is printed and leaves the field empty.
        String savedUser = CommonUtils.getSavedUser();
        if (!StringUtils.isEmpty(savedUser)) {
            try {
                String user = new JSONObject(savedUser).getString("username");
                et_login_name.setText(user);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The button follows the checkbox only when it changes; its starting state comes from the
        // layout.
        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btn_login_confrim.setEnabled(isChecked);
            }
        });

        new PermissionHelper(this).requestPermissions(this);
    }

    /**打开规则*/
    private void openRuleWeb(String title, String rule){
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        // The millisecond timestamp gives each opening a distinct URL; the rule type travels as
        // the separate "ruleType" extra, not in the URL.
        String url = ApiConfig.webUrl + "/#/rule?timestamp=" +
                System.currentTimeMillis();

        bundle.putString("URL", url);
        bundle.putString("ruleType", rule);
        bundle.putString("type", "CG");
        launchActivity(RentCarWebActivity.class, bundle);
    }

    /**
     * Stores {"username","password"} as one JSON string through CommonUtils.saveUserInfo, and any
     * exception is swallowed so navigation still happens. Finishing removes the login screen, so
     * back from MainActivity does not return here.
     */
    public void login(String user, String pwd) {
        //保存用户信息
        try {
            JSONObject json = new JSONObject();
            json.put("username", user);
            json.put("password", pwd);
            CommonUtils.saveUserInfo(json.toString());
        } catch (Exception e) {

        }

        launchActivity(MainActivity.class);
        finish();
    }

}
