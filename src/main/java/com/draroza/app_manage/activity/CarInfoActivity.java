/*
 * Shows one vehicle's details, passed in as a serializable intent extra, and lets the user control
 * the vehicle or open its linked order. initData creates the MapView and the AMap instance, then
 * loadData binds the views, reads the vehicle and calls bindCarInfo, which fills the text views,
 * places a single marker and asks ReverseGeocoder for city and address. bindCarInfo uses map when
 * coordinates are valid, so it relies on initData having run first. Clicks route to the presenter
 * for device commands and order loading, and openOrderInfo launches the order detail screen. The
 * MapView's lifecycle is forwarded from the activity's own callbacks.
 */
package com.draroza.app_manage.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.draroza.app_manage.R;
import com.draroza.app_manage.net.entity.ManageCarInfoBean;
import com.draroza.app_manage.net.entity.ManageOrderInfoBean;
import com.draroza.app_manage.presenter.CarInfoPresenter;
import com.draroza.lib_apublic.base.BaseActivity;
import com.draroza.lib_apublic.util.MapUtils;
import com.draroza.lib_apublic.util.ReverseGeocoder;
import com.draroza.lib_apublic.util.StringUtils;

public class CarInfoActivity extends BaseActivity<CarInfoActivity, CarInfoPresenter> implements View.OnClickListener {
    private MapView mapView;
    private AMap map;
    private LinearLayout relationOrderLayout;
    private TextView orderNoText, orderStatusText, carNameText, carColorText, carStatesText, mileageText, carStateText,
            electricityText, distanceText, plateText, cityText, addressText;
    /**
     * Kept so each bindCarInfo call removes the previous marker and the map never shows more than
     * one vehicle position.
     */
    private Marker carMarker;
    /**
     * Null when the intent carried no vehicle extra; every method that reads it checks for null
     * first.
     */
    private ManageCarInfoBean.DataBean.TLycxVehicleBean vehicleBean;

    /**
     * 发送车辆控制指令。
     *
     * @param command 控制指令
     */
    private void sendControlCommand(String command) {
        String deviceId = null;
        if (vehicleBean != null) {
            //从车辆信息内获取设备ID
            deviceId = vehicleBean.getDeviceID();

            // A command goes out only when both the vehicle and a non-empty device ID exist; the
            // return skips the failure toast, which covers both a missing vehicle and a missing
            // ID.
            if (!StringUtils.isEmpty(deviceId)) {
                presenter.sendCommand(deviceId, command);
                return;
            }
        }
        showToast("获取车辆信息失败");
    }

    private void bindCarInfo() {
        // With no vehicle nothing is bound, so every view keeps its layout default and no marker
        // is placed.
        if (vehicleBean != null) {
            //车辆关联的工单号
            String outTradeNo = vehicleBean.getOutTradeNo();
            //判断订单号是否为空
            if (StringUtils.isEmpty(outTradeNo)) {
                //隐藏跳转至车辆关联工单页面
                relationOrderLayout.setVisibility(View.GONE);
            } else {
                // The linked-order row is shown and clickable only when an order number exists;
                // otherwise it is removed from layout entirely.
                relationOrderLayout.setVisibility(View.VISIBLE);
                orderNoText.setText(outTradeNo);
            }
            //车辆名称
            carNameText.setText(vehicleBean.getCarName());
            //车辆颜色
            carColorText.setText(vehicleBean.getCarColor());
            //车辆状态
            switch (vehicleBean.getIsshowapp()) {
                // Values other than 1 and 2 match no case and leave the status text at its
                // previous value.
                case 1://已启用
                    carStatesText.setText("已启用");
                    break;
                case 2://未启用
                    carStatesText.setText("未启用");
                    break;
            }
            //车辆里程
            mileageText.setText(vehicleBean.getBatteryLift());
            //车辆锁定状态
            switch (vehicleBean.getOrderStatus()) {
                // Only status 20 counts as unlocked; every other value, including 0, is shown as
                // locked.
                case 20:
                    carStateText.setText("未锁定");
                    break;
                default:
                    carStateText.setText("已锁定");
            }
            //车辆电量
            electricityText.setText(String.valueOf(vehicleBean.getCurrentEle() * 100));
            //车辆续航
            distanceText.setText(String.valueOf(vehicleBean.getDis()));
            //车辆车牌号
            plateText.setText(vehicleBean.getPlateNumber());
            //车辆关联的工单状态
            if (!StringUtils.isEmpty(vehicleBean.getNowOrderStatus())) {
                // The status is a string code; a null or empty code skips the switch and keeps the
                // old text. Several codes share one label, for example 50, 36, 38 and 60 all show
                // the returned label, and any unlisted code falls to the idle label.
                switch (vehicleBean.getNowOrderStatus()) {
                    case "30":
                        orderStatusText.setText("待支付");
                        break;
                    case "31":
                        orderStatusText.setText("已支付");
                        break;
                    case "32":
                        orderStatusText.setText("待整备");
                        break;
                    case "61":
                    case "62":
                        orderStatusText.setText("整备退费");
                        break;
                    case "34":
                        orderStatusText.setText("已整备");
                        break;
                    case "40":
                        orderStatusText.setText("已取消");
                        break;
                    case "50":
                    case "36":
                    case "38":
                    case "60":
                        orderStatusText.setText("已还车");
                        break;
                    case "33":
                    case "35":
                    case "39":
                    {
                        orderStatusText.setText("使用中");
                        break;
                    }
                    default:
                    {
                        orderStatusText.setText("空闲");
                        break;
                    }
                }
            }
            //车辆地点
            double lat = StringUtils.toDouble(vehicleBean.getVehicleLat());
            // Both coordinates must be strictly positive, so a zero or negative latitude or
            // longitude skips the marker, camera move and address lookup together.
            double lon = StringUtils.toDouble(vehicleBean.getVehicleLng());
            //判断经纬度是否有效
            if (lat > 0 && lon > 0) {
                // Removing the old marker first keeps one marker on the map when this method runs
                // again.
                if (carMarker != null) {
                    //删除原有的标记
                    carMarker.remove();
                }
                //设置标记
                BitmapDescriptor descriptor =
                        BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                .decodeResource(CarInfoActivity.this
                                                .getResources(),
                                        R.mipmap.iv_rentcar_carlogo));
                // map must already be set by initMap, otherwise this call would throw.
                carMarker = map.addMarker(new MarkerOptions()
                        .position(new LatLng(lat, lon))
                        .icon(descriptor));
                //移动地图
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 15f));
                // The callback writes city and address into their text views; when it fires is
                // decided by ReverseGeocoder, so those views may stay empty until it returns.
                ReverseGeocoder.reverseGeocode(lat, lon,
                        new ReverseGeocoder.AddressCallback() {
                    @Override
                    public void onAddressResolved(String city, String address) {
                        //返回地址
                        cityText.setText(city);
                        addressText.setText(address);
                    }
                        });
            }
        }
    }

    private void initMap() {
        // The null guard makes initMap safe to call more than once; setup runs only the first
        // time, turning off the location button and zoom controls.
        if (map == null) {
            //初始化地图
            this.map = mapView.getMap();
            MapUtils.initMapDefaults(this, map);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.getUiSettings().setZoomControlsEnabled(false);
            map.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carinfo;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_enableCar) {//启用车辆
            Bundle bundle = new Bundle();
            // The bean goes out under the same key this activity reads in loadData, so the enable
            // screen receives the same vehicle.
            bundle.putSerializable("ManageCarInfoBean.DataBean.TLycxVehicleBean", vehicleBean);
            launchActivity(ManageCarEnableActivity.class, bundle);
        } else if (v.getId() == R.id.ll_relation_order) {//点击车辆关联的工单
            //打开工单详情
            if (vehicleBean != null) {
                // An empty order ID does nothing; loading goes through the presenter, and
                // openOrderInfo is the public entry that opens the detail screen.
                String orderId = vehicleBean.getOrderId();
                if (!StringUtils.isEmpty(orderId)) {
                    //打开订单
                    presenter.loadOrderInfo(orderId);
                }
            }
        } else if (v.getId() == R.id.ll_mingdi) {//鸣笛
            // Each control button passes a fixed command string through sendControlCommand, which
            // performs the device ID checks.
            sendControlCommand("5");
        } else if (v.getId() == R.id.ll_kaisuo) {//开锁
            sendControlCommand("3");
        } else if (v.getId() == R.id.ll_suomen) {//锁门
            sendControlCommand("1");
        } else if (v.getId() == R.id.tv_carRepair) {//车辆维修
            launchActivity(RepairInfoActivity.class);
        } else if (v.getId() == R.id.tv_carViolation) {//车辆违章

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        super.loadData();
        relationOrderLayout = findViewById(R.id.ll_relation_order);
        //订单号
        orderNoText = findViewById(R.id.tv_oderNo);
        //订单状态
        orderStatusText = findViewById(R.id.tv_orderStatus);
        //车辆名称
        carNameText = findViewById(R.id.tv_carName);
        //车辆颜色
        carColorText = findViewById(R.id.tv_carColor);
        //车辆状态
        carStatesText = findViewById(R.id.tv_carStates);
        //车辆里程
        mileageText = findViewById(R.id.tv_carMileage);
        //车辆锁定状态
        carStateText = findViewById(R.id.tv_carState);
        //车辆电量
        electricityText = findViewById(R.id.tv_carElectricity);
        //车辆续航
        distanceText = findViewById(R.id.tv_carDistance);
        //车牌号
        plateText = findViewById(R.id.tv_carPlateNumber);
        //车辆所在城市
        cityText = findViewById(R.id.tv_carCity);
        //车辆所在位置
        addressText = findViewById(R.id.tv_carAddress);

        relationOrderLayout.setOnClickListener(this);

        // The extra key must match the one used by whoever starts this activity; a missing or
        // mismatched key leaves vehicleBean null.
        vehicleBean = (ManageCarInfoBean.DataBean.TLycxVehicleBean) getIntent().getSerializableExtra("ManageCarInfoBean.DataBean.TLycxVehicleBean");
        // Binding happens before the control and repair listeners are attached, so the vehicle is
        // in place before any of those buttons can send commands.
        bindCarInfo();
        findViewById(R.id.ll_mingdi).setOnClickListener(this);
        findViewById(R.id.ll_kaisuo).setOnClickListener(this);
        findViewById(R.id.ll_suomen).setOnClickListener(this);
        findViewById(R.id.tv_carRepair).setOnClickListener(this);
        findViewById(R.id.tv_carViolation).setOnClickListener(this);
        findViewById(R.id.ll_enableCar).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mapView = findViewById(R.id.mapview);
        // The MapView needs onCreate with the saved state before getMap is used in initMap, so
        // these three lines must stay in this order.
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback below forwards to the MapView after the activity's own handling,
        // which the map needs to resume, pause, save state and release resources.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected CarInfoPresenter createPresenter() {
        return new CarInfoPresenter();
    }

    /**
     * Wraps the loaded order in a bundle under a fixed key and starts the order detail screen.
     */
    public void openOrderInfo(ManageOrderInfoBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ManageOrderInfoBean.DataBean", dataBean);
        launchActivity(OrderInfoActivity.class, bundle);
    }
}
