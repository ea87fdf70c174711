/*
 * Collects a pick-up request: a pick-up staff member and a car are chosen from one shared
 * full-height list popup, and the customer phone is typed in. Confirm checks, in order, that the
 * phone is filled, that a car was picked and that the phone has a valid format. The first failure
 * is shown in a hint banner that hintHandler hides 2 s later. When all checks pass, a tip dialog
 * is shown; the staff choice is never checked.
 */
package com.draroza.app_manage.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.adapter.MeetSendDialogAdapter;
import com.draroza.app_manage.dialog.AppDialogHelper;
import com.draroza.app_manage.model.CodeHolder;
import com.draroza.app_manage.popup.BasePopup;
import com.draroza.app_manage.presenter.MeetSendPresenter;
import com.draroza.lib_apublic.base.BaseActivity;

import java.util.ArrayList;

public class MeetSendAty extends BaseActivity<MeetSendAty, MeetSendPresenter> implements View.OnClickListener {
    private TextView contactTextView;
    private EditText phoneEdit;/** 手机号 */
    private TextView carTextView;/** 车辆 */
    private BasePopup selectDialog;
    /**
     * Each holds ten generated entries; a pick reads its text from these lists by position.
     */
    private ArrayList<CodeHolder> contacts, carList;
    private MeetSendDialogAdapter selectAdapter;
    private TextView hintView;
    /**
     * Set only once a car pick has been written to carTextView, 500 ms after the tap; confirm
     * before then still reports the car as missing.
     */
    private boolean carSelected;

    @SuppressLint("HandlerLeak")
    private Handler hintHandler = new Handler() {
        @Override
        public void handleMessage(Message msg){
            hintView.setVisibility(View.GONE);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_send;
    }

    @Override
    public void initEvents(){
        //模拟后台数据
        contacts = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            contacts.add(new CodeHolder("李先生" + i));
        }

        carList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            carList.add(new CodeHolder("粤A0000" + i));
        }
    }

    @Override
    public void onClick(View v){
        int id = v.getId();
        if (id == R.id.tv_meetSendMan_title) {
            showSelectDialog("接送专员选择", 0, contacts);
        } else if (id == R.id.tv_car_xuanZe_title) {
            showSelectDialog("车辆选择", 1, carList);
        } else if (id == R.id.btn_ok) {
            //接送客户手机
            String cusPhone = phoneEdit.getText().toString();
            // Checks stop at the first failure, so an empty phone is reported before a missing
            // car.
            if (TextUtils.isEmpty(cusPhone)) {
                showHint("接送客户手机为必填项");
                return;
            }

            // 车辆选择
            if (!carSelected) {
                showHint("车辆选择为必填项");
                return;
            }

            // 手机号格式？
            if (!isValidPhone(cusPhone)) {
                showHint("请输入正确的手机号");
                return;
            }

            //模拟一个后台提示
            AppDialogHelper.getInstance().showTipDialog(this, "未查询到该用户为意向客户 请重新确认后提交，谢谢！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending hide so it does not run after the screen is destroyed.
        if (hintHandler.hasMessages(1)) {
            hintHandler.removeMessages(1);
        }
    }

    @Override
    public void loadData(){
        phoneEdit = findViewById(R.id.edit_phone);/** 意向客户手机号 */
        contactTextView = findViewById(R.id.tv_meetSendMan);/** 接送服务专员 */
        carTextView = findViewById(R.id.tv_car);/** 车辆 */
        hintView = findViewById(R.id.tv_statue_hint);/** 顶上显示提示框 */

        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.tv_meetSendMan_title).setOnClickListener(this);
        findViewById(R.id.tv_car_xuanZe_title).setOnClickListener(this);

    }

    /** 客户手机号校验 */
    private boolean isValidPhone(String phoneNumber) {
        boolean result;
        // The pattern needs a 1, then 3 to 8, then nine more digits: "13812345678" passes,
        // "12812345678" fails on its second digit, and a 10-digit number fails the length check
        // before the pattern runs.
        if (TextUtils.isEmpty(phoneNumber)) {
            result = false;
        } else if (phoneNumber.length() != 11) {
            result = false;
        } else {
            String reg = "^1[3-8][0-9]{9}$";
            result = phoneNumber.matches(reg);
        }
        return result;
    }

    /** 顶部提示 */
    private void showHint(String msg) {
        hintView.setText(msg);
        hintView.setVisibility(View.VISIBLE);

        // Replacing the pending hide keeps each hint up a full 2 s: with a hint at 0 s and another
        // at 1.5 s, the banner hides at 3.5 s.
        if (hintHandler.hasMessages(1)) {
            hintHandler.removeMessages(1);
        }
        hintHandler.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    protected MeetSendPresenter createPresenter() {
        return new MeetSendPresenter();
    }

    /** 展示选择弹层 */
    private void showSelectDialog(String title, final int dataType, final ArrayList<CodeHolder> infos) {
        // One popup serves both lists; its listeners are made on the first call, so the captured
        // dataType belongs to that call and is used only in the log.
        if (selectDialog == null) {
            selectDialog = new BasePopup(this);
            selectDialog.setLayoutRes(R.layout.dialog_end_order_allcar);
            selectDialog.setFullHeight();
            selectDialog.createContentView();

            View view = selectDialog.getContentView();
            ImageView closeImg = view.findViewById(R.id.img_close);
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    selectDialog.dismiss();
                }
            });

            ListView listView = view.findViewById(R.id.list_view);
            selectAdapter = new MeetSendDialogAdapter(context, null);
            listView.setAdapter(selectAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id){
                    Log.e("EndOrderAty", "onItemClick: 选中了： " + position + " , dataType: " + dataType);
                    // The branch follows the adapter's mode, not dataType; mode 0 writes a staff
                    // name, mode 1 a car, and any other mode ignores the tap.
                    int mode = selectAdapter.getMode();
                    if (mode == 0) {
                        selectAdapter.setFirstSelected(position);
                        selectAdapter.notifyDataSetChanged();
                        // The tapped row is highlighted at once; after 500 ms the popup closes and
                        // the text is read from contacts, not from infos.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                selectDialog.dismiss();
                                String selectCellStr = contacts.get(position).value;//获取当前选择项目字符串
                                contactTextView.setText(selectCellStr);
                            }
                        }, 500);
                    } else if (mode == 1) {
                        // Same steps as the staff branch, reading from carList and also marking
                        // the car as picked for confirm's check.
                        selectAdapter.setSecondSelected(position);
                        selectAdapter.notifyDataSetChanged();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                selectDialog.dismiss();
                                String selectCellStr = carList.get(position).value;//获取当前选择项目字符串
                                carTextView.setText(selectCellStr);
                                //车辆处于选中状态
                                carSelected = true;
                            }
                        }, 500);
                    }
                }
            });
        }

        View view = selectDialog.getContentView();
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(title);

        // dataType and the list go to the adapter together on each call, so the same popup is
        // retitled and refilled every time.
        selectAdapter.setData(dataType, infos);
        selectAdapter.notifyDataSetChanged();
        selectDialog.show();
    }
}
