package com.draroza.app_manage.api;

import c.b0;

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
import com.draroza.lib_apublic.net.entity.AppVersionBean;

import e.x.i;
import e.x.l;

import f.c_2;

public interface ManageApi {

	/**
	 * 调价
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/WEB/backstageOrder/app/changePrice")
	c_2<BaseResponse> changePrice(@e.x.a_2 b0 body);

	/**
	 * 车辆上下线
	 */
	@i("urlname:appinforent")
	@l("/lycxocs/saveVehicleOnline")
	c_2<BaseResponse> saveVehicleOnline(@e.x.a_2 b0 body);

	/**
	 * 申请用车列表
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/applyVehicleOrderList")
	c_2<ManageApplyCarOrderListBean> getApplyCarOrderList(@e.x.a_2 b0 body);

	/**
	 * 获取附加费用
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/app/orderExtraChargesByOrderId")
	c_2<ManageOrderCostInfoBean> getOrderCostInfo(@e.x.a_2 b0 body);

	/**
	 * 完成订单任务
	 *
	 * @param body 完成订单任务
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/web/orderTask/completeTask")
	c_2<BaseResponse> completeOrderTask(@e.x.a_2 b0 body);

	/**
	 * 获取APP版本信息
	 *
	 * @param body 获取APP版本信息
	 */
	@i("urlname:appinfologin")
	@l("/lycxoms/AppAdministrationAppController/getAppAdministrationbyId")
	c_2<AppVersionBean> getAppAdministration(@e.x.a_2 b0 body);

	/**
	 * 获取客户全部信息
	 *
	 * @param body 获取客户全部信息
	 */
	@i("urlname:appinforent")
	@l("/lycxcrm/customer/getCustomerAllInfo")
	c_2<ManageUserInfoBean> getCustomerAllInfo(@e.x.a_2 b0 body);

	/**
	 * 获取用户等级
	 */
	@i("urlname:appinforent")
	@l("/lycxocs/saUserHierarchyIdsList")
	c_2<ManageApplyUserBean> getUserHierarchyIds();

	/**
	 * 创建维保
	 *
	 * @param body 创建维保
	 */
	@i("urlname:appinforent")
	@l("/lycxocs/web/vehicle/repair/app/saveVehicleRepairByVehicle")
	c_2<BaseResponse> saveVehicleRepair(@e.x.a_2 b0 body);

	/**
	 * 获取违章订单详情
	 *
	 * @param body 获取违章订单详情
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/app/getwebFirst")
	c_2<ManageViolationOrderBean> getWebFirstOrder(@e.x.a_2 b0 body);

	/**
	 * 替换车辆
	 *
	 * @param body 替换车辆
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/replaceVehicles")
	c_2<BaseResponse> replaceVehicles(@e.x.a_2 b0 body);

	/**
	 * 更新订单状态
	 *
	 * @param body 更新订单状态
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/WEB/backstageOrder/updateOrderState")
	c_2<BaseResponse> updateOrderState(@e.x.a_2 b0 body);

	/**
	 * 车辆分页列表
	 *
	 * @param body 车辆分页列表
	 */
	@i("urlname:appinforent")
	@l("/lycxocs/vehicle/selectLikePageByExample")
	c_2<ManageCarInfoListBean> getCarInfoPage(@e.x.a_2 b0 body);

	/**
	 * 申请用车
	 *
	 * @param body 申请用车
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/applyUserVehicle")
	c_2<BaseResponse> applyUserVehicle(@e.x.a_2 b0 body);

	/**
	 * 司机审核
	 *
	 * @param body 司机审核
	 */
	@i("urlname:appinforent")
	@l("/lycxcrm/web/customer/vehicle/driverAudit")
	c_2<BaseResponse> auditDriver(@e.x.a_2 b0 body);

	/**
	 * 获取车辆管理主页统计
	 */
	@i("urlname:appinforent")
	@l("/lycxocs/carHomePage")
	c_2<ManageStatisticsBean> getCarHomePageStatistics();

	/**
	 * 订单任务列表
	 *
	 * @param body 订单任务列表
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/web/orderTask/getList")
	c_2<ManageOrderTaskListBean> getOrderTaskList(@e.x.a_2 b0 body);

	/**
	 * 维保列表
	 *
	 * @param body 维保列表
	 */
	@i("urlname:appinforent")
	@l("/lycxocs/web/vehicle/repair/getVehicleRepair")
	c_2<ManageRepairListBean> getVehicleRepairList(@e.x.a_2 b0 body);

	/**
	 * 记录APP的操作
	 *
	 * @param body 记录APP的操作
	 */
	@i("urlname:appinforent")
	@l("lycxocs/app/device/CustomerOperation")
	c_2<BaseResponse> recordCustomerOperation(@e.x.a_2 b0 body);

	/**
	 * 查询车辆信息
	 *
	 * @param body 查询车辆信息
	 */
	@i("urlname:appinforent")
	@l("/lycxocs/vehicle/select")
	c_2<ManageCarInfoBean> selectCar(@e.x.a_2 b0 body);

	/**
	 * 绑定车辆到订单
	 *
	 * @param body 绑定车辆到订单
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/WEB/backstageOrder/manualorderBindingVehicle")
	c_2<BaseResponse> bindVehicleToOrder(@e.x.a_2 b0 body);

	/**
	 * 领取订单任务
	 *
	 * @param body 领取订单任务
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/web/orderTask/collectTask")
	c_2<BaseResponse> collectOrderTask(@e.x.a_2 b0 body);

	/**
	 * 获取配置
	 *
	 * @param body 获取配置
	 */
	@i("urlname:appinforent")
	@l("/api/config/redisConfiguration")
	c_2<ConfigBean> getRedisConfig(@e.x.a_2 b0 body);

	/**
	 * 更新违章状态
	 *
	 * @param body 更新违章状态
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/Violation/updateVioState")
	c_2<BaseResponse> updateViolationState(@e.x.a_2 b0 body);

	/**
	 * 更新申请信息
	 *
	 * @param body 更新申请信息
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/updateApplyUserVehicle")
	c_2<BaseResponse> updateApplyUserVehicle(@e.x.a_2 b0 body);

	/**
	 * 修改人员信息
	 *
	 * @param body 修改人员信息
	 */
	@i("urlname:appinforent")
	@l("/lycxcrm/customer/updateCustomer")
	c_2<BaseResponse> updateCustomer(@e.x.a_2 b0 body);

	/**
	 * 人员列表
	 *
	 * @param body 人员列表
	 */
	@i("urlname:appinforent")
	@l("/lycxcrm/customer/getList")
	c_2<ManageUserInfoListBean> getUserInfoList(@e.x.a_2 b0 body);

	/**
	 * 上传维保图片
	 *
	 * @param body 上传维保图片
	 */
	@i("urlname:appinforent")
	@l("/lycxocs/web/vehicle/repair/uploadVehicleRepairPic")
	c_2<ManageImgBean> uploadRepairPic(@e.x.a_2 b0 body);

	/**
	 * 维保详情
	 *
	 * @param body 维保详情
	 */
	@i("urlname:appinforent")
	@l("/lycxocs/web/vehicle/repair/getVehicleRepairById")
	c_2<ManageRepairInfoBean> getVehicleRepairById(@e.x.a_2 b0 body);

	/**
	 * 维保订单
	 *
	 * @param body 维保订单
	 */
	@i("urlname:appinforent")
	@l("/lycxocs/web/vehicle/repair/getVehicleOrder")
	c_2<ManageRepairOrderBean> getRepairOrder(@e.x.a_2 b0 body);

	/**
	 * 获取网点全部车辆
	 *
	 * @param body 获取网点全部车辆
	 */
	@i("urlname:appinforent")
	@l("/lycxocs/vehicle/getBranchAllVehicle")
	c_2<ManageApplyCarBean> getBranchAllVehicleWithQuery(@e.x.a_2 b0 body);

	/**
	 * 确认申请
	 *
	 * @param body 确认申请
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/WEB/backstageOrder/confirmApply")
	c_2<BaseResponse> confirmApply(@e.x.a_2 b0 body);

	/**
	 * 获取网点全部车辆
	 */
	@i("urlname:appinforent")
	@l("/lycxocs/vehicle/getBranchAllVehicle")
	c_2<ManageApplyCarBean> getBranchAllVehicles();

	/**
	 * 订单详情
	 *
	 * @param body 订单详情
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/orderDetailByOrderIdForCarUser")
	c_2<ManageOrderInfoBean> getOrderInfo(@e.x.a_2 b0 body);

	/**
	 * 订单列表
	 *
	 * @param body 订单列表
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/app/getOrderList")
	c_2<ManageOrderInfoListBean> getOrderList(@e.x.a_2 b0 body);

	/**
	 * 违章列表
	 *
	 * @param body 获取违章列表
	 */
	@i("urlname:appinforent")
	@l("/lycxoms/Violation/getViolationQueryList")
	c_2<ManageViolationListBean> getViolationList(@e.x.a_2 b0 body);
}
