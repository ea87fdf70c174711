/*
 * Test screen with two buttons that exercise payment calls. One asks the presenter to load a
 * deposit. The other parses a fixed JSON string into a WxPayDepositBean and hands it to
 * PayUtils.wxPay. loadData registers this activity as the click listener for both buttons, and
 * onClick tells them apart by view id. payWithDeposit is public and chooses the payment path from
 * payType.
 */
package com.draroza.manage.activity;

import android.view.View;

import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.callback.BooleanCallback;
import com.draroza.lib_apublic.net.entity.WxPayDepositBean;
import com.draroza.lib_apublic.util.GsonUtils;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.PayUtils;
import com.draroza.manage.presenter.WxPayDepositPresenter;
import com.draroza.manager.R;

public class TestActivity extends BaseActivity<TestActivity, WxPayDepositPresenter> implements View.OnClickListener {
    /**
     * Parsed on every bt_pay click; its data object supplies the fields read through getData(),
     * such as the appid that is logged.
     */
    String mockPayJson = "{\"code\":\"ok\",\"message\":null,\"data\":{\"appid\":\"YOUR_WX_APP_ID\",\"noncestr\":\"YOUR_NONCE_STR\",\"package\":\"Sign=WXPay\",\"partnerid\":\"YOUR_PARTNER_ID\",\"prepayid\":\"YOUR_PREPAY_ID\",\"sign\":\"YOUR_SIGN\",\"timestamp\":\"1602483104\"}}";

    @Override
    protected void loadData() {
        super.loadData();
        // Both buttons share this activity's onClick, which dispatches on the id of the clicked
        // view.
        findViewById(R.id.bt_test).setOnClickListener(this);
        findViewById(R.id.bt_pay).setOnClickListener(this);
    }

    @Override
    protected WxPayDepositPresenter createPresenter() {
        // Supplies the presenter that testAction reaches through the inherited presenter field.
        return new WxPayDepositPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    /**
     * 测试
     */
    private void testAction() {
        presenter.loadWxPayDeposit();
    }

    /**
     * A payType of 1 goes through wxPay. Any other value pays with the sign taken from the bean's
     * data. Exceptions on the signed path are only printed; PayUtils shows the outcome, which is logged here.
     */
    public void payWithDeposit(WxPayDepositBean wxPayDepositBean, int payType) {
        if (payType == 1) {
            PayUtils.wxPay(wxPayDepositBean, this);
        } else {
            try {
                PayUtils.payAli(this, wxPayDepositBean.getData().getSign(), new BooleanCallback() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        LogUtils.debug("TestActivity", "支付完成:::::" + isSuccess);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_test) {
            testAction();
        } else if (id == R.id.bt_pay) {
            // A fresh bean is built from the JSON string on each click instead of being kept
            // between clicks.
            WxPayDepositBean wxPayBean = GsonUtils.fromJson(mockPayJson, WxPayDepositBean.class);
            LogUtils.debug("TestActivity", "wxPayBean::::" + wxPayBean.getData().getAppid());
            PayUtils.wxPay(wxPayBean, this);
        }
    }
}
