/*
 * Parsed list of a shop's service packages: the outer data object wraps an inner data list, each
 * entry carrying id, image address, service name, time name, price and sold count.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of shopProject: the shop's service packages.
 */
public class ShopDetalTwoFragmentBean {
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
        /**
         * Null when the key is absent, not an empty list, so check it before binding rows.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String service_image;
            private String service_name;
            private String time_name;
            /**
             * Price and sold count are strings; convert them before summing or comparing.
             */
            private String price;
            private String sale_out;

            public String getId() {
                return id;
            }

            public String getService_image() {
                return service_image;
            }

            public String getService_name() {
                return service_name;
            }

            public String getTime_name() {
                return time_name;
            }

            public String getPrice() {
                return price;
            }

            public String getSale_out() {
                return sale_out;
            }
        }
    }
}
