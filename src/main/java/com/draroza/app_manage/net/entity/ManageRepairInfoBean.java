/*
 * Response holding one repair record. DataBean carries the record's id, the car's numeric id and
 * plate, the status and timing strings, the linked order number, a list of car photo URLs, a
 * single image URL and a remark. Only DataBean is Serializable, so the record, not the response,
 * is what can be put into an Intent. Getters and setters read and write the fields with no checks
 * or conversion.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Response holding one repair record. DataBean is also the record type of ManageRepairListBean and
 * travels between screens as a Serializable extra.
 */
public class ManageRepairInfoBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Java serialization covers every field. Each field is a String, an int or a List<String>, so
     * a record serializes as long as the list stored in vehicleUrls is itself serializable.
     */
    public static class DataBean implements Serializable {
        private String id;
        /**
         * vehicleId is an int while id is a String, so an unset vehicleId reads as 0, not null.
         */
        private int vehicleId;
        private String plateNumber;
        private String status;
        private String createTime;
        private String startTime;
        private String planOnlineTime;
        private String orderNo;
        /**
         * The list can be null as well as empty, so callers need to check both before reading URLs
         * from it.
         */
        private List<String> vehicleUrls;
        private String imgUrl;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getPlanOnlineTime() {
            return planOnlineTime;
        }

        public void setPlanOnlineTime(String planOnlineTime) {
            this.planOnlineTime = planOnlineTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public List<String> getVehicleUrls() {
            return vehicleUrls;
        }

        public void setVehicleUrls(List<String> vehicleUrls) {
            this.vehicleUrls = vehicleUrls;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
