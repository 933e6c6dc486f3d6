/*
 * Parsed answer of a shop search: status, message and a data object whose inner data list holds
 * one row per shop, with its id, avatar, name, business hours, total sold and review count.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of searchShop.
 */
public class SearchShopListBean {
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
         * The inner list sits under the same key as the outer object and is null when absent, so
         * guard it before showing the rows.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String avatar;
            private String username;
            /**
             * Opening and closing times are separate strings; any formatting of the range is left
             * to the caller.
             */
            private String start_business_time;
            private String end_business_time;
            private String total_sale_out;
            private String evaluation_count;

            public String getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public String getStart_business_time() {
                return start_business_time;
            }

            public String getEnd_business_time() {
                return end_business_time;
            }

            public String getTotal_sale_out() {
                return total_sale_out;
            }

            public String getEvaluation_count() {
                return evaluation_count;
            }
        }
    }
}
