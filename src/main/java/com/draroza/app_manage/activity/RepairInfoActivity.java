/*
 * Drives a screen that either enters a new vehicle repair record or shows an existing one, chosen
 * by whether the launching intent carries a ManageRepairInfoBean.DataBean extra. In entry mode the
 * user picks a car, optionally a repair order for that car, an expected online time, vehicle
 * photos and a pricing sheet photo. In view mode those fields are filled from the record and the
 * car, order and time rows ignore clicks. Captured or picked images come back through
 * onActivityResult, are saved to a file and handed to the presenter with pendingImageType, and
 * handleUploadResult routes the returned URL either into vehicleUrls, which GridAdapter draws, or
 * into priceUrl. Car and order lists share the candidates list and one lazily built selection
 * popup, and submitRepairInfo gathers selectedCar, selectedOrder, priceUrl and the joined photo
 * URLs into one presenter call.
 */
package com.draroza.app_manage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draroza.app_manage.R;
import com.draroza.app_manage.adapter.CarSelectAdapter;
import com.draroza.app_manage.net.entity.ManageApplyCarBean;
import com.draroza.app_manage.net.entity.ManageImgBean;
import com.draroza.app_manage.net.entity.ManageRepairInfoBean;
import com.draroza.app_manage.net.entity.ManageRepairOrderBean;
import com.draroza.app_manage.popup.BasePopup;
import com.draroza.app_manage.presenter.RepairInfoPresenter;
import com.draroza.app_manage.view.MyGridView;
import com.draroza.lib_apublic.activity.LookPhotoActivity;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.util.BitmapUtil;
import com.draroza.lib_apublic.util.ChooserUtil;
import com.draroza.lib_apublic.util.DialogUtil;
import com.draroza.lib_apublic.util.FileUtil;
import com.draroza.lib_apublic.util.ImageFileUtils;
import com.draroza.lib_apublic.util.StringUtils;
import com.draroza.lib_apublic.widget.AvatarPopup;
import com.draroza.lib_apublic.widget.DateTimePicker;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * initEvents calls adapter.setUrls and writes to view fields that are assigned in loadData, so
 * loadData must run before initEvents.
 */
public class RepairInfoActivity extends BaseActivity<RepairInfoActivity, RepairInfoPresenter> implements View.OnClickListener {

    private    MyGridView            gridView;
    private    GridAdapter           adapter;
    private    EditText              remarkEdit;
    private    RadioGroup            contactOrderGroup;
    private    ImageView             deviceStateImage;
    private    ImageView             repairPriceImage;//维保金额图片
    private    ImageView             driverStatusImage;//驾驶状态图片
    private    ImageView             contactOrderImage;//关联订单图片
    private    ImageView             onlineTimeImage;//计划上线时间图片
    private    TextView              plateNumberText;//车牌
    private    TextView              orderNoText;//订单编号
    private    RadioGroup.OnCheckedChangeListener checkedListener;

    private    DateTimePicker        timePicker;
    private    TextView              okText;//确定按钮
    private    LinearLayout          contactOrderLayout;//关联订单
    private    TextView              expectedOnlineText;//预计上线时间
    private    TextView              offOnlineTimeText;//车辆下线时间
    private    LinearLayout          offOnlineTimeLayout;//车辆下线时间
    private    LinearLayout          rootLayout;

    /**
     * Non-null only when an existing record was passed in; every click branch that tests it treats
     * non-null as read-only viewing.
     */
    private    ManageRepairInfoBean.DataBean repairInfo;
    private    BasePopup applyCarDialog;
    private    CarSelectAdapter applyAdapter;
    private    AvatarPopup           popupDialog;
    private    RelativeLayout        contactOrderRelative;
    /**
     * Required by submitRepairInfo; in view mode it is a new bean that holds only the record's
     * vehicle id.
     */
    private    ManageApplyCarBean.DataBean selectedCar;
    /**
     * Optional at submit time, and reset to null whenever a different car is picked in the popup.
     */
    private    ManageRepairOrderBean.DataBean selectedOrder;
    /**
     * Holds uploaded photo URLs plus the "paizhao" placeholder that the grid draws as the camera
     * tile; the placeholder is kept at index 0, and previewImage depends on that position.
     */
    private    ArrayList<String> vehicleUrls = new ArrayList<>();//保存车辆上传的图片
    /**
     * Set when the image popup opens and read when an upload is posted, so the most recent popup
     * decides the type of the next upload.
     */
    private    int                   pendingImageType = 0;//要传的图片类型 0-车辆图片；1-定价单
    private    Handler               handler          = new Handler();
    /**
     * Empty means no pricing sheet yet; submitRepairInfo refuses to send until an upload or the
     * passed-in record fills it.
     */
    private    String                priceUrl         = "";
    /**
     * Holds either car beans or order beans, whichever list was loaded last; the popup's click
     * handler tells them apart with instanceof.
     */
    private    List candidates = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repairinfo;
    }

    @Override
    protected RepairInfoPresenter createPresenter() {
        return new RepairInfoPresenter();
    }

    @Override
    protected void loadData() {
        super.loadData();
        gridView = findViewById(R.id.gridView);
        remarkEdit = findViewById(R.id.et_apply_remark);
        repairPriceImage = findViewById(R.id.iv_repairPrice);
        driverStatusImage = findViewById(R.id.iv_driverStatus);
        contactOrderImage = findViewById(R.id.iv_contactOrder);
        onlineTimeImage = findViewById(R.id.iv_onlineTime);
        contactOrderGroup = findViewById(R.id.rg_contactOrder);
        findViewById(R.id.ll_selectCar).setOnClickListener(this);
        deviceStateImage = findViewById(R.id.iv_device_state);
        deviceStateImage.setOnClickListener(this);
        rootLayout = findViewById(R.id.activity_main);

        contactOrderRelative = findViewById(R.id.rl_contactOrder);
        contactOrderLayout = findViewById(R.id.ll_contactOrder);
        offOnlineTimeLayout = findViewById(R.id.ll_offOnlineTime);
        orderNoText = findViewById(R.id.tv_contactOrderNum);
        plateNumberText = findViewById(R.id.tv_cardAuthentication);
        expectedOnlineText = findViewById(R.id.tv_expectedOnlineTime);
        offOnlineTimeText = findViewById(R.id.tv_offOnlineTime);
        findViewById(R.id.ll_expectedOnlineTime).setOnClickListener(this);
        okText = findViewById(R.id.tv_ok);
        okText.setOnClickListener(this);

        repairPriceImage.setOnClickListener(this);
        contactOrderLayout.setOnClickListener(this);

        // Dividing the width in pixels by the dpi gives the screen width in whole inches, one
        // column per inch with a floor of three; for example, 1080 px at 480 dpi gives 2, which is
        // raised to 3.
        int numColumns = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (numColumns < 3) {
            numColumns = 3;
        }
        gridView.setNumColumns(numColumns);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) parent.getItemAtPosition(position);
                // The placeholder tile opens the image popup for a vehicle photo (type 0); any
                // other tile opens the full-screen preview.
                if ("paizhao".equals(item)) {
                    showAvatarPopup(0);
                } else {
                    previewImage(position);
                }
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                String item = (String) parent.getItemAtPosition(position);
                if (!"paizhao".equals(item)) {
                    // Only real photos can be deleted. Returning true consumes the long press, so
                    // the ordinary item click does not fire as well.
                    DialogUtil.showDialog("", "是否确认删除？", "取消", "删除", getResources().getColor(R.color.text_color_grey), getResources().getColor(R.color.text_color_bule), new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onClick(boolean result) {
                            if (result) {
                                // The grid position equals the list index because the adapter
                                // shows vehicleUrls in order. Putting the placeholder back at 0
                                // restores the camera tile if it had been dropped when the list
                                // was full.
                                vehicleUrls.remove(position);
                                if (!vehicleUrls.contains("paizhao")) {
                                    vehicleUrls.add(0, "paizhao");
                                }
                                adapter.setUrls(vehicleUrls);
                            }
                        }
                    });
                }
                return true;
            }
        });
        // The placeholder goes in before the adapter is built, so the grid starts with the camera
        // tile alone.
        vehicleUrls.add("paizhao");
        adapter = new GridAdapter(vehicleUrls);
        gridView.setAdapter(adapter);

        checkedListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A check on rg_error hides the order and off-line time rows, and rg_ok shows
                // them; any other id leaves them unchanged.
                if (checkedId == R.id.rg_error) {
                    contactOrderLayout.setVisibility(View.GONE);
                    offOnlineTimeLayout.setVisibility(View.GONE);
                } else if (checkedId == R.id.rg_ok) {
                    contactOrderLayout.setVisibility(View.VISIBLE);
                    offOnlineTimeLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        contactOrderGroup.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // The extra key must match the one the launching screen uses, or the activity stays in
        // entry mode.
        repairInfo = (ManageRepairInfoBean.DataBean) getIntent().getSerializableExtra("ManageRepairInfoBean.DataBean");
        if (repairInfo != null) {
            plateNumberText.setText(repairInfo.getPlateNumber());
            // The record's car and pricing sheet are what 确认上线 sends.
            selectedCar = new ManageApplyCarBean.DataBean();
            selectedCar.setId(repairInfo.getVehicleId());
            priceUrl = repairInfo.getImgUrl();
            // Hides the order-type choice; a linked order is shown only when the record already
            // has an order number.
            contactOrderRelative.setVisibility(View.GONE);
            String orderNo = repairInfo.getOrderNo();
            if (StringUtils.isEmpty(orderNo)) {
                contactOrderLayout.setVisibility(View.GONE);
            } else {
                contactOrderLayout.setVisibility(View.VISIBLE);
                orderNoText.setText(orderNo);
            }
            driverStatusImage.setVisibility(View.GONE);
            contactOrderImage.setVisibility(View.GONE);
            onlineTimeImage.setVisibility(View.GONE);
            offOnlineTimeLayout.setVisibility(View.VISIBLE);
            offOnlineTimeText.setText(repairInfo.getStartTime());
            expectedOnlineText.setText(repairInfo.getPlanOnlineTime());
            // The record's URLs replace the list and no placeholder is added, so the grid in view
            // mode has no camera tile.
            List<String> vehicleUrls = repairInfo.getVehicleUrls();
            this.vehicleUrls.clear();
            this.vehicleUrls.addAll(vehicleUrls);
            adapter.setUrls(this.vehicleUrls);
            ImageFileUtils.getInstance().loadImage(this, repairInfo.getImgUrl(), repairPriceImage);
            deviceStateImage.setVisibility(View.GONE);
            remarkEdit.setText(repairInfo.getRemark());
            // TYPE_NULL together with setFocusable(false) keeps the remark read-only.
            remarkEdit.setInputType(InputType.TYPE_NULL);//设置不可编辑
            remarkEdit.setFocusable(false);
            String status = repairInfo.getStatus();
            if(!StringUtils.isEmpty(status)){
                // Statuses "1" and "2" both show the 确认上线 button; any other status, or an empty
                // one, hides it.
                switch (status){
                    case "1":
                        okText.setVisibility(View.VISIBLE);
                        okText.setText("确认上线");
                        break;
                    case "2":
                        okText.setVisibility(View.VISIBLE);
                        okText.setText("确认上线");
                        break;
                    default:
                        okText.setVisibility(View.GONE);
                        break;
                }
            }else {
                okText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the camera path and is accepted only with result code 100, reading the
        // "filePath" extra; request 2 is the gallery path and reads a content Uri. Both compress
        // with 480 and 800, save under a new timestamped name, then upload.
        switch (requestCode) {
            case 1://拍照选择图片
                if (resultCode == 100) {
                    String fileName = "img_" + System.currentTimeMillis() + ".jpg";
                    String filePath = data.getStringExtra("filePath");
                    File file = FileUtil.saveToFile(BitmapUtil.compress(filePath, 480, 800), getApplicationContext(), fileName);
                    uploadImage(file);
                }
                break;
            case 2://相册选择图片
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    try {
                        String cachePath = FileUtil.getCachePath();
                        String newFileName = "img_" + System.currentTimeMillis() + ".jpg";
                        // The gallery stream is first copied into the cache directory, then
                        // compressed and saved again; if the Uri cannot be opened, the exception
                        // is caught and nothing is uploaded.
                        File finalFile = FileUtil.saveToFile(BitmapUtil.compress(FileUtil.saveStream(cachePath, newFileName,
                                getContentResolver().openInputStream(uri)), 480, 800), getApplicationContext(), newFileName);
                        uploadImage(finalFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // In view mode the car, order and time rows do nothing, because each branch first checks
        // that repairInfo is null.
        if (id == R.id.ll_selectCar) {
            if (repairInfo == null) {
                presenter.loadBranchAllVehicle();
            }
        } else if (id == R.id.iv_device_state) {
            showAvatarPopup(1);
        } else if (id == R.id.ll_contactOrder) {
            if (repairInfo == null) {
                // Orders are fetched by car id, so the order list can only load once a car has
                // been chosen.
                if (selectedCar != null) {
                    presenter.loadRepairOrders(String.valueOf(selectedCar.getId()));
                } else {
                    showToast("请先选择车辆！");
                }
            }
        } else if (id == R.id.ll_expectedOnlineTime) {
            if (repairInfo == null) {
                showDatePicker(expectedOnlineText, "请选择预计上线时间");
            }
        } else if (id == R.id.iv_repairPrice) {
            // The pricing sheet preview works only in view mode with a non-empty record URL; in
            // entry mode the sheet is uploaded through the device-state image instead.
            if (repairInfo != null) {
                String imgUrl = repairInfo.getImgUrl();
                if (!StringUtils.isEmpty(imgUrl)) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(imgUrl);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgPathList", urls);
                    bundle.putInt("position", 0);
                    launchActivity(LookPhotoActivity.class, bundle);
                }
            }
        } else if (id == R.id.tv_ok) {
            submitRepairInfo();
        }
    }

    /**
     * 提交维修信息
     */
    private void submitRepairInfo() {
        // Without a linked order, both order fields are sent as empty strings.
        String orderId = "", orderNo = "";
        if (selectedOrder != null) {
            orderId = selectedOrder.getOrderId();
            orderNo = selectedOrder.getOrderNo();
        }
        if (selectedCar == null) {
            showToast("请先选择车辆！");
            return;
        }
        String remark = remarkEdit.getText().toString().trim();//车辆备注描述
        String expectedOnlineTime = expectedOnlineText.getText().toString().trim();//预计上线时间
        // Checks run car first, then pricing sheet; remark and expected online time may be empty.
        if (StringUtils.isEmpty(priceUrl)) {
            showToast("请先上传定价单");
            return;
        }
        String urls = "";
        // Every non-placeholder entry except the one at the last index gets a trailing comma; for
        // example ["paizhao","a","b"] joins to "a,b".
        for (int i = 0; i < vehicleUrls.size(); i++) {
            if (!"paizhao".equals(vehicleUrls.get(i))) {
                if (i != vehicleUrls.size() - 1) {
                    urls = (urls + vehicleUrls.get(i)) + ",";
                } else {
                    urls += vehicleUrls.get(i);
                }
            }
        }
        presenter.submitRepairOrder(orderId, orderNo, String.valueOf(selectedCar.getId()), remark, expectedOnlineTime, priceUrl, urls);
    }

    public void close() {
        finish();
    }

    /**
     * Draws vehicleUrls as image tiles, with the placeholder entry shown as a camera icon and
     * every other entry loaded as an image URL.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> urls;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> urls) {
            this.urls = urls;
            // A list handed in with exactly seven entries loses its last one, capping the initial
            // grid at six.
            if (urls.size() == 7) {
                urls.remove(urls.size() - 1);
            }
            inflater = LayoutInflater.from(RepairInfoActivity.this);
        }

        /**
         * Keeps the caller's list reference itself; since callers pass vehicleUrls, later edits to
         * it show up on the next notify.
         */
        public void setUrls(ArrayList<String> urls) {
            this.urls = urls;
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public String getItem(int position) {
            return urls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses recycled views through the ViewHolder tag, so only the image changes per
            // position.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_grid_view, parent, false);
                holder.imageView = convertView.findViewById(R.id.iv_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String item = urls.get(position);
            if (item.equals("paizhao")) {
                holder.imageView.setImageResource(R.mipmap.iv_rentcar_camera);
            } else {
                ImageFileUtils.getInstance().loadImage(RepairInfoActivity.this, item, holder.imageView);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
        }

    }

    /**
     * Builds the popup once and reuses it; each show gets a new timestamped file name, and the
     * type is stored for the upload that follows.
     */
    private void showAvatarPopup(int type) {
        ChooserUtil.init(this);
        if (popupDialog == null) {
            popupDialog = new AvatarPopup<>(this);
            popupDialog.setParentView(rootLayout);
            popupDialog.setLayoutRes(R.layout.popup_personal_avatar);
            popupDialog.createContentView();
        }
        String fileName = "img_" + System.currentTimeMillis() + ".jpg";
        popupDialog.setFileName(fileName);
        popupDialog.show();
        pendingImageType = type;
    }

    /**
     * The preview excludes the placeholder, so the index shifts by one; for example, in
     * ["paizhao","a","b"] tapping position 2 previews ["a","b"] at position 1.
     */
    private void previewImage(int position) {
        ArrayList<String> imgPaths = new ArrayList<>();
        imgPaths.clear();
        imgPaths.addAll(this.vehicleUrls);
        if (imgPaths.contains("paizhao")) {
            position--;
            imgPaths.remove(0);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgPathList", imgPaths);
        bundle.putInt("position", position);
        launchActivity(LookPhotoActivity.class, bundle);
    }

    private void uploadImage(final File file) {
        // Queues the upload on the handler's looper instead of running it inside onActivityResult,
        // with whatever pendingImageType holds when it runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                presenter.uploadRepairImage(file, pendingImageType);
            }
        });
    }

    /**
     * The selectable range runs from now to December 29 of the following year; a current year Y
     * gives a maximum of (Y+1)-12-29 00:00:00.
     */
    private void showDatePicker(final TextView textView, String title) {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(new Date(currentTime));
        // The year is read back from the formatted string as the text before its first dash.
        int year = Integer.parseInt(time.split("-")[0]);
        String               maxDate = (year + 1) + "-12-29 00:00:00";

        timePicker = new DateTimePicker(context, new DateTimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String date) {
                textView.setText(date);
            }
        }, time, maxDate);
        timePicker.setTitle(title);

        timePicker.setItemGap(0);
        timePicker.setLoop(false);
        timePicker.show();
    }

    /**
     * A null or empty order list is ignored without any message, unlike an empty car list.
     */
    public void showOrderChooser(List<ManageRepairOrderBean.DataBean> beans) {
        if (beans != null && beans.size() > 0) {
            candidates.clear();
            candidates.addAll(beans);
            // Mode 0 marks the popup as an order list; cars use CAR_MODE.
            showSelectDialog("关联订单选择", 0);
        }
    }

    /**
     * Type 0 adds a vehicle photo to the grid; any other type replaces the pricing sheet URL and
     * its thumbnail. A null bean or an empty URL changes nothing.
     */
    public void handleUploadResult(ManageImgBean.DataBean dataBean, int type) {
        if(dataBean!=null){
            String url = dataBean.getUrl();
            if (!StringUtils.isEmpty(url)){
                if (type == 0) {
                    // A list already holding six entries drops its first before the append, so the
                    // count stays at six; ["paizhao",a,b,c,d,e] plus f becomes [a,b,c,d,e,f], and
                    // the camera tile is gone until a delete restores it.
                    if (vehicleUrls.size() == 6) {
                        vehicleUrls.remove(0);
                    }
                    vehicleUrls.add(url);
                    adapter.setUrls(vehicleUrls);
                } else {
                    priceUrl = url;
                    ImageFileUtils.getInstance().loadImage(RepairInfoActivity.this, url, repairPriceImage);
                }
            }
        }
    }
    
    /**
     * A null bean, null data or an empty car list all end in the same toast.
     */
    public void onCarListLoaded(ManageApplyCarBean bean) {
        if(bean!=null){
            List<ManageApplyCarBean.DataBean> data = bean.getData();
            if(data!=null && data.size()>0){
                candidates.clear();
                candidates.addAll(data);
                showSelectDialog("车辆选择", CAR_MODE);
                return;
            }
        }
        showToast("当前没有车辆信息!");

    }

    /**
     * Popup mode for car lists; order lists use 0.
     */
    static final int CAR_MODE = 1;

    /**
     * The popup, its list adapter and the click handler are created on first use only; later calls
     * just retitle it, pass the current mode and candidates, and show it again.
     */
    private void showSelectDialog(String title, int mode) {
        if (applyCarDialog == null) {
            applyCarDialog = new BasePopup(this);
            applyCarDialog.setLayoutRes(R.layout.dialog_usercar_apply);
            applyCarDialog.createContentView();

            View root = applyCarDialog.getContentView();
            final ImageView close = root.findViewById(R.id.img_close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    applyCarDialog.dismiss();
                }
            });
            final ListView listview = root.findViewById(R.id.list_view);
            applyAdapter = new CarSelectAdapter(RepairInfoActivity.this, candidates);
            listview.setAdapter(applyAdapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes candidates directly, so candidates must stay in the
                    // same order as the adapter's items.
                    Object item = candidates.get(position);
                    if (item instanceof ManageApplyCarBean.DataBean) {
                        selectedCar = (ManageApplyCarBean.DataBean) item;
                        // A linked order belongs to the car it was picked for.
                        selectedOrder = null;
                        // The order highlight is cleared with -1 and the car highlight is kept in
                        // the adapter's second selected position.
                        applyAdapter.setSelectedPosition(-1);
                        orderNoText.setText("");
                        applyAdapter.setSecondSelectedPosition(position);
                        applyAdapter.notifyDataSetChanged();
                        plateNumberText.setText(selectedCar.getPlateNumber());
                    } else if (item instanceof ManageRepairOrderBean.DataBean) {
                        selectedOrder = (ManageRepairOrderBean.DataBean) item;
                        applyAdapter.setSelectedPosition(position);
                        applyAdapter.notifyDataSetChanged();
                        orderNoText.setText(selectedOrder.getOrderNo());
                    }
                    // The short delay keeps the highlight visible before the popup closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            applyCarDialog.dismiss();
                        }
                    }, 500);

                }
            });

        }
        TextView titleView = applyCarDialog.getContentView().findViewById(R.id.tv_title);
        titleView.setText(title);
        // Passing the mode and candidates on every show lets the single popup switch between car
        // and order lists.
        applyAdapter.setModeAndItems(mode, candidates);
        applyAdapter.notifyDataSetChanged();
        applyCarDialog.show();
    }


}
