/*
 * Holds a code, a message and a two-level payload of order rows, read as
 * getData().getData().get(i). Each row keeps its status, package details and money as text and
 * nests a list of technician entries with an avatar and a name. Only getters exist, so rows are
 * read, not edited, through this bean.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of refundOrderList: one page of my orders with a refund.
 */
public class MyRefundListActivityBean {
    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            /**
             * Status is text, so checks compare strings with the literal first, which avoids an
             * exception on null.
             */
            private String order_status;
            private String project_service_image;
            private String project_service_name;
            /**
             * Price, count and total are separate text fields, and the bean never computes one
             * from the others: for price "50" and count "2" the total is whatever the answer sent.
             */
            private String project_service_price;
            private String project_service_count;
            private String total_money;
            /**
             * A list, so one order may show more than one technician; it is null when absent.
             */
            private List<TechnicianinfoBean> technicianinfo;

            public String getId() {
                return id;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getProject_service_image() {
                return project_service_image;
            }

            public String getProject_service_name() {
                return project_service_name;
            }

            public String getProject_service_price() {
                return project_service_price;
            }

            public String getProject_service_count() {
                return project_service_count;
            }

            public String getTotal_money() {
                return total_money;
            }

            public List<TechnicianinfoBean> getTechnicianinfo() {
                return technicianinfo;
            }

            public static class TechnicianinfoBean {
                private String technician_avatar;
                private String technician_username;

                public String getTechnician_avatar() {
                    return technician_avatar;
                }

                public String getTechnician_username() {
                    return technician_username;
                }
            }
        }
    }
}
