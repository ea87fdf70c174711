/*
 * Start screen that gets permissions, checks for an app update and then routes to login or the
 * main screen. loadData requests the startup permissions, and the action passed with them,
 * initUpdateCheck, starts an UpdateManager and sends the current version code to the presenter.
 * onUpdateChecked either shows an update dialog or goes straight to checkLoginAndGoHome. Test
 * buttons handled in onClick open other screens, share, close all activities or start a call
 * lookup. The handler field is shared by the delayed navigation and by the call result.
 */
package com.draroza.manage.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draroza.app_manage.ManageTestActivity;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.data.model.AppVersionBean;
import com.draroza.manage.service.UserApi;
import com.draroza.lib_apublic.network.transformer.ApiTransformer;
import com.draroza.lib_apublic.net.entity.SysUserInfoBean;
import com.draroza.lib_apublic.net.entity.WxPayDepositBean;
import com.draroza.lib_apublic.util.ApkUtils;
import com.draroza.lib_apublic.util.AppActivities;
import com.draroza.lib_apublic.util.AppInitializer;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.ShareUtil;
import com.draroza.lib_apublic.util.StringUtils;
import com.draroza.lib_apublic.util.UpdateManager;
import com.draroza.manage.http.VoiceCallClient;
import com.draroza.manage.presenter.WelcomePresenter;
import com.draroza.manager.R;

import java.io.File;
import java.text.SimpleDateFormat;

import rx.Observer;

import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity<WelcomeActivity, WelcomePresenter> {
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * Only set once initUpdateCheck runs, which is why onDestroy checks it for null.
     */
    private UpdateManager updateManager;
    @BindView(R.id.tv_text)
    TextView tv_text;

    /**
     * Filled from the call result's data object just before the call-phone permission is
     * requested.
     */
    private String mappingId;
    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void loadData() {
        super.loadData();
        tv_text.setText("你好啊");

        // The update check, and through it the navigation, starts from the action handed to
        // runWithPermissions rather than from here.
        requestStartupPermissions();
    }

    private void requestCallPhonePermission() {
        runWithPermissions(this::onPermissionGranted, R.string.permission_storage, new String[]{Manifest.permission.CALL_PHONE});
    }

    public void onPermissionGranted() {
    }

    private void initUpdateCheck() {
        updateManager = new UpdateManager(getApplicationContext());
        updateManager.configure(6000L, true, false);
        updateManager.start();

        // The installed version code is sent as a string.
        presenter.loadAppAdministration(String.valueOf(ApkUtils.getVersionCode(this)));
    }

    private void requestStartupPermissions() {
        runWithPermissions(this::initUpdateCheck, R.string.permission_storage,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE});
    }

    private void checkLoginAndGoHome() {
        // Runs after 50 ms on the handler's thread. MainActivity needs both a non-empty token and
        // stored user info; for example, a saved token with null user info still leads to
        // LoginActivity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String token = CommonUtils.getToken();
                SysUserInfoBean.DataBean userInfoBean = CommonUtils.getUserInfo();
                if (StringUtils.isEmpty(token) || userInfoBean == null) {
                    launchActivity(LoginActivity.class);
                } else {
                    launchActivity(MainActivity.class);
                }
                // Finishing removes this screen from the back stack, so pressing back from login
                // or home does not return here.
                finish();
            }
        }, 50L);
    }

    private void startManageTest() {
        launchActivity(ManageTestActivity.class);
    }

    private void requestTestHttp() {
        UserApi.getInstance().createWxPayDeposit("1", "1").compose(new ApiTransformer(this)).subscribe(new Observer<WxPayDepositBean>() {
            @Override
            public void onNext(WxPayDepositBean wxPayDepositBean) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void loadMappingId() {
        try {
            VoiceCallClient.getInstance().makeCall(new VoiceCallClient.CallCallback() {
                @Override
                public void onResult(String result) {
                    LogUtils.debug("WelcomeActivity", "toTest3:::::::::::::" + result);
                    // The result is handed to the handler so the JSON parsing, the field update
                    // and the permission request run on the main thread rather than on the
                    // callback's thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String statusCode = jsonObject.getString("statusCode");
                                // mappingId is stored and the permission requested only when
                                // statusCode equals this literal. Any other code, a missing key or
                                // malformed JSON ends silently in the empty catch.
                                if ("000000".equals(statusCode)) {
                                    JSONObject jsonData = jsonObject.getJSONObject("data");
                                    mappingId = jsonData.getString("mappingId");
                                    // check call phone permission
                                    requestCallPhonePermission();
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Catches failures thrown while starting the call; failures inside the callback never
            // reach this handler.
            LogUtils.debug("WelcomeActivity", "toTest3:::::Exception::::::::" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result for request code 1001 installs the file from
        // AppInitializer.downloadDir.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            ApkUtils.installApk(this, new File(AppInitializer.downloadDir, "demoManager.apk"));
        }
    }

    @OnClick({R.id.bt_test, R.id.bt_test1, R.id.bt_share1, R.id.bt_share2, R.id.bt_share3, R.id.bt_test2, R.id.bt_test3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_test:
               launchActivity(TestActivity.class);
                break;
            case R.id.bt_test1:
                requestTestHttp();
                break;
            case R.id.bt_share1:
                ShareUtil.share(this, "测试", "你好", "http://www.baidu.com", null);
                break;
            case R.id.bt_share2:
                startManageTest();
                break;
            case R.id.bt_share3:
                AppActivities.finishAll();
                break;
            case R.id.bt_test3:
                loadMappingId();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // updateManager stays null when initUpdateCheck never ran, so it is checked before
        // stopping.
        if (updateManager != null) updateManager.stop();
    }

    public void onUpdateChecked(AppVersionBean.UpdateCheckCallback updateCheckCallback) {
        if (updateCheckCallback != null) {
            // Not cancelable, so the dialog can only be left through its buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.update_hint))
                    .setCancelable(false);
            StringBuilder content = new StringBuilder().append(getString(R.string.find_new_version));
            AppVersionBean.DataBean data = updateCheckCallback.getData();
            builder.setMessage(content.append(data.getVersionName()).append("\n").append(data.getContent()))
                    .setPositiveButton(R.string.update_now, (dialog, which) -> updateCheckCallback.onUpdate());
            // The later button, which continues to checkLoginAndGoHome, is added only when isForce
            // is not "1". With "1" the only button is update_now.
            if (!"1".equals(data.getIsForce())) {
                builder.setNegativeButton(R.string.update_later, (dialog, which) -> checkLoginAndGoHome());
            }
            builder.show();
        } else {
            // A null callback means no dialog is shown, and navigation starts at once.
            checkLoginAndGoHome();
        }
    }
}
