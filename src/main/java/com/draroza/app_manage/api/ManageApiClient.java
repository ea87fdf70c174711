package com.draroza.app_manage.api;

import c.b0;
import c.v;
import c.w;

import com.draroza.app_manage.net.entity.ConfigBean;
import com.draroza.app_manage.net.entity.ManageApplyCarBean;
import com.draroza.app_manage.net.entity.ManageApplyCarOrderListBean;
import com.draroza.app_manage.net.entity.ManageApplyUserBean;
import com.draroza.app_manage.net.entity.ManageCarInfoBean;
import com.draroza.app_manage.net.entity.ManageCarInfoListBean;
import com.draroza.app_manage.net.entity.ManageImgBean;
import com.draroza.app_manage.net.entity.ManageOrderCostInfoBean;
import com.draroza.app_manage.net.entity.ManageOrderInfoBean;
import com.draroza.app_manage.net.entity.ManageOrderInfoListBean;
import com.draroza.app_manage.net.entity.ManageOrderTaskListBean;
import com.draroza.app_manage.net.entity.ManageRepairInfoBean;
import com.draroza.app_manage.net.entity.ManageRepairListBean;
import com.draroza.app_manage.net.entity.ManageRepairOrderBean;
import com.draroza.app_manage.net.entity.ManageStatisticsBean;
import com.draroza.app_manage.net.entity.ManageUserInfoBean;
import com.draroza.app_manage.net.entity.ManageUserInfoListBean;
import com.draroza.app_manage.net.entity.ManageViolationListBean;
import com.draroza.app_manage.net.entity.ManageViolationOrderBean;
import com.draroza.lib_apublic.base.BaseApiClient;
import com.draroza.lib_apublic.base.BaseResponse;
import com.draroza.lib_apublic.config.net.ApiConfig;
import com.draroza.lib_apublic.update.bean.AppVersionBean;
import com.draroza.lib_apublic.util.ParamUtils;
import com.draroza.lib_apublic.util.StringUtils;
import f.c_2;

import java.io.File;
import java.util.HashMap;

/**
 * Each request method starts a fresh builder and applies w.f before any field. Key strings are
 * sent exactly as written and differ in case between methods.
 */
public class ManageApiClient extends BaseApiClient<ManageApi, ManageApiClient> {

    /**
     * volatile makes sure a thread that reads a non-null instance without the lock also sees it
     * fully constructed.
     */
    private static volatile ManageApiClient instance;

    public static ManageApiClient getInstance() {
        if (instance == null) {
            synchronized (ManageApiClient.class) {
                // This second check inside the lock stops two threads that both passed the first
                // check from building two clients.
                if (instance == null) {
                    // The shared instance always uses ApiConfig.BASE_URL. Clients built through
                    // the public constructor are separate and are never this instance.
                    instance = new ManageApiClient(ApiConfig.BASE_URL);
                }
            }
        }
        return instance;
    }

    public ManageApiClient(String baseUrl) {
        super(baseUrl);
    }

    @Override
    protected Class<ManageApi> getApiClass() {
        return ManageApi.class;
    }

    public c_2<ManageStatisticsBean> getStatistics(){
        return getApi().getStatistics();
    }

    public c_2<ManageCarInfoBean> uploadLocation(String id,String lat,String lng){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("id",id);
        builder.a("lat",lat);
        builder.a("lng",lng);
        return getApi().uploadLocation(builder.a());
    }

    public c_2<ManageCarInfoListBean> getCarInfoList(String current, String pageSize, String isshowapp){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("current", current);
        builder.a("pageSize", pageSize);
        // isshowapp is always passed here, even when empty. getApplyCarList instead switches
        // endpoints on it.
        builder.a("isshowapp", isshowapp);

        return getApi().getCarInfoList(builder.a());
    }

    public c_2<ManageRepairOrderBean> getRepairOrder(String id){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("id", id);
        return getApi().getRepairOrder(builder.a());
    }

    public c_2<ManageRepairInfoBean> getRepairInfo(String id){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("id", id);
        return getApi().getRepairInfo(builder.a());
    }

    public c_2<ManageOrderInfoBean> getOrderInfo(String id){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("id", id);
        return getApi().getOrderInfo(builder.a());
    }

    public c_2<ManageOrderCostInfoBean> getOrderCostInfo(String orderId){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("orderId", orderId);
        return getApi().getOrderCostInfo(builder.a());
    }

    public c_2<BaseResponse> cancelRepairTask(String id){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("id", id);
        return getApi().cancelRepairTask(builder.a());
    }

    public c_2<ManageUserInfoListBean> getUserInfoList(String current, String pageSize, String driverStatus, String mobile){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("current", current);
        builder.a("pageSize", pageSize);
        // Optional filters are left out when empty, so the request carries no such filter. current
        // and pageSize are always included.
        if(!StringUtils.isEmpty(driverStatus)){
            builder.a("driverStatus", driverStatus);
        }
        if(!StringUtils.isEmpty(mobile)){
            builder.a("mobile", mobile);
        }

        return getApi().getUserInfoList(builder.a());
    }

    public c_2<BaseResponse> changeVehicleOrder(String id, String vehicleId, String oldOrderId){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("id", id);
        // The key is lowercase "vehicleid" here and in assignVehicle, but "vehicleId" in
        // saveRepairOrder and updateVehicleInfo.
        builder.a("vehicleid", vehicleId);
        if(!StringUtils.isEmpty(oldOrderId)){
            builder.a("oldOrderId", oldOrderId);
        }
        return getApi().changeVehicleOrder(builder.a());
    }

    public c_2<ManageRepairListBean> getRepairList(String current, String pageSize, String status, String id){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("current", current);
        builder.a("pageSize", pageSize);
        if(!StringUtils.isEmpty(status)){
            builder.a("status", status);
        }
        if(!StringUtils.isEmpty(id)){
            builder.a("id", id);
        }
        return getApi().getRepairList(builder.a());
    }

    public c_2<ManageApplyUserBean> getApplyUserInfo(){
        return getApi().getApplyUserInfo();
    }

    public c_2<ManageApplyCarBean> getApplyCarList(String isshowapp){
        // With a non-empty isshowapp the filtered endpoint is used. Otherwise the call goes out
        // with no parameters at all.
        if(!StringUtils.isEmpty(isshowapp)){
            w.a_2 builder = new w.a_2();
            builder.a(w.f);
            builder.a("isshowapp", isshowapp);
            return getApi().getApplyCarListByShowApp(builder.a());
        }
        return getApi().getApplyCarList();
    }

    public c_2<ManageUserInfoBean> getUserInfo(String id){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("id", id);
        return getApi().getUserInfo(builder.a());
    }

    public c_2<BaseResponse> finishTask(String taskId){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("taskId", taskId);
        return getApi().finishTask(builder.a());
    }

    public c_2<BaseResponse> assignVehicle(String id,String vehicleId, String oldOrderId){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("id", id);
        builder.a("vehicleid", vehicleId);
        if(!StringUtils.isEmpty(oldOrderId)){
            builder.a("oldOrderId", oldOrderId);
        }
        return getApi().assignVehicle(builder.a());
    }

    public c_2<BaseResponse> updateLockState(String id, String ifLock, String orderNo, String phone){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("id", id);
        builder.a("ifLock", ifLock);
        builder.a("orderNo", orderNo);
        builder.a("phone", phone);
        return getApi().updateLockState(builder.a());
    }

    public c_2<ManageOrderInfoListBean> getOrderList(String current, String pageSize, String orderStatus, String phone){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("current", current);
        builder.a("pageSize", pageSize);
        if(!StringUtils.isEmpty(orderStatus)){
            builder.a("orderStatus", orderStatus);
        }
        if(!StringUtils.isEmpty(phone)){
            builder.a("phone", phone);
        }
        return getApi().getOrderList(builder.a());
    }

    public c_2<BaseResponse> saveRepairOrder(String orderId, String orderNo, String vehicleId, String details, String planOnlineTime, String imgUrl, String vehicleUrl){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        if(!StringUtils.isEmpty(orderId)) {
            builder.a("orderId", orderId);
        }
        if(!StringUtils.isEmpty(orderNo)) {
            builder.a("orderNo", orderNo);
        }

        // vehicleId, planOnlineTime, imgUrl and vehicleUrl are always passed, even when null or
        // empty.
        builder.a("vehicleId", vehicleId);
        if(!StringUtils.isEmpty(details)) {
            // The same details text is sent under both "details" and "remark". Both are omitted
            // when it is empty.
            builder.a("details", details);
            builder.a("remark", details);
        }
        builder.a("planOnlineTime", planOnlineTime);

        builder.a("imgUrl", imgUrl);
        builder.a("vehicleUrl", vehicleUrl);
        // repairAmount is always "0". Callers cannot set it.
        builder.a("repairAmount", "0");
        return getApi().saveRepairOrder(builder.a());
    }

    public c_2<BaseResponse> updateVehicleInfo(String vehicleId, String plateNumber, String remark, String vehicleOnline){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("vehicleId", vehicleId);
        builder.a("plateNumber", plateNumber);
        builder.a("remark", remark);
        builder.a("vehicleOnline", vehicleOnline);
        return getApi().updateVehicleInfo(builder.a());
    }

    public c_2<BaseResponse> auditCustomer(String customerId, String audit){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("audit",audit);
        builder.a("customerId",customerId);
        return getApi().auditCustomer(builder.a());
    }

    public c_2<ManageImgBean> uploadImage(File file){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        // A null file throws NullPointerException at getName(). The type string is always
        // "image/png", whatever the file's extension.
        builder.a("photos", file.getName(), b0.a(v.b("image/png"), file));
        return getApi().uploadImage(builder.a());
    }

    public c_2<BaseResponse> startTask(String taskId){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("taskId", taskId);
        return getApi().startTask(builder.a());
    }

    public c_2<BaseResponse> getDriverOrders(String id, String isAllowOrder, String driverStatus){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        // Only the exact empty string is skipped here. A null value is still passed on, unlike the
        // StringUtils.isEmpty checks elsewhere.
        if(!"".equals(isAllowOrder)){
            builder.a("isAllowOrder",isAllowOrder);
        }
        if(!"".equals(driverStatus)){
            builder.a("driverStatus",driverStatus);
        }
        builder.a("id",id);
        return getApi().getDriverOrders(builder.a());
    }

    public c_2<ConfigBean> getConfig(){
        return getApi().getConfig(ParamUtils.buildParams(new HashMap<>()));
    }

    public c_2<ManageViolationOrderBean> getViolationOrder(String id, String orderNo){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("orderNo", orderNo);
        return getApi().getViolationOrder(builder.a());
    }

    public c_2<BaseResponse> getTaskList(String id, String acceptedState, String processingState, String type, String orderId ){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("id", id);
        // Both null and empty are skipped. Keys are lowercase "acceptedstate" and
        // "processingstate" even though the parameters are camelCase.
        if (acceptedState!=null && !"".equals(acceptedState)){
            builder.a("acceptedstate", acceptedState);
        }
        if (processingState!=null && !"".equals(processingState)){
            builder.a("processingstate", processingState);
        }
        if (type!=null && !"".equals(type)){
            builder.a("type", type);
        }
        if (orderId!=null && !"".equals(orderId)) {
            builder.a("orderId", orderId);
        }
        return getApi().getTaskList(builder.a());
    }

    public c_2<BaseResponse> bindMobile(String orderId, String mobile){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("orderId", orderId);
        builder.a("mobile", mobile);
        return getApi().bindMobile(builder.a());
    }

    public c_2<AppVersionBean> getVersion(String versionCode){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        // type is fixed at "2" and editionType at "1". Only versionCode varies per call.
        builder.a("type","2");
        builder.a("editionType","1");
        builder.a("versionCode",versionCode);
        return getApi().getVersion(builder.a());
    }

    /**
     * 申请用车单列表
     */
    public c_2<ManageApplyCarOrderListBean> getApplyCarOrderList(String current, String pageSize, String orderType, String orderStatus){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("current", current);
        builder.a("pageSize", pageSize);
        // ordertype and orderstatus are always passed, even when empty, unlike the optional
        // filters in getOrderList.
        builder.a("ordertype", orderType);
        builder.a("orderstatus", orderStatus);

        return getApi().getApplyCarOrderList(builder.a());
    }

    /**
     * 保存回收单
     */
    public c_2<BaseResponse> createRecoveryOrder(String customerId, String vehicleId, String vehicleModelID, String orderRemark, String orderStatus, String flightNumber, String takeLat, String takeLng){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);

        // recoveryCarAddress is fixed text, and ordertype is fixed at "14" further down. Callers
        // cannot choose either.
        builder.a("recoveryCarAddress", "接送客户用车");
        builder.a("customerid", customerId);
        builder.a("vehicleid", vehicleId);
        if(!StringUtils.isEmpty(vehicleModelID)){
            builder.a("vehicleModelID", vehicleModelID);
        }
        if(!StringUtils.isEmpty(orderRemark)){
            builder.a("orderRemark", orderRemark);
        }
        builder.a("orderstatus", orderStatus);
        builder.a("ordertype", "14");
        if(!StringUtils.isEmpty(flightNumber)){
            builder.a("flightnumber", flightNumber);
        }
        // The pickup coordinates are always passed, even when null or empty.
        builder.a("takeLat", takeLat);
        builder.a("takeLng", takeLng);

        return getApi().createRecoveryOrder(builder.a());
    }

    /**
     * 缴纳电费
     */
    public c_2<BaseResponse> payElectricityFee(String orderId, String electricityFee){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("orderId", orderId);
        builder.a("electricityFee", electricityFee);
        return getApi().payElectricityFee(builder.a());
    }

    /**
     * 任务记录
     */
    public c_2<ManageOrderTaskListBean> getOrderTaskList(String current, String pageSize, String type){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("current", current);
        builder.a("pageSize", pageSize);
        // The type filter is optional. current and pageSize are always passed.
        if (type!=null && !"".equals(type)) {
            builder.a("type", type);
        }

        return getApi().getOrderTaskList(builder.a());
    }

    /**
     * 绑定标签
     */
    public c_2<BaseResponse> bindSnCode(String snCode, String type){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("snCode", snCode);
        builder.a("type", type);

        return getApi().bindSnCode(builder.a());
    }

    /**
     * 违章任务列表
     */
    public c_2<ManageViolationListBean> getViolationList(String current, String pageSize, String acceptedState, String processingState, String type){
        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("current", current);
        builder.a("pageSize", pageSize);
        // Same rule as getTaskList: empty or null filters are left out, and the keys are
        // lowercase.
        if (acceptedState!=null && !"".equals(acceptedState)){
            builder.a("acceptedstate", acceptedState);
        }
        if (processingState!=null && !"".equals(processingState)){
            builder.a("processingstate", processingState);
        }
        if (type!=null && !"".equals(type)){
            builder.a("type", type);
        }

        return getApi().getViolationList(builder.a());
    }
}
