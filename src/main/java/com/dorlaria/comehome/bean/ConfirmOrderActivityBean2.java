/*
 * Models a reply whose data holds two strings, cancel_expired_order and out_trade_no, beside the
 * status code and message.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of submitOrder: the order number and the time left to pay.
 */
public class ConfirmOrderActivityBean2 {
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
        /**
         * Both values are strings with no parsing here; a caller needing a number converts
         * cancel_expired_order itself.
         */
        private String cancel_expired_order;
        private String out_trade_no;

        public String getCancel_expired_order() {
            return cancel_expired_order;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
