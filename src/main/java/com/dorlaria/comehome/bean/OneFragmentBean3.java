/*
 * Holds a code, a message and a data object wrapping a list of coupon rows, read as
 * getData().getList().get(i); every coupon value is text.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of platformCouponList: the coupons to claim on the home tab.
 */
public class OneFragmentBean3 {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String price;
            /**
             * Price, doorsill and discount are separate text fields, and the bean applies none to
             * another: a row with doorsill "100" and price "10" stays two strings until a caller
             * parses and compares them.
             */
            private String doorsill;
            private String coupon_type_id;
            private String discount;
            /**
             * The end time is text in whatever form the answer uses and is not parsed here.
             */
            private String use_end_time;

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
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

            public String getUse_end_time() {
                return use_end_time;
            }
        }
    }
}
