/*
 * Builds multipart form requests for the management app's server calls and returns the RxJava
 * Observables produced by the ManageApi interface that the base client resolves. A lazily created
 * shared instance bound to ApiConfig.baseUrl serves most callers, while the public constructor
 * allows a client for any other base URL. Most methods copy their arguments into form fields,
 * leave out optional filters when they are empty, add some fixed values, and hand the body to
 * exactly one ManageApi method. A few calls send no body, and getConfig passes a parameter map
 * from ParamUtils instead of a form. The methods only build and return the Observable, and
 * subscribing is left to the caller.
 */
package com.draroza.app_manage.api;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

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
import com.draroza.lib_apublic.config.api.ApiConfig;
import com.draroza.lib_apublic.data.model.AppVersionBean;
import com.draroza.lib_apublic.util.ParamUtils;
import com.draroza.lib_apublic.util.StringUtils;
import rx.Observable;

import java.io.File;
import java.util.HashMap;

/**
 * Each request method starts a fresh builder and applies MultipartBody.FORM before any field. Key strings are
 * sent exactly as written and differ in case between methods.
 */
public class ManageApiClient extends BaseApiClient<ManageApi, ManageApiClient> {

    /**
     * volatile makes a thread that reads a non-null reference see the instance fully constructed,
     * which the unlocked first check in getInstance depends on.
     */
    private static volatile ManageApiClient instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building a client.
     */
    public static ManageApiClient getInstance() {
        if (instance == null) {
            synchronized (ManageApiClient.class) {
                if (instance == null) {
                    // The shared instance always uses ApiConfig.baseUrl. Clients built through
                    // the public constructor are separate and are never this instance.
                    instance = new ManageApiClient(ApiConfig.baseUrl);
                }
            }
        }
        return instance;
    }

    public ManageApiClient(String baseUrl) {
        super(baseUrl);
    }

    /**
     * Tells the base client which interface to create, so every getApi() call below returns a
     * ManageApi.
     */
    @Override
    protected Class<ManageApi> getApiClass() {
        return ManageApi.class;
    }

    /**
     * Sends no body; the call takes no parameters at all.
     */
    public Observable<ManageStatisticsBean> getStatistics(){
        return getApi().getCarHomePageStatistics();
    }

    /**
     * All three fields are always sent, so lat and lng must be non-null strings even when no
     * position is known.
     */
    public Observable<ManageCarInfoBean> getCarInfo(String id,String lat,String lng){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("id",id);
        builder.addFormDataPart("lat",lat);
        builder.addFormDataPart("lng",lng);
        return getApi().selectCar(builder.build());
    }

    /**
     * Unlike getApplyCarList, isshowapp is always sent here, and an empty value does not switch to
     * another endpoint.
     */
    public Observable<ManageCarInfoListBean> getCarInfoList(String current, String pageSize, String isshowapp){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("current", current);
        builder.addFormDataPart("pageSize", pageSize);
        builder.addFormDataPart("isshowapp", isshowapp);

        return getApi().getCarInfoPage(builder.build());
    }

    public Observable<ManageRepairOrderBean> getRepairOrder(String id){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("id", id);
        return getApi().getRepairOrder(builder.build());
    }

    public Observable<ManageRepairInfoBean> getRepairInfo(String id){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("id", id);
        return getApi().getVehicleRepairById(builder.build());
    }

    public Observable<ManageOrderInfoBean> getOrderInfo(String id){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("id", id);
        return getApi().getOrderInfo(builder.build());
    }

    public Observable<ManageOrderCostInfoBean> getOrderCostInfo(String orderId){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("orderId", orderId);
        return getApi().getOrderCostInfo(builder.build());
    }

    /**
     * Cancelling is done through updateApplyUserVehicle with only the id in the body.
     */
    public Observable<BaseResponse> cancelUseCarApply(String id){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("id", id);
        return getApi().updateApplyUserVehicle(builder.build());
    }

    /**
     * Empty driverStatus or mobile leaves that field out, so the server gets no filter rather than
     * an empty one; for example ("1", "20", "", "") sends only current and pageSize.
     */
    public Observable<ManageUserInfoListBean> getUserInfoList(String current, String pageSize, String driverStatus, String mobile){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("current", current);
        builder.addFormDataPart("pageSize", pageSize);
        if(!StringUtils.isEmpty(driverStatus)){
            builder.addFormDataPart("driverStatus", driverStatus);
        }
        if(!StringUtils.isEmpty(mobile)){
            builder.addFormDataPart("mobile", mobile);
        }

        return getApi().getUserInfoList(builder.build());
    }

    /**
     * Builds the same body as assignVehicle, with the lowercase key vehicleid and an optional
     * oldOrderId, but posts it to replaceVehicles instead of bindVehicleToOrder.
     */
    public Observable<BaseResponse> changeVehicleOrder(String id, String vehicleId, String oldOrderId){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("id", id);
        builder.addFormDataPart("vehicleid", vehicleId);
        if(!StringUtils.isEmpty(oldOrderId)){
            builder.addFormDataPart("oldOrderId", oldOrderId);
        }
        return getApi().replaceVehicles(builder.build());
    }

    /**
     * Paging fields are always sent; status and id are filters added only when non-empty.
     */
    public Observable<ManageRepairListBean> getRepairList(String current, String pageSize, String status, String id){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("current", current);
        builder.addFormDataPart("pageSize", pageSize);
        if(!StringUtils.isEmpty(status)){
            builder.addFormDataPart("status", status);
        }
        if(!StringUtils.isEmpty(id)){
            builder.addFormDataPart("id", id);
        }
        return getApi().getVehicleRepairList(builder.build());
    }

    /**
     * Sends no body; the user list comes from getUserHierarchyIds.
     */
    public Observable<ManageApplyUserBean> getApplyUserInfo(){
        return getApi().getUserHierarchyIds();
    }

    /**
     * The argument selects the endpoint: an empty isshowapp calls getBranchAllVehicles with no
     * body, otherwise the query variant receives isshowapp as its only field.
     */
    public Observable<ManageApplyCarBean> getApplyCarList(String isshowapp){
        if(!StringUtils.isEmpty(isshowapp)){
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("isshowapp", isshowapp);
            return getApi().getBranchAllVehicleWithQuery(builder.build());
        }
        return getApi().getBranchAllVehicles();
    }

    public Observable<ManageUserInfoBean> getUserInfo(String id){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("id", id);
        return getApi().getCustomerAllInfo(builder.build());
    }

    /**
     * Same body shape as startTask, but sent to completeOrderTask instead of collectOrderTask.
     */
    public Observable<BaseResponse> finishTask(String taskId){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("taskId", taskId);
        return getApi().completeOrderTask(builder.build());
    }

    /**
     * oldOrderId is optional; when it is empty only id and vehicleid reach bindVehicleToOrder.
     */
    public Observable<BaseResponse> assignVehicle(String id,String vehicleId, String oldOrderId){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("id", id);
        builder.addFormDataPart("vehicleid", vehicleId);
        if(!StringUtils.isEmpty(oldOrderId)){
            builder.addFormDataPart("oldOrderId", oldOrderId);
        }
        return getApi().bindVehicleToOrder(builder.build());
    }

    /**
     * All four fields are always added; no argument is treated as optional.
     */
    public Observable<BaseResponse> updateLockState(String id, String ifLock, String orderNo, String phone){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("id", id);
        builder.addFormDataPart("ifLock", ifLock);
        builder.addFormDataPart("orderNo", orderNo);
        builder.addFormDataPart("phone", phone);
        return getApi().updateOrderState(builder.build());
    }

    /**
     * Same pattern as getUserInfoList: orderStatus and phone filter only when non-empty.
     */
    public Observable<ManageOrderInfoListBean> getOrderList(String current, String pageSize, String orderStatus, String phone){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("current", current);
        builder.addFormDataPart("pageSize", pageSize);
        if(!StringUtils.isEmpty(orderStatus)){
            builder.addFormDataPart("orderStatus", orderStatus);
        }
        if(!StringUtils.isEmpty(phone)){
            builder.addFormDataPart("phone", phone);
        }
        return getApi().getOrderList(builder.build());
    }

    /**
     * orderId, orderNo and details are optional, while vehicleId, planOnlineTime, imgUrl and
     * vehicleUrl are always added. When details is present it is sent twice, under details and
     * under remark, and repairAmount is always the fixed string "0".
     */
    public Observable<BaseResponse> saveRepairOrder(String orderId, String orderNo, String vehicleId, String details, String planOnlineTime, String imgUrl, String vehicleUrl){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if(!StringUtils.isEmpty(orderId)) {
            builder.addFormDataPart("orderId", orderId);
        }
        if(!StringUtils.isEmpty(orderNo)) {
            builder.addFormDataPart("orderNo", orderNo);
        }

        builder.addFormDataPart("vehicleId", vehicleId);
        if(!StringUtils.isEmpty(details)) {
            builder.addFormDataPart("details", details);
            builder.addFormDataPart("remark", details);
        }
        builder.addFormDataPart("planOnlineTime", planOnlineTime);

        builder.addFormDataPart("imgUrl", imgUrl);
        builder.addFormDataPart("vehicleUrl", vehicleUrl);
        builder.addFormDataPart("repairAmount", "0");
        return getApi().saveVehicleRepair(builder.build());
    }

    /**
     * Every field is sent as given, including remark, which this method never skips.
     */
    public Observable<BaseResponse> updateVehicleInfo(String vehicleId, String plateNumber, String remark, String vehicleOnline){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("vehicleId", vehicleId);
        builder.addFormDataPart("plateNumber", plateNumber);
        builder.addFormDataPart("remark", remark);
        builder.addFormDataPart("vehicleOnline", vehicleOnline);
        return getApi().saveVehicleOnline(builder.build());
    }

    /**
     * Both fields always go to sendCommand; ac is passed through unchanged.
     */
    public Observable<BaseResponse> sendCommand(String deviceId, String ac){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("deviceId", deviceId);
        builder.addFormDataPart("ac", ac);
        return getApi().sendCommand(builder.build());
    }

    /**
     * audit is added before customerId; parts appear in the body in the order they are added.
     */
    public Observable<BaseResponse> auditCustomer(String customerId, String audit){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("audit",audit);
        builder.addFormDataPart("customerId",customerId);
        return getApi().auditDriver(builder.build());
    }

    /**
     * Sends one file part named photos with the file's own name. The content type is always
     * declared image/png whatever the file holds, and OkHttp reads the file when the body is
     * written, so it must still exist when the request runs.
     */
    public Observable<ManageImgBean> uploadImage(File file){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("photos", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        return getApi().uploadRepairPic(builder.build());
    }

    /**
     * Starts a task by its id through collectOrderTask; finishTask sends the same field to
     * completeOrderTask.
     */
    public Observable<BaseResponse> startTask(String taskId){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("taskId", taskId);
        return getApi().collectOrderTask(builder.build());
    }

    /**
     * Uses "".equals instead of StringUtils.isEmpty, so only an exact empty string drops
     * isAllowOrder or driverStatus. id is always added, as the last part.
     */
    public Observable<BaseResponse> updateCustomer(String id, String isAllowOrder, String driverStatus){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if(!"".equals(isAllowOrder)){
            builder.addFormDataPart("isAllowOrder",isAllowOrder);
        }
        if(!"".equals(driverStatus)){
            builder.addFormDataPart("driverStatus",driverStatus);
        }
        builder.addFormDataPart("id",id);
        return getApi().updateCustomer(builder.build());
    }

    /**
     * The only call without a multipart form: an empty map is passed through
     * ParamUtils.buildParams and the result goes to getRedisConfig.
     */
    public Observable<ConfigBean> getConfig(){
        return getApi().getRedisConfig(ParamUtils.buildParams(new HashMap<>()));
    }

    /**
     * Only orderNo is placed in the body.
     */
    public Observable<ManageViolationOrderBean> getViolationOrder(String id, String orderNo){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("orderNo", orderNo);
        return getApi().getWebFirstOrder(builder.build());
    }

    /**
     * id is always sent; the other four fields are added only when non-null and non-empty, and the
     * two state keys are lowercase (acceptedstate, processingstate).
     */
    public Observable<BaseResponse> updateViolationState(String id, String acceptedState, String processingState, String type, String orderId ){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("id", id);
        if (acceptedState!=null && !"".equals(acceptedState)){
            builder.addFormDataPart("acceptedstate", acceptedState);
        }
        if (processingState!=null && !"".equals(processingState)){
            builder.addFormDataPart("processingstate", processingState);
        }
        if (type!=null && !"".equals(type)){
            builder.addFormDataPart("type", type);
        }
        if (orderId!=null && !"".equals(orderId)) {
            builder.addFormDataPart("orderId", orderId);
        }
        return getApi().updateViolationState(builder.build());
    }

    public Observable<BaseResponse> confirmApply(String orderId, String mobile){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("orderId", orderId);
        builder.addFormDataPart("mobile", mobile);
        return getApi().confirmApply(builder.build());
    }

    /**
     * type and editionType are fixed at "2" and "1"; only versionCode comes from the caller.
     */
    public Observable<AppVersionBean> getVersion(String versionCode){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("type","2");
        builder.addFormDataPart("editionType","1");
        builder.addFormDataPart("versionCode",versionCode);
        return getApi().getAppAdministration(builder.build());
    }

    /**
     * 申请用车单列表
     */
    public Observable<ManageApplyCarOrderListBean> getApplyCarOrderList(String current, String pageSize, String orderType, String orderStatus){
        // All four fields are always sent, with orderType and orderStatus under the lowercase keys
        // ordertype and orderstatus.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("current", current);
        builder.addFormDataPart("pageSize", pageSize);
        builder.addFormDataPart("ordertype", orderType);
        builder.addFormDataPart("orderstatus", orderStatus);

        return getApi().getApplyCarOrderList(builder.build());
    }

    /**
     * 保存回收单
     */
    public Observable<BaseResponse> createRecoveryOrder(String customerId, String vehicleId, String vehicleModelID, String orderRemark, String orderStatus, String flightNumber, String takeLat, String takeLng){
        // recoveryCarAddress is fixed text and ordertype is fixed at "14". vehicleModelID,
        // orderRemark and flightnumber are added only when non-empty, and the remaining fields are
        // always sent. Keys mix camelCase and lowercase exactly as written, and the body goes to
        // applyUserVehicle.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("recoveryCarAddress", "接送客户用车");
        builder.addFormDataPart("customerid", customerId);
        builder.addFormDataPart("vehicleid", vehicleId);
        if(!StringUtils.isEmpty(vehicleModelID)){
            builder.addFormDataPart("vehicleModelID", vehicleModelID);
        }
        if(!StringUtils.isEmpty(orderRemark)){
            builder.addFormDataPart("orderRemark", orderRemark);
        }
        builder.addFormDataPart("orderstatus", orderStatus);
        builder.addFormDataPart("ordertype", "14");
        if(!StringUtils.isEmpty(flightNumber)){
            builder.addFormDataPart("flightnumber", flightNumber);
        }
        builder.addFormDataPart("takeLat", takeLat);
        builder.addFormDataPart("takeLng", takeLng);

        return getApi().applyUserVehicle(builder.build());
    }

    /**
     * 缴纳电费
     */
    public Observable<BaseResponse> payElectricityFee(String orderId, String electricityFee){
        // Both fields always go to changePrice; electricityFee is passed as a string, unchanged.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("orderId", orderId);
        builder.addFormDataPart("electricityFee", electricityFee);
        return getApi().changePrice(builder.build());
    }

    /**
     * 任务记录
     */
    public Observable<ManageOrderTaskListBean> getOrderTaskList(String current, String pageSize, String type){
        // type is dropped when null or empty, so the list is then requested without a type filter.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("current", current);
        builder.addFormDataPart("pageSize", pageSize);
        if (type!=null && !"".equals(type)) {
            builder.addFormDataPart("type", type);
        }

        return getApi().getOrderTaskList(builder.build());
    }

    /**
     * 绑定标签
     */
    public Observable<BaseResponse> bindSnCode(String snCode, String type){
        // Both fields are always sent, and the body goes to recordCustomerOperation.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("snCode", snCode);
        builder.addFormDataPart("type", type);

        return getApi().recordCustomerOperation(builder.build());
    }

    /**
     * 违章任务列表
     */
    public Observable<ManageViolationListBean> getViolationList(String current, String pageSize, String acceptedState, String processingState, String type){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("current", current);
        builder.addFormDataPart("pageSize", pageSize);
        // Same rule as updateViolationState: empty or null filters are left out, and the keys are
        // lowercase.
        if (acceptedState!=null && !"".equals(acceptedState)){
            builder.addFormDataPart("acceptedstate", acceptedState);
        }
        if (processingState!=null && !"".equals(processingState)){
            builder.addFormDataPart("processingstate", processingState);
        }
        if (type!=null && !"".equals(type)){
            builder.addFormDataPart("type", type);
        }

        return getApi().getViolationList(builder.build());
    }
}
