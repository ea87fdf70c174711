/*
 * Response for a paged customer list. data groups a PaginationBean with the page's RecordsBean
 * list, and each record holds the customer's id, name, mobile, driver number and two time strings.
 * The only pagination value with a getter is total, so callers learn the overall count but not the
 * page or size echoed back.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

import java.util.List;

/**
 * Response wrapper for a paged list of customers: data holds the pagination and the records.
 */
public class ManageUserInfoListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PaginationBean pagination;
        private List<RecordsBean> records;

        public PaginationBean getPagination() {
            return pagination;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class PaginationBean {
            private int current;
            private int pageSize;
            private int total;

            /**
             * total counts records across all pages, so a caller can stop paging once it holds
             * that many. For example, a total of 45 with pages of 20 means three pages of 20, 20
             * and 5.
             */
            public int getTotal() {
                return total;
            }
        }

        public static class RecordsBean {
            private String id;
            private String userName;
            private String mobile;
            /**
             * formatTime and createTime are separate strings, and nothing here derives one from
             * the other.
             */
            private String formatTime;
            private String createTime;
            private String driverNo;

            public String getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getFormatTime() {
                return formatTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDriverNo() {
                return driverNo;
            }
        }
    }
}
