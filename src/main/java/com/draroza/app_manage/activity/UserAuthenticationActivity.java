/*
 * Shows one user's driver-document review screen: the name, the driver number, and two document
 * photos read from the serialized user bean passed in the intent. Tapping a photo opens it in a
 * ShowPhotoPopup, or shows a toast when no URL exists. Reject sends code "2" and approve sends "1"
 * to the presenter with the user id. onAuditResult shows a toast, sets result code 101 and closes
 * the screen. UserInfoActivity starts this screen with request code 99 and reloads the user when
 * it sees that 101.
 */
package com.draroza.app_manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.net.entity.ManageUserInfoBean;
import com.draroza.app_manage.presenter.UserAuthenticationPresenter;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.util.ImageFileUtils;
import com.draroza.lib_apublic.util.StringUtils;
import com.draroza.lib_apublic.widget.ShowPhotoPopup;

/**
 * 认证用户
 */
public class UserAuthenticationActivity extends BaseActivity<UserAuthenticationActivity, UserAuthenticationPresenter>
        implements View.OnClickListener {


    /**
     * Image views for the driver page URL (positive) and the driver sub-page URL (negative).
     */
    private ImageView positiveImage, negativeImage;
    private TextView nameView,carView;
    private ManageUserInfoBean.DataBean userData;

    private ShowPhotoPopup photoDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userauthentication;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_reject) {
            audit("2");
        } else if (id == R.id.bt_adopt) {
            audit("1");
        } else if (id == R.id.iv_rentcar_idcar_positive) {
            // Index 0 selects the driver page URL and 1 the sub-page URL.
            previewDriverPhoto(0);
        } else if (id == R.id.iv_rentcar_idcar_negative) {
            previewDriverPhoto(1);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        nameView = findViewById(R.id.tv_userName);
        carView = findViewById(R.id.tv_usercar);
        positiveImage = findViewById(R.id.iv_rentcar_idcar_positive);
        negativeImage = findViewById(R.id.iv_rentcar_idcar_negative);
        positiveImage.setOnClickListener(this);
        negativeImage.setOnClickListener(this);

        findViewById(R.id.bt_reject).setOnClickListener(this);
        findViewById(R.id.bt_adopt).setOnClickListener(this);

        // The key matches the one UserInfoActivity uses when it launches this screen.
        userData = (ManageUserInfoBean.DataBean) getIntent().getSerializableExtra("ManageUserInfoBean.DataBean");

        loadUserInfo();
    }

    /**
     * Walks userData to userInfo to driver. A missing link, or an empty URL, falls through to the
     * "no photo" toast. Any type other than 0 picks the sub-page URL.
     */
    private void previewDriverPhoto(int type) {
        ManageUserInfoBean.DataBean.UserInfoBean userInfo = userData.getUserInfo();
        if (userInfo != null) {
            ManageUserInfoBean.DataBean.UserInfoBean.DriverBean driver = userInfo.getDriver();
            if (driver != null) {
                String url;
                if (type == 0) {
                    url =driver.getDriverPageUrl();
                } else {
                    url = driver.getDriverSubPageUrl();
                }
                if (!StringUtils.isEmpty(url)) {
                    // A new popup is built on each tap; the field keeps only the latest one.
                    photoDialog = new ShowPhotoPopup(this, url);
                    photoDialog.show();
                    return;
                }
            }
        }
        showToast("当前没有照片");
    }

    /**
     * Fills the name, the driver number and both images. Each null along the chain stops filling
     * at that point, leaving the remaining views as the layout defines them.
     */
    private void loadUserInfo() {
        if (userData!=null){
            ManageUserInfoBean.DataBean.UserInfoBean userInfo = userData.getUserInfo();
            if (userInfo != null) {
                nameView.setText(userInfo.getUserName());
                ManageUserInfoBean.DataBean.UserInfoBean.DriverBean driver = userInfo.getDriver();
                if (driver != null){
                    carView.setText(driver.getDriverNo());
                    String driverPageUrl = driver.getDriverPageUrl();
                    String driverSubPageUrl = driver.getDriverSubPageUrl();
                    ImageFileUtils.getInstance().loadImage(this,driverPageUrl,positiveImage);
                    ImageFileUtils.getInstance().loadImage(this,driverSubPageUrl,negativeImage);
                }
            }
        }
    }

    /**
     * Sends the user id with the code, "1" to approve or "2" to reject. Nothing is sent when
     * userData or its userInfo is missing.
     */
    public void audit(String status) {
        if (userData!=null){
            ManageUserInfoBean.DataBean.UserInfoBean userInfo = userData.getUserInfo();
            if (userInfo != null){
                presenter.submitAuthentication(userInfo.getId(),status);
            }
        }
    }

    /**
     * Only "1" and "2" produce a toast. Any state still sets the result and closes the screen.
     */
    public void onAuditResult(String state) {
        if ("1".equals(state)){
            showToast("通过认证成功！");
        } else if ("2".equals(state)){
            showToast("认证驳回成功！");
        }
        // The code 101 is what UserInfoActivity checks, together with request code 99, before
        // reloading the user.
        setResult(101);
        finish();
    }

    @Override
    protected UserAuthenticationPresenter createPresenter() {
        return new UserAuthenticationPresenter();
    }
}
