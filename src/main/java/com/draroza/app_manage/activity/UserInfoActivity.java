/*
 * Displays a managed user's profile from a serialized bean in the intent. refreshUi turns status
 * codes into labels for identity, driver document and deposit, and sets an allow-order switch.
 * Flipping the switch asks for confirmation and then sends the new allow-order code through the
 * presenter; cancelling flips it back. Tapping the card-authentication row opens
 * UserAuthenticationActivity with request code 99, but only while the driver status is "1". Result
 * 101 triggers presenter.loadUserInfo, and showUserInfo replaces userData and redraws.
 */
package com.draroza.app_manage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.dialog.AppDialogHelper;
import com.draroza.app_manage.net.entity.ManageUserInfoBean;
import com.draroza.app_manage.presenter.UserInfoPresenter;
import com.draroza.app_manage.view.SwitchButton;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.StringUtils;

/**
 * 用户信息页
 */
public class UserInfoActivity extends BaseActivity<UserInfoActivity, UserInfoPresenter> implements View.OnClickListener {

    private TextView nameView, phoneView, carView, authView, cardAuthView, depositView;
    /**
     * Shown only while the driver status is "1".
     */
    private ImageView driverStatusIcon;
    private SwitchButton switchButton;
    /**
     * Holds the latest user data. It is replaced by showUserInfo, and the switch logic reads its
     * allow-order code.
     */
    private ManageUserInfoBean.DataBean userData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manageuserinfo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == 101) {//认证后返回此界面，重新加载用户信息
            // The user id for the reload comes from the userData currently held.
            ManageUserInfoBean.DataBean.UserInfoBean userInfo = userData.getUserInfo();
            if (userInfo!=null){
                presenter.loadUserInfo(userInfo.getId());
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_cardAuthentication) {
            if (userData != null) {
                ManageUserInfoBean.DataBean.UserInfoBean userInfo = userData.getUserInfo();
                if (userInfo != null){
                    ManageUserInfoBean.DataBean.UserInfoBean.DriverBean driver = userInfo.getDriver();
                    if (driver != null) {
                        // Only driver status "1", which refreshUi labels as under review, opens
                        // the review screen; other statuses ignore the tap.
                        if ("1".equals(driver.getStatus())){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ManageUserInfoBean.DataBean", userData);
                            // Request code 99 pairs with the check in onActivityResult.
                            launchActivity(UserAuthenticationActivity.class, bundle, 99);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        nameView = findViewById(R.id.tv_userName);
        phoneView = findViewById(R.id.tv_phone);
        carView = findViewById(R.id.tv_usercar);
        authView = findViewById(R.id.tv_userAuthentication);
        cardAuthView = findViewById(R.id.tv_cardAuthentication);
        depositView = findViewById(R.id.tv_deposit);
        switchButton = findViewById(R.id.sb_switch);
        driverStatusIcon = findViewById(R.id.iv_driverStatus);
        findViewById(R.id.ll_cardAuthentication).setOnClickListener(this);

        // Same key that UserAuthenticationActivity reads.
        userData = (ManageUserInfoBean.DataBean) getIntent().getSerializableExtra("ManageUserInfoBean.DataBean");

        // refreshUi runs before the switch listener is attached, so its initial setChecked happens
        // before any listener is registered.
        refreshUi();
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onAllowOrderToggled(isChecked);
            }
        });
    }

    /**
     * Null userData or userInfo leaves every view unchanged. Otherwise each section falls back to
     * the "not authenticated" or "not paid" label when its object or code is missing or
     * unrecognised.
     */
    private void refreshUi() {
        if (userData != null) {
            ManageUserInfoBean.DataBean.UserInfoBean userInfo = userData.getUserInfo();
            if (userInfo != null) {
                nameView.setText(userInfo.getUserName());
                phoneView.setText(userInfo.getMobile());
                ManageUserInfoBean.DataBean.UserInfoBean.IdentityBean identity = userInfo.getIdentity();
                if (identity != null) {
                    carView.setText(identity.getIdentityNo());
                    //认证状态;1-认证中,2-已认证,3-已驳回
                    String status = identity.getStatus();
                    if (!StringUtils.isEmpty(status)) {
                        switch (status) {
                            case "1":
                                authView.setText("认证中");
                                break;
                            case "2":
                                authView.setText("已认证");
                                break;
                            case "3":
                                authView.setText("已驳回");
                                break;
                            default:
                                authView.setText("未认证");
                                break;
                        }
                    } else {
                        authView.setText("未认证");
                    }

                } else {
                    authView.setText("未认证");
                }

                ManageUserInfoBean.DataBean.UserInfoBean.DriverBean driver = userInfo.getDriver();
                if (driver != null) {
                    String status = driver.getStatus();
                    LogUtils.d("UserInfoActivity", "driverStatus::::::::::::::::::::" + status);
                    //认证状态;1-认证中,2-已认证,3-已驳回
                    if (!StringUtils.isEmpty(status)) {
                        // An empty driver status sets only the label and leaves the status icon's
                        // visibility as it was.
                        switch (status) {
                            case "1":
                                driverStatusIcon.setVisibility(View.VISIBLE);
                                cardAuthView.setText("认证中");
                                break;
                            case "2":
                                driverStatusIcon.setVisibility(View.GONE);
                                cardAuthView.setText("已认证");
                                break;
                            case "3":
                                driverStatusIcon.setVisibility(View.GONE);
                                cardAuthView.setText("已驳回");
                                break;
                            default:
                                driverStatusIcon.setVisibility(View.GONE);
                                cardAuthView.setText("未认证");
                                break;
                        }
                    } else {
                        cardAuthView.setText("未认证");
                    }
                } else {
                    cardAuthView.setText("未认证");
                }

                //保证金状态;1-已缴纳,2-支付宝免押,3-退押中,4-部分免押,5-取消退芝麻免押中
                String depositType = userInfo.getDepositType();
                LogUtils.d("UserInfoActivity", "depositType::::::::::::::::::::" + depositType);
                // For example, "3" shows the refunding label; an empty or unknown code shows not
                // paid.
                if (!StringUtils.isEmpty(depositType)) {
                    switch (depositType) {
                        case "1":
                            depositView.setText("已缴纳");
                            break;
                        case "2":
                            depositView.setText("支付宝免押");
                            break;
                        case "3":
                            depositView.setText("退押中");
                            break;
                        case "4":
                            depositView.setText("部分免押");
                            break;
                        case "5":
                            depositView.setText("取消退芝麻免押中");
                            break;
                        default:
                            depositView.setText("未缴纳");
                            break;
                    }
                } else {
                    depositView.setText("未缴纳");
                }

                //允许下单状态;"1"时开关关闭，其余打开
                String isAllowOrder = userInfo.getIsAllowOrder();
                // An empty code leaves the switch as it is. "1" turns it off and any other value,
                // such as "0", turns it on.
                if (!StringUtils.isEmpty(isAllowOrder)) {
                    switch (isAllowOrder) {
                        case "1":
                            switchButton.setChecked(false);
                            break;
                        default:
                            switchButton.setChecked(true);
                            break;
                    }
                }

            }
        }
    }

    /**
     * A dialog appears only when the switch disagrees with the stored code. Checked with stored
     * "1" asks to allow and sends "0"; unchecked with stored "0" asks to forbid and sends "1".
     * Other combinations do nothing. On cancel the switch is flipped back, and if that change
     * reaches this method again, the value now matches the stored code, so no second dialog opens.
     */
    private void onAllowOrderToggled(boolean isChecked) {
        if (userData != null) {
            ManageUserInfoBean.DataBean.UserInfoBean userInfo = userData.getUserInfo();
            if (userInfo != null) {
                if (isChecked && "1".equals(userInfo.getIsAllowOrder())) {
                    AppDialogHelper.getInstance().showConfirmDialog(this, "允许下单", "是否允许该用户下单", new AppDialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm(boolean confirmed) {
                            if (confirmed) {
                                presenter.updateUserInfo(userInfo.getId(), isChecked, "0");
                            } else {
                                switchButton.setChecked(!isChecked);
                            }
                        }
                    });
                } else if (!isChecked && "0".equals(userInfo.getIsAllowOrder())) {
                    AppDialogHelper.getInstance().showConfirmDialog(this, "禁止下单", "是否禁止该用户下单", new AppDialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm(boolean confirmed) {
                            if (confirmed) {
                                presenter.updateUserInfo(userInfo.getId(), isChecked, "1");
                            } else {
                                switchButton.setChecked(!isChecked);
                            }
                        }
                    });
                }
            }

        }
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    public void reload() {
    }

    /**
     * Sets the switch to the opposite of allowOrder: true unchecks it, false checks it.
     */
    public void setSwitchChecked(boolean allowOrder) {
        if (switchButton != null) {
            switchButton.setChecked(!allowOrder);
        }
    }

    /**
     * A null dataBean is ignored. Otherwise the new data replaces userData, so later toggles and
     * reloads use the fresh codes.
     */
    public void showUserInfo(ManageUserInfoBean.DataBean dataBean) {
        if (dataBean != null) {
            userData = dataBean;
            refreshUi();
        }
    }
}
