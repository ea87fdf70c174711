/*
 * Displays an order's fee breakdown from two beans passed as Intent extras, and lets the operator
 * waive the electricity fee. loadData binds every view and then calls initEvents, which reads the
 * extras and fills the views, so that order must hold. Tapping the electricity row opens a confirm
 * dialog when the fee is above zero. Choosing the waiver asks the presenter to submit "0" for the
 * order id, and onModifySuccess then sets result code 101 and closes the screen.
 */
package com.draroza.app_manage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.presenter.OrderCostInfoPresenter;
import com.draroza.app_manage.net.entity.ManageOrderCostInfoBean;
import com.draroza.app_manage.net.entity.ManageOrderInfoBean;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.util.ArithUtils;
import com.draroza.lib_apublic.util.DialogUtils;
import com.draroza.lib_apublic.util.StringUtils;

/**
 * @description 费用明细
 */
public class OrderCostInfoActivity extends BaseActivity<OrderCostInfoActivity, OrderCostInfoPresenter> implements View.OnClickListener {


    private TextView orderCostText,
            orderDiscountCostText,basicServiceFeeText,vehicleRecondFeeText,
            timeoutFreeText,electricityFeeText,maintenanceCostsText,
            refundFeesText,discountFeeText,giveCarPriceText,recoveryCarPriceText;
    private ImageView electricityIcon;

    /**
     * Fee values shown on screen; if the extra is missing, this is null and every fee view keeps
     * its layout text.
     */
    private ManageOrderCostInfoBean.DataBean costInfo;
    /**
     * Used only for its id when submitting a waiver.
     */
    private ManageOrderInfoBean.DataBean orderInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordercostinfo;
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        Intent intent = getIntent();
        // Both keys must match the ones the launching screen used when it put the beans into the
        // Intent.
        costInfo = (ManageOrderCostInfoBean.DataBean)intent.getSerializableExtra("ManageOrderCostInfoBean.DataBean");
        orderInfo = (ManageOrderInfoBean.DataBean)intent.getSerializableExtra("ManageOrderInfoBean.DataBean");
        if(costInfo != null){
            orderDiscountCostText.setText(String.valueOf(costInfo.getOrderDiscountCost()));
            orderCostText.setText(String.valueOf(costInfo.getOrderCost()));
            basicServiceFeeText.setText(String.valueOf(costInfo.getBasicServiceFee()));
            vehicleRecondFeeText.setText(String.valueOf(costInfo.getVehicleRecondFee()));
            timeoutFreeText.setText(String.valueOf(costInfo.getTimeoutFree()));
            // Kept in a local so the same value drives both the text and the icon check below.
            double electricityFee = costInfo.getElectricityFee();
            electricityFeeText.setText(String.valueOf(electricityFee));
            maintenanceCostsText.setText(String.valueOf(costInfo.getMaintenanceCosts()));
            refundFeesText.setText(String.valueOf(costInfo.getRefundFees()));
            // Shows orderCost minus orderDiscountCost; e.g. 120 and 100 give a difference of 20.
            discountFeeText.setText(String.valueOf(ArithUtils.subtract(costInfo.getOrderCost() ,costInfo.getOrderDiscountCost())));
            //取车费用
            if(StringUtils.isEmpty(costInfo.getGiveCarPrice())){
                // An empty pickup price shows 0 instead of a blank.
                giveCarPriceText.setText("0");
            }else{
                giveCarPriceText.setText(String.valueOf(costInfo.getGiveCarPrice()));
            }

            //还车费用
            if(StringUtils.isEmpty(costInfo.getRecoveryCarPrice())){
                // An empty return price is shown as 0 in the same way.
                recoveryCarPriceText.setText("0");
            }else{
                recoveryCarPriceText.setText(String.valueOf(costInfo.getRecoveryCarPrice()));
            }
            //是否是减免电费
            if(electricityFee > 0){
                // The icon marks the row as adjustable only when the fee is above zero.
                electricityIcon.setVisibility(View.VISIBLE);
            }else{
                electricityIcon.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.ll_electricityFee){
            if(costInfo != null){
                // No dialog opens for a zero fee, which matches the hidden icon.
                if(costInfo.getElectricityFee() > 0){
                    String msg = "该用户共需支付电费" + costInfo.getElectricityFee() + "元，请选择是否减免/正常收取";
                    //电费调整
                    int textColor = getResources().getColor(R.color.text_color_bule);
                    DialogUtils.showConfirmDialog("电费调整", msg, "正常收取", "减免", textColor, textColor,
                            new DialogUtils.OnChooseListener() {
                                @Override
                                public void onChoose(boolean waived) {
                                    // Only the waiver (减免) submits, with "0", and only
                                    // when order info arrived. The normal-charge choice sends
                                    // nothing here.
                                    if(waived){
                                        if(orderInfo != null) {
                                            presenter.submitOrderCost(orderInfo.getId(),"0");
                                        }
                                    }
                                }
                            });
                }
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Views are bound here before initEvents runs at the end of this method, because
        // initEvents writes into them.
        electricityIcon = findViewById(R.id.iv_electricityFee);
        orderDiscountCostText = findViewById(R.id.tv_orderDiscountCost);
        orderCostText = findViewById(R.id.tv_orderCost);
        basicServiceFeeText = findViewById(R.id.tv_basicServiceFee);
        vehicleRecondFeeText = findViewById(R.id.tv_vehicleRecondFee);
        timeoutFreeText = findViewById(R.id.tv_timeoutFree);
        electricityFeeText = findViewById(R.id.tv_electricityFee);
        maintenanceCostsText = findViewById(R.id.tv_maintenanceCosts);
        refundFeesText = findViewById(R.id.tv_refundFees);
        discountFeeText = findViewById(R.id.tv_discountFell);
        giveCarPriceText = findViewById(R.id.tv_giveCarPrice);
        recoveryCarPriceText = findViewById(R.id.tv_recoveryCarPrice);
        findViewById(R.id.ll_electricityFee).setOnClickListener(this);
        initEvents();
    }



    public void onModifySuccess(){
        showToast("修改成功");
        // Result code 101 is what the calling screen receives after a successful change.
        setResult(101);
        finish();
    }

    @Override
    protected OrderCostInfoPresenter createPresenter() {
        return new OrderCostInfoPresenter();
    }
}
