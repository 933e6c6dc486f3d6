/*
 * Models a reply listing coupon entries: id, doorsill, coupon type, discount, price, an is_upper
 * string and begin and end times, beside the status code and message.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of shopCoupon: the shop's coupons and whether this user has claimed each.
 */
public class CounponListActivityBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the list itself, which may be null or empty.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String doorsill;
        private String coupon_type_id;
        private String discount;
        private String price;
        /**
         * is_upper is text, not a boolean, so its values are compared as strings.
         */
        private String is_upper;
        /**
         * Begin and end times are strings; no date parsing or range check happens here.
         */
        private String use_begin_time;
        private String use_end_time;

        public String getId() {
            return id;
        }

        public String getDoorsill() {
            return doorsill;
        }

        public String getCoupon_type_id() {
            return coupon_type_id;
        }

        public String getDiscount() {
            return discount;
        }

        public String getPrice() {
            return price;
        }

        public String getIs_upper() {
            return is_upper;
        }

        public String getUse_begin_time() {
            return use_begin_time;
        }

        public String getUse_end_time() {
            return use_end_time;
        }
    }
}
