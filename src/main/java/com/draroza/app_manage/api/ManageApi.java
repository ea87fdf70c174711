/*
 * Declares the Retrofit service for the management screens. Each method maps to one POST endpoint
 * and returns an RxJava 1 Observable. Actions such as price changes, task completion, audits or
 * vehicle commands return the shared BaseResponse, while lists and details return a typed bean.
 * The caller builds the RequestBody, so the fields each call sends are defined outside this
 * interface. Every method adds a urlname header: all use appinforent except the app version
 * lookup, which uses appinfologin. The presenters below call ManageApiClient wrappers that take
 * plain strings, not these methods directly.
 */
package com.draroza.app_manage.api;

import okhttp3.RequestBody;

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
import com.draroza.lib_apublic.base.BaseResponse;
import com.draroza.lib_apublic.data.model.AppVersionBean;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface ManageApi {

	/**
	 * 调价
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/WEB/backstageOrder/app/changePrice")
	Observable<BaseResponse> changePrice(@Body RequestBody body);

	/**
	 * 车辆上下线
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxocs/saveVehicleOnline")
	Observable<BaseResponse> saveVehicleOnline(@Body RequestBody body);

	/**
	 * 申请用车列表
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/applyVehicleOrderList")
	Observable<ManageApplyCarOrderListBean> getApplyCarOrderList(@Body RequestBody body);

	/**
	 * 获取附加费用
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/app/orderExtraChargesByOrderId")
	Observable<ManageOrderCostInfoBean> getOrderCostInfo(@Body RequestBody body);

	/**
	 * 完成订单任务
	 *
	 * @param body 完成订单任务
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/web/orderTask/completeTask")
	Observable<BaseResponse> completeOrderTask(@Body RequestBody body);

	/**
	 * 获取APP版本信息
	 *
	 * @param body 获取APP版本信息
	 */
	@Headers("urlname:appinfologin")
	@POST("/lycxoms/AppAdministrationAppController/getAppAdministrationbyId")
	Observable<AppVersionBean> getAppAdministration(@Body RequestBody body);

	/**
	 * 获取客户全部信息
	 *
	 * @param body 获取客户全部信息
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxcrm/customer/getCustomerAllInfo")
	Observable<ManageUserInfoBean> getCustomerAllInfo(@Body RequestBody body);

	/**
	 * 获取用户等级
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxocs/saUserHierarchyIdsList")
	Observable<ManageApplyUserBean> getUserHierarchyIds();

	/**
	 * 创建维保
	 *
	 * @param body 创建维保
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxocs/web/vehicle/repair/app/saveVehicleRepairByVehicle")
	Observable<BaseResponse> saveVehicleRepair(@Body RequestBody body);

	/**
	 * 获取违章订单详情
	 *
	 * @param body 获取违章订单详情
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/app/getwebFirst")
	Observable<ManageViolationOrderBean> getWebFirstOrder(@Body RequestBody body);

	/**
	 * 替换车辆
	 *
	 * @param body 替换车辆
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/replaceVehicles")
	Observable<BaseResponse> replaceVehicles(@Body RequestBody body);

	/**
	 * 更新订单状态
	 *
	 * @param body 更新订单状态
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/WEB/backstageOrder/updateOrderState")
	Observable<BaseResponse> updateOrderState(@Body RequestBody body);

	/**
	 * 车辆分页列表
	 *
	 * @param body 车辆分页列表
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxocs/vehicle/selectLikePageByExample")
	Observable<ManageCarInfoListBean> getCarInfoPage(@Body RequestBody body);

	/**
	 * 申请用车
	 *
	 * @param body 申请用车
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/applyUserVehicle")
	Observable<BaseResponse> applyUserVehicle(@Body RequestBody body);

	/**
	 * 司机审核
	 *
	 * @param body 司机审核
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxcrm/web/customer/vehicle/driverAudit")
	Observable<BaseResponse> auditDriver(@Body RequestBody body);

	/**
	 * 获取车辆管理主页统计
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxocs/carHomePage")
	Observable<ManageStatisticsBean> getCarHomePageStatistics();

	/**
	 * 订单任务列表
	 *
	 * @param body 订单任务列表
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/web/orderTask/getList")
	Observable<ManageOrderTaskListBean> getOrderTaskList(@Body RequestBody body);

	/**
	 * 维保列表
	 *
	 * @param body 维保列表
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxocs/web/vehicle/repair/getVehicleRepair")
	Observable<ManageRepairListBean> getVehicleRepairList(@Body RequestBody body);

	/**
	 * 记录APP的操作
	 *
	 * @param body 记录APP的操作
	 */
	@Headers("urlname:appinforent")
	@POST("lycxocs/app/device/CustomerOperation")
	Observable<BaseResponse> recordCustomerOperation(@Body RequestBody body);

	/**
	 * 查询车辆信息
	 *
	 * @param body 查询车辆信息
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxocs/vehicle/select")
	Observable<ManageCarInfoBean> selectCar(@Body RequestBody body);

	/**
	 * 车辆控制指令（鸣笛、开锁、锁门）
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxocs/vehicle/sendCommand")
	Observable<BaseResponse> sendCommand(@Body RequestBody body);

	/**
	 * 绑定车辆到订单
	 *
	 * @param body 绑定车辆到订单
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/WEB/backstageOrder/manualorderBindingVehicle")
	Observable<BaseResponse> bindVehicleToOrder(@Body RequestBody body);

	/**
	 * 领取订单任务
	 *
	 * @param body 领取订单任务
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/web/orderTask/collectTask")
	Observable<BaseResponse> collectOrderTask(@Body RequestBody body);

	/**
	 * 获取配置
	 *
	 * @param body 获取配置
	 */
	@Headers("urlname:appinforent")
	@POST("/api/config/redisConfiguration")
	Observable<ConfigBean> getRedisConfig(@Body RequestBody body);

	/**
	 * 更新违章状态
	 *
	 * @param body 更新违章状态
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/Violation/updateVioState")
	Observable<BaseResponse> updateViolationState(@Body RequestBody body);

	/**
	 * 更新申请信息
	 *
	 * @param body 更新申请信息
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/updateApplyUserVehicle")
	Observable<BaseResponse> updateApplyUserVehicle(@Body RequestBody body);

	/**
	 * 修改人员信息
	 *
	 * @param body 修改人员信息
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxcrm/customer/updateCustomer")
	Observable<BaseResponse> updateCustomer(@Body RequestBody body);

	/**
	 * 人员列表
	 *
	 * @param body 人员列表
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxcrm/customer/getList")
	Observable<ManageUserInfoListBean> getUserInfoList(@Body RequestBody body);

	/**
	 * 上传维保图片
	 *
	 * @param body 上传维保图片
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxocs/web/vehicle/repair/uploadVehicleRepairPic")
	Observable<ManageImgBean> uploadRepairPic(@Body RequestBody body);

	/**
	 * 维保详情
	 *
	 * @param body 维保详情
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxocs/web/vehicle/repair/getVehicleRepairById")
	Observable<ManageRepairInfoBean> getVehicleRepairById(@Body RequestBody body);

	/**
	 * 维保订单
	 *
	 * @param body 维保订单
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxocs/web/vehicle/repair/getVehicleOrder")
	Observable<ManageRepairOrderBean> getRepairOrder(@Body RequestBody body);

	/**
	 * 获取网点全部车辆
	 *
	 * @param body 获取网点全部车辆
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxocs/vehicle/getBranchAllVehicle")
	Observable<ManageApplyCarBean> getBranchAllVehicleWithQuery(@Body RequestBody body);

	/**
	 * 确认申请
	 *
	 * @param body 确认申请
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/WEB/backstageOrder/confirmApply")
	Observable<BaseResponse> confirmApply(@Body RequestBody body);

	/**
	 * 获取网点全部车辆
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxocs/vehicle/getBranchAllVehicle")
	Observable<ManageApplyCarBean> getBranchAllVehicles();

	/**
	 * 订单详情
	 *
	 * @param body 订单详情
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/orderDetailByOrderIdForCarUser")
	Observable<ManageOrderInfoBean> getOrderInfo(@Body RequestBody body);

	/**
	 * 订单列表
	 *
	 * @param body 订单列表
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/app/getOrderList")
	Observable<ManageOrderInfoListBean> getOrderList(@Body RequestBody body);

	/**
	 * 违章列表
	 *
	 * @param body 获取违章列表
	 */
	@Headers("urlname:appinforent")
	@POST("/lycxoms/Violation/getViolationQueryList")
	Observable<ManageViolationListBean> getViolationList(@Body RequestBody body);
}
