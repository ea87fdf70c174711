package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

import java.util.List;

/**
 * Response wrapper for a paged list of order tasks. Unlike the order and user lists, the total
 * sits directly on data rather than under a pagination object.
 */
public class ManageOrderTaskListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One task. userName is the staff member who took the task; it is empty while the task is
         * unclaimed.
         */
        public static class RecordsBean {
            private String id;
            private String orderId;
            private String vehicleId;
            private String userName;
            private String createTime;
            private String orderNo;
            private String plateNumber;
            private String customerTel;
            private String address;
            private String plantGetVehicleDate;
            private String plantReturnVehicleDate;
            private String electricityQuantity;

            public String getId() {
                return id;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getVehicleId() {
                return vehicleId;
            }

            public String getUserName() {
                return userName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public String getCustomerTel() {
                return customerTel;
            }

            public String getAddress() {
                return address;
            }

            public String getPlantGetVehicleDate() {
                return plantGetVehicleDate;
            }

            public String getPlantReturnVehicleDate() {
                return plantReturnVehicleDate;
            }

            public String getElectricityQuantity() {
                return electricityQuantity;
            }
        }
    }
}
