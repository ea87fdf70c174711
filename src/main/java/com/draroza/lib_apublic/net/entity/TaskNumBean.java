/*
 * Gson model of the task count reply; code and message come from BaseResponse, and the counts sit
 * in data.
 */
package com.draroza.lib_apublic.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

/**
 * Open task counts for the home tabs. The five per-tab counts are integer strings; totalTaskNum is
 * their sum.
 */
public class TaskNumBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The five per-tab counts are kept as the strings received, so a caller must parse each to
         * an integer before any arithmetic, and each is null when the reply leaves it out.
         */
        private String returnCarTask;
        private String identityTask;
        private String prepareCarTask;
        private String giveCarTask;
        private String recoveryCarTask;
        /**
         * Unlike the others this one is an int, so a missing total reads as 0 rather than null,
         * and Gson fails the whole parse if the value is not numeric.
         */
        private int totalTaskNum;

        public String getReturnCarTask() {
            return returnCarTask;
        }

        public void setReturnCarTask(String returnCarTask) {
            this.returnCarTask = returnCarTask;
        }

        public String getIdentityTask() {
            return identityTask;
        }

        public void setIdentityTask(String identityTask) {
            this.identityTask = identityTask;
        }

        public String getPrepareCarTask() {
            return prepareCarTask;
        }

        public void setPrepareCarTask(String prepareCarTask) {
            this.prepareCarTask = prepareCarTask;
        }

        public String getGiveCarTask() {
            return giveCarTask;
        }

        public void setGiveCarTask(String giveCarTask) {
            this.giveCarTask = giveCarTask;
        }

        public String getRecoveryCarTask() {
            return recoveryCarTask;
        }

        public void setRecoveryCarTask(String recoveryCarTask) {
            this.recoveryCarTask = recoveryCarTask;
        }

        public int getTotalTaskNum() {
            return totalTaskNum;
        }

        public void setTotalTaskNum(int totalTaskNum) {
            this.totalTaskNum = totalTaskNum;
        }
    }
}
