/*
 * Shows one violation record passed in through the intent and lets the user accept it. loadData
 * looks up the views and wires the submit button, and initEvents then fills them from the record
 * and picks the button's label and state from the acceptance and processing flags. A click either
 * submits a hand-typed order number through submitOrder or, when the record already carries one,
 * asks the presenter to accept it directly. onAcceptSuccess and showTipDialog are the public entry
 * points for reporting the outcome.
 */
package com.draroza.app_manage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.dialog.AppDialogHelper;
import com.draroza.app_manage.net.entity.ManageViolationListBean;
import com.draroza.app_manage.presenter.ViolationInfoPresenter;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.util.LogUtils;
import com.draroza.lib_apublic.util.StringUtils;

public class ViolationInfoActivity extends BaseActivity<ViolationInfoActivity, ViolationInfoPresenter> implements View.OnClickListener {
    /**
     * Record read from the intent extra; when the extra is missing it stays null, no view is
     * filled and clicks do nothing.
     */
    private ManageViolationListBean.DataBean.RecordsBean recordBean;
    private Button btSubmit;
    private TextView tvPlateNumber;//车牌号码
    private TextView tvViolationPlace;//违章地点
    private TextView tvViolationContent;//违章内容
    private TextView tvFineAndPoints;//罚款扣分
    private TextView tvProcessingDate;//日期
    private TextView tvName;//联系人
    private TextView tvMobile;//手机号码
    private EditText etOrderNo;//订单号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_violationinfo;
    }

    @Override
    protected void initEvents() {
        super.initEvents();

        // Fills the views found in loadData, so those lookups must already have run; a missing
        // extra leaves every view and the button at their layout defaults.
        recordBean = (ManageViolationListBean.DataBean.RecordsBean) getIntent().getSerializableExtra("ManageViolationListBean.DataBean.RecordsBean");
        if (recordBean != null) {
            tvPlateNumber.setText(recordBean.getPlatenumber());//车牌号码
            tvViolationPlace.setText(recordBean.getViolationplace());//违章地点
            tvViolationContent.setText(recordBean.getViolationcontent());//违章内容
            // Joins fine and points with their units, for example fine 200 and points 3 show as
            // 200元3分.
            tvFineAndPoints.setText(recordBean.getFine() + "元" + recordBean.getPoints() + "分");//罚款扣分
            tvProcessingDate.setText(recordBean.getProcessingdate());//处理日期
            tvName.setText(recordBean.getName());//联系人
            tvMobile.setText(recordBean.getMobile());//电话号码
            etOrderNo.setText(recordBean.getOrderNo());//订单号
            String acceptedstate = recordBean.getAcceptedstate();//受理状态：0 未受理，1已受理
            String processingstate = recordBean.getProcessingstate();//处理状态：0未处理，1已处理
            String type = recordBean.getType();//类型
            String orderNo = recordBean.getOrderNo();//订单号
            LogUtils.log("ViolationInfoActivity", "acceptedstate:::" + acceptedstate);
            LogUtils.log("ViolationInfoActivity", "processingstate:::" + processingstate);
            LogUtils.log("ViolationInfoActivity", "type:::" + type);
            // Button state by flags: accepted 0 keeps it enabled; accepted 1 with processing empty
            // or 0 disables it as in progress; accepted 1 with processing 1 disables it as done;
            // any other pair, such as accepted null, hides it.
            if ("0".equals(acceptedstate)) {
                //如果orderNo没有值需要显示手动选单
                if (StringUtils.isEmpty(orderNo)) {
                    btSubmit.setEnabled(true);
                    btSubmit.setText("人工订单匹配");
                } else {
                    // The existing order number is shown read-only, since the direct accept path
                    // never reads the field.
                    etOrderNo.setFocusable(false);
                    btSubmit.setEnabled(true);
                    btSubmit.setText("受理");
                }
            } else if ((StringUtils.isEmpty(processingstate) || "0".equals(processingstate)) && "1".equals(acceptedstate)) {
                btSubmit.setEnabled(false);
                btSubmit.setText("受理中");
            } else if ("1".equals(acceptedstate) && "1".equals(processingstate)) {
                btSubmit.setEnabled(false);
                btSubmit.setText("已处理");
            }else{
                btSubmit.setVisibility(View.GONE);
            }
        }

    }

    private void submitOrder(){
        // Uses the text typed into the field, trimmed, so whitespace alone counts as empty and
        // only shows a toast.
        String orderNo = etOrderNo.getText().toString().trim();
        if (StringUtils.isEmpty(orderNo)) {
            showToast("请输入订单号");
            return;
        }
        if (recordBean != null) {
            presenter.updateViolationState(String.valueOf(recordBean.getId()), orderNo);
        }
    }

    @Override
    protected ViolationInfoPresenter createPresenter() {
        return new ViolationInfoPresenter();
    }

    @Override
    public void onClick(View view) {
        // Only records with accepted state 0 lead to a request; for the other states the button is
        // disabled or hidden, and this check covers them too.
        if (view.getId() == R.id.bt_submit) {
            if (recordBean != null) {
                String acceptedstate = recordBean.getAcceptedstate();//受理状态：0 未受理，1已受理
                // Checks the record's own order number, not the field's text, to choose between
                // manual matching and direct accepting.
                String orderNo = recordBean.getOrderNo();//订单号
                //当前是未受理的状态，需要提供用户手动输入订单号的功能
                if ("0".equals(acceptedstate)) {
                    if (StringUtils.isEmpty(orderNo)) {
                        submitOrder();
                        return;
                    }
                    //已有订单号，直接受理违章信息
                    presenter.saveViolationInfo(String.valueOf(recordBean.getId()), "1", "0", "", "");
                }
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        tvPlateNumber = findViewById(R.id.tv_platenumber);
        tvViolationPlace = findViewById(R.id.tv_violationplace);
        tvViolationContent = findViewById(R.id.tv_violationcontent);
        tvFineAndPoints = findViewById(R.id.tv_fineAndPoints);
        tvProcessingDate = findViewById(R.id.tv_processingdate);
        tvName = findViewById(R.id.tv_name);
        tvMobile = findViewById(R.id.tv_mobile);
        // This EditText keeps its tv_ id; manual matching reads the typed text from it.
        etOrderNo = findViewById(R.id.tv_orderNo);

        btSubmit = findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);

    }

    /**
     * Public so code outside this screen can report a finished accept; the screen then closes.
     */
    public void onAcceptSuccess() {
        showToast("受理成功");
        finish();
    }

    public void showTipDialog(String message) {
        AppDialogHelper.getInstance().showTipDialog(this, message);
    }
}
