/*
 * Shows the plate of a vehicle passed in through the intent and, on confirm, asks the presenter to
 * enable it with an optional remark. initEvents reads the vehicle and fills plateNumberView, which
 * loadData must already have bound; showSuccessAndFinish ends the flow with a toast and closes the
 * screen.
 */
package com.draroza.app_manage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.net.entity.ManageCarInfoBean;
import com.draroza.app_manage.presenter.ManageCarEnablePresenter;
import com.draroza.lib_apublic.base.BaseActivity;

/**
 * 车辆启用
 */

public class ManageCarEnableActivity extends BaseActivity<ManageCarEnableActivity, ManageCarEnablePresenter> implements View.OnClickListener {
    private EditText remarkEdit;
    private TextView plateNumberView;
    private ManageCarInfoBean.DataBean.TLycxVehicleBean carBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_managecarenable;
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        Intent intent = getIntent();
        if(intent!=null){
            // A missing extra leaves carBean null, so no plate is shown and confirm does nothing.
            carBean = (ManageCarInfoBean.DataBean.TLycxVehicleBean) intent.getSerializableExtra("ManageCarInfoBean.DataBean.TLycxVehicleBean");
        }
        fillPlateNumber();
    }

    private void fillPlateNumber() {
        if(carBean!=null){
            plateNumberView.setText(carBean.getPlateNumber());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {

            String remarkStr = remarkEdit.getText().toString();
            if(carBean!=null){
                // Sends the id as text, the plate, the remark as typed (possibly empty) and the
                // fixed flag "1".
                presenter.enableCar(String.valueOf(carBean.getId()),carBean.getPlateNumber(),remarkStr,"1");
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        remarkEdit = findViewById(R.id.et_apply_remark);
        plateNumberView = findViewById(R.id.tv_plateNumber);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    protected ManageCarEnablePresenter createPresenter() {
        return new ManageCarEnablePresenter();
    }

    /**
     * Public, so it can be called from outside this class; it shows a toast and then closes the
     * screen.
     */
    public void showSuccessAndFinish(){
        showToast("设置成功");
        finish();
    }
}
