/*
 * Shows one rental order and runs the staff actions on it. loadData binds the views, then either
 * renders an order passed in the intent or asks the presenter to fetch one by id. The presenter
 * answers through openOrderInfo, onCarListLoaded, openCostInfo and the success callbacks.
 * refreshOrderViews fills the text views, and orderStatusText decides which of the help row and
 * submit button are visible and what they say. Picking a car goes from the popup list to a confirm
 * dialog and then to presenter.assignCar or changeCar, chosen by whether the order status is 31.
 */
package com.draroza.app_manage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draroza.app_manage.R;
import com.draroza.app_manage.adapter.CarSelectAdapter;
import com.draroza.app_manage.net.entity.ManageApplyCarBean;
import com.draroza.app_manage.net.entity.ManageOrderCostInfoBean;
import com.draroza.app_manage.net.entity.ManageOrderInfoBean;
import com.draroza.app_manage.popup.BasePopup;
import com.draroza.app_manage.presenter.OrderInfoPresenter;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单信息页面
 */
public class OrderInfoActivity extends BaseActivity<OrderInfoActivity, OrderInfoPresenter> implements View.OnClickListener {

    /**
     * Shown or hidden per status by orderStatusText; a tap calls presenter.openHelp, and its label
     * is helpView.
     */
    private RelativeLayout helpLayout; // 订单操作
    private Button submitButton; // 审批操作
    /**
     * Set from the intent extra or by openOrderInfo and null until then, so every handler that
     * passes its id to the presenter checks it first.
     */
    private ManageOrderInfoBean.DataBean orderData; // 订单数据
    /**
     * Holds the confirm dialog most recently built by showAssignCarDialog or showChangeCarDialog;
     * the list item tap shows it, and its own buttons dismiss it.
     */
    private AlertDialog changeDialog;
    private CarSelectAdapter carPlateAdapter;
    /**
     * Built once on the first showCarListDialog call and reused afterwards, together with
     * carPlateAdapter.
     */
    private BasePopup carSelectPopup; // 车辆选择界面
    // 数据显示
    private TextView plateNumberView;
    private TextView orderNoView;
    private TextView orderStatusView;
    private TextView helpView;
    private TextView phoneView;
    private TextView planStartDateView;
    private TextView planEndDateView;
    private TextView discountCostView;
    private TextView actualPaymentView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderinfo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when coming back from the cost screen that openCostInfo launches with
        // request code 99, and only for result code 101; any other result leaves the shown order
        // as it is.
        if (requestCode == 99 && resultCode == 101) {
            // 需要刷新数据
            if (orderData != null) {
                presenter.refreshOrder(orderData.getId());
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The submit action depends on the status. 32 (labelled 待整备) confirms preparation with
        // "1", the trade number and the customer phone. 33 (待还车) agrees to the return.
        // orderStatusText hides the button for every other status.
        if (view.getId() == R.id.bt_submit) {
            if (orderData != null) {
                int orderStatus = orderData.getOrderstatus();
                switch (orderStatus) {
                    case 32:
                        presenter.confirmPreparation(orderData.getId(), "1", orderData.getOutTradeNo(), orderData.getCustomerTel());
                        break;
                    case 33:
                        presenter.agreeReturnCar(orderData.getId(), orderData.getCustomerTel());
                        break;
                }
            }
        } else if (view.getId() == R.id.ll_orderDiscountCost) {
            if (orderData != null) {
                presenter.openCostInfo(orderData.getId());
            }
        } else if (view.getId() == R.id.rl_help) {
            // Not guarded on orderData, because openHelp takes no order argument.
            presenter.openHelp();
        }
    }

    @Override
    protected void loadData() {
        // Views must be found and listeners set before refreshOrderViews runs below, since it
        // writes into these fields.
        super.loadData();
        // 订单编号
        orderNoView = findViewById(R.id.tv_orderNo);
        // 订单状态
        orderStatusView = findViewById(R.id.tv_orderStatus);
        phoneView = findViewById(R.id.tv_phone);
        planStartDateView = findViewById(R.id.tv_planUsingStartDate);
        planEndDateView = findViewById(R.id.tv_planUsingEndDate);
        discountCostView = findViewById(R.id.tv_orderDiscountCost);
        actualPaymentView = findViewById(R.id.tv_Actualpaymentcost);
        plateNumberView = findViewById(R.id.tv_licenseP);
        helpView = findViewById(R.id.tv_help);
        helpLayout = findViewById(R.id.rl_help);
        helpLayout.setOnClickListener(this);
        submitButton = findViewById(R.id.bt_submit);
        submitButton.setOnClickListener(this);
        findViewById(R.id.ll_orderDiscountCost).setOnClickListener(this);
        // 数据部分
        Intent intent = getIntent();
        // Uses the same key that OrderManageActivity.openOrderInfo puts the order under. If the
        // extra is absent, the page falls back to fetching by the "orderId" string; if both are
        // absent, the views stay empty.
        orderData = (ManageOrderInfoBean.DataBean) intent.getSerializableExtra("ManageOrderInfoBean.DataBean");
        if (orderData != null) {
            refreshOrderViews();
        } else {
            String orderId = intent.getStringExtra("orderId");
            if (!StringUtils.isEmpty(orderId)) {
                presenter.refreshOrder(orderId);
            }
        }
    }

    /**
     * 还车成功
     */
    public void onReturnCarSuccess() {
        // Return and preparation success close the page. Assign and change success below leave it
        // open; the presenter then reloads the order.
        showToast("还车成功");
        finish();

    }

    /**
     * 配置车牌成功
     */
    public void onAssignCarSuccess() {
        showToast("配车成功");
    }

    /**
     * 更改车牌成功
     */
    public void onChangeCarSuccess() {
        showToast("更换成功");
    }

    /**
     * 整备成功
     */
    public void onPrepareSuccess() {
        showToast("整备成功");
        finish();
    }

    /**
     * Not a pure lookup: it first hides the help row and submit button, then re-shows them for
     * some statuses and returns the label. For example, 32 shows both, sets the texts 确认整备 and
     * 更换车辆, and returns 待整备. helpView's text is set only for 31 and 32, so for 0, 30 and 35 the
     * row keeps whatever text it had before.
     */
    private String orderStatusText(int status) {
        // Resetting first makes sure that controls shown for a previous status disappear when the
        // order is reloaded with a new one.
        helpLayout.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);

        /***
         * 返回字符串，显示 的是   订单状态
         */
        switch (status) {
            case 0: {
                helpLayout.setVisibility(View.VISIBLE);

                return "待取车";
            }
            case 10: {
                return "已取车";
            }
            case 20: {
                return "已还车";
            }

            case 30: {
                helpLayout.setVisibility(View.VISIBLE);

                return "未支付";
            }

            case 50: {
                return "完成";
            }

            case 31: {
                helpLayout.setVisibility(View.VISIBLE);
                helpView.setText("手工配车");
                return "待配车";
            }
            case 32: {
                helpLayout.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
                submitButton.setText("确认整备");
                helpView.setText("更换车辆");
                return "待整备";
            }
            case 33: {
                submitButton.setText("同意还车申请");
                submitButton.setVisibility(View.VISIBLE);
                return "待还车";
            }
            case 34: {
                return "待取车";
            }

            // All three refund statuses share one label.
            case 60:
            case 61:
            case 62: {
                return "待退费";
            }

            case 38: {
                return "异常";
            }
            case 39: {
                return "待结算";
            }
            case 40: {
                return "已取消";
            }
            case 35: {
                helpLayout.setVisibility(View.VISIBLE);
                return "进行中";
            }
            case 36: {
                return "已结算";
            }
        }
        // Any status not listed, for example 37, gets this label with both controls hidden.
        return "进行中";
    }

    @Override
    protected OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter();
    }

    /**
     * 手动配车的弹窗
     *
     * @param carBean
     * @param dialogBuilder
     */
    private void showAssignCarDialog(ManageApplyCarBean.DataBean carBean, AlertDialog.Builder dialogBuilder) {
        // Builds the dialog into changeDialog but does not show it; the list item tap shows it. OK
        // sends the order id, the car id and the car's own orderId to assignCar, then dismisses.
        View layout = View.inflate(context, R.layout.dialog_configcarplate, null);
        changeDialog = dialogBuilder.setView(layout).create();
        // 车牌
        TextView licenseP = layout.findViewById(R.id.tv_changelicenseP);
        licenseP.setText(carBean.getPlateNumber());

        layout.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderData != null) {
                    presenter.assignCar(orderData.getId(), String.valueOf(carBean.getId()), carBean.getOrderId());
                }
                changeDialog.dismiss();
            }
        });
        layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDialog.dismiss();
            }
        });
    }

    /**
     * Keeps a car if it has no order id, or if its status string is "32" or "34"; null entries are
     * skipped. For example, with car A (no orderId), car B (orderId, status "33") and car C
     * (orderId, status "34"), A and C are offered. The popup title then follows the order status:
     * 31 gives 手动配车 and anything else gives 车辆更换.
     */
    public void onCarListLoaded(ManageApplyCarBean applyCarBean) {
        // 数据没有
        if (applyCarBean == null) {
            showToast("当前没有可选车辆数据");
            return;
        }
        List<ManageApplyCarBean.DataBean> applyList = applyCarBean.getData();
        List<ManageApplyCarBean.DataBean> selectList = new ArrayList<>();
        for (ManageApplyCarBean.DataBean bean : applyList) {
            if (bean == null) {
                continue;
            }
            String orderId = bean.getOrderId(); // 订单编号
            String status = bean.getStatus(); // 车辆的状态
            if (StringUtils.isEmpty(orderId)) {
                selectList.add(bean);
                continue;
            }
            if ("32".equals(status) || "34".equals(status)) {
                selectList.add(bean);
                continue;
            }

        }
        // A list that is empty after filtering gets the same toast as a null response.
        if (selectList.size() <= 0) {
            showToast("当前没有可选车辆数据");
        } else {
            // 当前车辆主动配车   31
            if (31 == orderData.getOrderstatus()) {
                showCarListDialog("手动配车", 1, selectList);
            } else {
                // 这里是弹出的车辆切换的弹窗
                showCarListDialog("车辆更换", 1, selectList);
            }
        }
    }


    /**
     * 展示车牌选择的列表
     *
     * @param title
     * @param mode
     * @param list
     */
    private void showCarListDialog(String title, int mode, List<?> list) {

        // The listeners read the fields carSelectPopup and carPlateAdapter, so the single popup
        // keeps working on later calls; the list given to the constructor only seeds the first
        // use.
        if (carSelectPopup == null) {

            BasePopup popup = new BasePopup(OrderInfoActivity.this);
            popup.setLayoutRes(R.layout.dialog_usercar_apply);
            popup.createContentView();
            carSelectPopup = popup;
            View view = popup.getContentView();
            ImageView closeView = view.findViewById(R.id.img_close);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    carSelectPopup.dismiss();
                }
            });
            ListView listView = view.findViewById(R.id.list_view);
            carPlateAdapter = new CarSelectAdapter(context, list);
            listView.setAdapter(carPlateAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object object = carPlateAdapter.getItem(position);
                    if (object instanceof ManageApplyCarBean.DataBean) {
                        ManageApplyCarBean.DataBean selectBean = (ManageApplyCarBean.DataBean) object;
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                        // Whether to assign or change is decided again from orderData at tap time,
                        // not from the popup title.
                        if (31 == orderData.getOrderstatus()) {
                            // 供手动配车用的  车辆选择
                            showAssignCarDialog(selectBean, dialogBuilder);

                        } else {
                            // 供车辆更换用的  车辆选择
                            showChangeCarDialog(selectBean, dialogBuilder);
                        }
                        // Shows whichever dialog the branch above just stored in changeDialog.
                        changeDialog.show();
                    }
                    carPlateAdapter.notifyDataSetChanged();
                    // The popup closes 500 ms after any tap, whether or not the item was a car
                    // bean.
                    new Handler().postDelayed(new Runnable() { // 适当延迟
                        @Override
                        public void run() {
                            carSelectPopup.dismiss();
                        }
                    }, 500);
                }
            });
        }
        // The title and items are refreshed on every call, the first included, so a reused popup
        // shows the current list.
        TextView popupTitle = carSelectPopup.getContentView().findViewById(R.id.tv_title);
        popupTitle.setText(title);
        carPlateAdapter.setModeAndItems(mode, list);
        carPlateAdapter.notifyDataSetChanged();
        carSelectPopup.show();
    }

    /**
     * 车辆更换的弹窗
     *
     * @param carBean
     * @param dialogBuilder
     */
    private void showChangeCarDialog(ManageApplyCarBean.DataBean carBean, AlertDialog.Builder dialogBuilder) {

        // The current plate is read from plateNumberView, meaning the plate the page displays, and
        // shown beside the chosen car's plate.
        View layout = View.inflate(context, R.layout.dialog_changecarplate, null);
        changeDialog = dialogBuilder.setView(layout).create();
        // 车牌
        String plateNumber = plateNumberView.getText().toString();
        TextView thisLicenseP = layout.findViewById(R.id.tv_licenseP);
        TextView licenseP = layout.findViewById(R.id.tv_changelicenseP);
        thisLicenseP.setText(plateNumber);
        licenseP.setText(carBean.getPlateNumber());

        layout.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderData != null) {
                    presenter.changeCar(orderData.getId(), String.valueOf(carBean.getId()), carBean.getOrderId());
                }
                changeDialog.dismiss();
            }
        });
        layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDialog.dismiss();
            }
        });
    }

    /**
     * Passes the cost data and the current order under fixed keys; request code 99 is what lets
     * onActivityResult reload the order afterwards.
     */
    public void openCostInfo(ManageOrderCostInfoBean.DataBean costInfoData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ManageOrderCostInfoBean.DataBean", costInfoData);
        bundle.putSerializable("ManageOrderInfoBean.DataBean", orderData);
        launchActivity(OrderCostInfoActivity.class, bundle, 99);
    }

    /**
     * A presenter result replaces the shown order and re-renders every field and control.
     */
    public void openOrderInfo(ManageOrderInfoBean.DataBean dataBean) {
        orderData = dataBean;
        refreshOrderViews();
    }

    /**
     * Does nothing while orderData is null.
     */
    private void refreshOrderViews() {
        if (orderData != null) {
            // 车牌
            String plateNumber = orderData.getPlateNumber();
            plateNumberView.setText(plateNumber);
            // orderStatusText, called a few lines below, sets the help row's visibility again, so
            // for statuses it re-shows (0, 30, 31, 32, 35) the row ends up visible even without a
            // plate.
            if (StringUtils.isEmpty(plateNumber)) {
                // 还没有配置车辆
                // 订单操作按钮隐藏
                helpLayout.setVisibility(View.GONE);
            }
            // 订单编号
            orderNoView.setText(orderData.getOutTradeNo());
            // 订单状态
            orderStatusView.setText(orderStatusText(orderData.getOrderstatus()));
            // 电话
            phoneView.setText(orderData.getCustomerTel());
            // 开始用车日期
            planStartDateView.setText(orderData.getPlanusingstartdate());
            // 结束用车日期
            planEndDateView.setText(orderData.getPlanusingenddate());
            // 折后价
            discountCostView.setText(String.valueOf(orderData.getOrderdiscountcost()));
            // 实付价格
            actualPaymentView.setText(String.valueOf(orderData.getActualpaymentcost()));

        }
    }
}
