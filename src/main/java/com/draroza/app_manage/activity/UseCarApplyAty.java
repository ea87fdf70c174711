/*
 * Serves either as a form for a new car-use application or as a read-only view of an existing
 * order with a return-car action. A serialized order record in the intent switches to view mode:
 * showOrderDetail fills and locks the fields. The button then appears only for order status 35,
 * and after confirmation it calls cancelUseCarApply. Otherwise the user chooses an applicant and a
 * car through one shared popup, filled by onUserListLoaded or onCarListLoaded. The item listener
 * records each choice, and updateSubmitState enables the button only once both are set.
 * submitApply checks the inputs and sends them together with the current location.
 */
package com.draroza.app_manage.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.adapter.CarSelectAdapter;
import com.draroza.app_manage.dialog.AppDialogHelper;
import com.draroza.app_manage.net.entity.ManageApplyCarBean;
import com.draroza.app_manage.net.entity.ManageApplyCarOrderListBean;
import com.draroza.app_manage.net.entity.ManageApplyUserBean;
import com.draroza.app_manage.popup.BasePopup;
import com.draroza.app_manage.presenter.UseCarApplyPresenter;
import com.draroza.app_manage.view.HeadLayout;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.lib_apublic.util.GsonUtils;
import com.draroza.lib_apublic.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UseCarApplyAty extends BaseActivity<UseCarApplyAty, UseCarApplyPresenter> implements View.OnClickListener{

    private RelativeLayout nameLayout, carLayout;
    TextView nameText, carText, phoneText;
    private TextView createTimeText;
    EditText causeEdit, userPhoneEdit, remarkEdit;
    private View createTimeLayout;
    TextView submitButton;
    private HeadLayout topBar;
    /**
     * Non-null puts the screen in view mode; it is set only from the intent extra in loadData.
     */
    private ManageApplyCarOrderListBean.DataBean.RecordsBean orderRecord;
    private ManageApplyUserBean.DataBean.RecordsBean selectedUser;
    private ManageApplyCarBean.DataBean selectedCar;

    /**
     * Set by the picker listener; both must be true before updateSubmitState enables submitting in
     * form mode.
     */
    private boolean userChosen, carChosen;

    private BasePopup dialog;
    private CarSelectAdapter listAdapter;
    /**
     * Holds users or cars, depending on which picker opened last; the listener tells them apart by
     * type.
     */
    private List dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usecar_apply_new;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.rl_name_title) {
            presenter.loadApplyUsers();
        } else if(id == R.id.rl_carSelect_title) {
            presenter.loadBranchAllVehicle();
        } else if(id == R.id.tv_ok) {
            // In view mode the button returns the car after the user confirms; in form mode it
            // submits a new application.
            if(orderRecord != null) {
                AppDialogHelper.getInstance().showConfirmDialog(this, "确认还车", "还车后车辆将直接上线", new AppDialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(boolean isOk) {
                        if(isOk) {
                            presenter.cancelUseCarApply(orderRecord.getId());
                        }
                    }
                });
            } else {
                submitApply();
            }
        }
    }

    @Override
    public void loadData() {
        topBar = findViewById(R.id.appTopBar);
        carText = findViewById(R.id.tv_car_xuanZe);
        phoneText = findViewById(R.id.tv_phone);
        causeEdit = findViewById(R.id.et_cause);
        remarkEdit = findViewById(R.id.et_apply_remark);
        nameText = findViewById(R.id.tv_name_xuanZe);
        userPhoneEdit = findViewById(R.id.et_user_phone);
        createTimeLayout = findViewById(R.id.rl_orderCreateTime);
        createTimeText = findViewById(R.id.tv_orderCreateTime);
        submitButton = findViewById(R.id.tv_ok);
        submitButton.setOnClickListener(this);
        // Stays disabled until both choices are made, or until showOrderDetail enables it in view
        // mode.
        submitButton.setEnabled(false);
        nameLayout = findViewById(R.id.rl_name_title);
        carLayout = findViewById(R.id.rl_carSelect_title);
        nameLayout.setOnClickListener(this);
        carLayout.setOnClickListener(this);

        // The extra has not been read yet, so orderRecord is still null and this call only makes
        // causeEdit non-focusable.
        showOrderDetail();

        Intent intent = getIntent();
        if(intent != null) {
            // The sending screen must put the record under this exact key.
            orderRecord = (ManageApplyCarOrderListBean.DataBean.RecordsBean) intent.getSerializableExtra("ManageApplyCarOrderListBean.DataBean.RecordsBean");
        }
        // Runs again now that orderRecord may be set, filling the view-mode fields.
        showOrderDetail();
    }

    public void closeActivity() {
        finish();
    }

    @Override
    protected UseCarApplyPresenter createPresenter() {
        return new UseCarApplyPresenter();
    }

    private void showPicker(String title, int type) {
        // The popup, adapter and listener are created once; both pickers reuse them and only the
        // title, mode and items change.
        if (dialog == null) {
            dialog = new BasePopup(this);
            dialog.setLayoutRes(R.layout.dialog_usercar_apply);
            dialog.createContentView();
            View contentView = dialog.getContentView();
            //关闭按钮
            ImageView closeIcon = contentView.findViewById(R.id.img_close);
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //设置listView
            final ListView listView = contentView.findViewById (R.id.list_view);  //拿到listView
            listAdapter = new CarSelectAdapter(context, dataList);
            listView.setAdapter(listAdapter);    //适配数据
            listView.setOnItemClickListener(listener);    //设置item点击监听
        }

        //设置标题
        View contentView = dialog.getContentView();
        TextView titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(title);
        // Mode 0 shows users and mode 1 shows cars, as passed by the two loaders.
        listAdapter.setModeAndItems(type, dataList);
        listAdapter.notifyDataSetChanged();
        dialog.show();
    }

    /**
     * 提交申请用车信息
     */
    private void submitApply() {
        // Checks run in order: applicant, car, customer phone; the first one missing shows its
        // toast and stops submission.
        if(selectedUser == null) {
            showToast("请选择申请人");
            return;
        }

        if(selectedCar == null) {
            showToast("请选择申请车辆");
            return;
        }

        String userPhone = userPhoneEdit.getText().toString().trim();
        if(TextUtils.isEmpty(userPhone)) {
            showToast("请输入顾客手机号");
            return;
        }

        String applyRemark = remarkEdit.getText().toString().trim();
        // The location is stored as JSON; the map's gd_lat and gd_lng entries are read as Double
        // values and sent as strings.
        String location = CommonUtils.getLocationJson();
        if(!StringUtils.isEmpty(location)) {
            final Map map = GsonUtils.jsonToMap(location);
            if(null != map) {
                final String latitude = String.valueOf(((Double) map.get("gd_lat")).doubleValue());
                final String longitude = String.valueOf(((Double) map.get("gd_lng")).doubleValue());
                // Sends the applicant pid, the car id and model id, the remark, the fixed "35",
                // the customer phone and the coordinates; the return skips the location-failure
                // toast.
                presenter.submitUseCarApply(selectedUser.getPid(), String.valueOf(selectedCar.getId()), selectedCar.getModelId(), applyRemark, "35", userPhone, latitude, longitude);
                return;
            }
        }
        // Reached when the location JSON is empty or cannot be turned into a map.
        showToast("当前定位失败");
    }

    private void updateSubmitState() {
        // View mode always enables the button; form mode requires both the applicant and the car.
        if(orderRecord != null) {
            submitButton.setBackgroundResource(R.drawable.bg_567cbd_round_10);
            submitButton.setEnabled(true);
        } else {
            if(userChosen && carChosen) {
                submitButton.setBackgroundResource(R.drawable.bg_567cbd_round_10);
                submitButton.setEnabled(true);
            } else {
                submitButton.setBackgroundResource(R.drawable.bg_dedede_round_10);
                submitButton.setEnabled(false);
            }
        }
    }

    private void showOrderDetail() {
        causeEdit.setFocusable(false);
        if(orderRecord != null) {
            submitButton.setBackgroundResource(R.drawable.bg_567cbd_round_10);
            submitButton.setEnabled(true);
            // Only order status 35 shows the button, relabelled as return-car; other statuses hide
            // it.
            if(35 == orderRecord.getOrderstatus()) {
                submitButton.setVisibility(View.VISIBLE);
                submitButton.setText("立即还车");
            } else {
                submitButton.setVisibility(View.GONE);
            }

            topBar.setTitle("用车详情");
            // View mode makes every input read-only and stops both picker rows from opening the
            // popup.
            causeEdit.setFocusable(false);
            userPhoneEdit.setFocusable(false);
            remarkEdit.setHint("");
            remarkEdit.setFocusable(false);
            nameLayout.setClickable(false);
            carLayout.setClickable(false);
            causeEdit.setHint("");
            // Shows the order's recovery address in the cause field and its flightnumber value in
            // the customer-phone field.
            causeEdit.setText(orderRecord.getRecoveryCarAddress());
            createTimeLayout.setVisibility(View.VISIBLE);
            createTimeText.setText(orderRecord.getCreatedate());
            nameText.setText(orderRecord.getUserName());
            phoneText.setText(orderRecord.getPhone());
            carText.setText(orderRecord.getPlateNumber());
            userPhoneEdit.setHint("");
            userPhoneEdit.setText(orderRecord.getFlightnumber());
            remarkEdit.setText(orderRecord.getOrderRemark());
        }
    }

    public void onUserListLoaded(ManageApplyUserBean.DataBean data) {
        if(data != null) {
            List<ManageApplyUserBean.DataBean.RecordsBean> records = data.getRecords();
            if(records != null && records.size() > 0) {
                // The shared list is cleared first so car entries from an earlier picker don't mix
                // in.
                dataList.clear();
                dataList.addAll(records);
                showPicker("选择使用人姓名", 0);
                return;
            }
        }
        showToast("当前没有使用人信息!");
    }

    public void onCarListLoaded(ManageApplyCarBean itemBean) {
        if(itemBean != null) {
            List<ManageApplyCarBean.DataBean> data = itemBean.getData();
            if(data != null && data.size() > 0) {
                dataList.clear();
                dataList.addAll(data);
                showPicker("车辆选择", 1);
                return;
            }
        }
        showToast("当前没有使车辆信息!");
    }

    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object itemBean = dataList.get(position);
            // Users and cars mark their choice with separate adapter setters, so a user choice and
            // a car choice can both stay marked.
            if(itemBean instanceof ManageApplyUserBean.DataBean.RecordsBean) {
                selectedUser = (ManageApplyUserBean.DataBean.RecordsBean) itemBean;
                nameText.setText(selectedUser.getUserName());
                phoneText.setText(selectedUser.getMobile());
                listAdapter.setSelectedPosition(position);
                userChosen = true;
                updateSubmitState();
            } else if(itemBean instanceof ManageApplyCarBean.DataBean) {
                selectedCar = (ManageApplyCarBean.DataBean) itemBean;
                carText.setText(selectedCar.getPlateNumber());
                listAdapter.setSecondSelectedPosition(position);
                carChosen = true;
                updateSubmitState();
            }
            listAdapter.notifyDataSetChanged();
            // Dismissal waits 500 ms, after the adapter has been told to redraw the marked row.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 500);
        }
    };
}
