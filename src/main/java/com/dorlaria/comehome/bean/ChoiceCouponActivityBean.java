/*
 * Models a reply on two levels: the top data object wraps a list, also named data, of coupon
 * entries with id, price, type, discount, doorsill and end time.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of couponList: the user's coupons usable for the order's amount.
 */
public class ChoiceCouponActivityBean {
    private int code;
    private String msg;
    /**
     * Reaching a coupon takes getData().getData(), and either step can return null.
     */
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
            private String price;
            /**
             * coupon_type_id, price, discount and doorsill are all strings; this class neither
             * parses nor combines them.
             */
            private String coupon_type_id;
            private String discount;
            private String doorsill;
            private String use_end_time;

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getCoupon_type_id() {
                return coupon_type_id;
            }

            public String getDiscount() {
                return discount;
            }

            public String getDoorsill() {
                return doorsill;
            }

            public String getUse_end_time() {
                return use_end_time;
            }
        }
    }
}
