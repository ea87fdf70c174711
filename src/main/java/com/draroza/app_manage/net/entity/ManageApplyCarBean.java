/*
 * Response for the branch's car list: each DataBean holds the car's numeric id, plate, model id,
 * linked order id and status. OrderInfoPresenter.openHelp requests it with status filter "1", and
 * RepairInfoPresenter.loadBranchAllVehicle with an empty filter.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

import java.util.List;

/**
 * Response holding all cars of the branch; data is a JSON array.
 */
public class ManageApplyCarBean extends BaseResponse {

    /**
     * May be null; openHelp treats a null list the same as a failed reply and passes null to its
     * view.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String plateNumber;
        private String modelId;
        private String orderId;
        private String status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
