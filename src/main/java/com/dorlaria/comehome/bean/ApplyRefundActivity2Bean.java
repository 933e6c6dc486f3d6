/*
 * Models a refund reply: a status code, a message and a data object of money amounts and refund
 * text. Every value is a string and only getters are exposed.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of applyRefundPage and waitServiceRefundinfo: a refund after the shop accepted.
 */
public class ApplyRefundActivity2Bean {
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
         * Amounts stay strings, so any sum or comparison needs parsing first, and a null or
         * non-numeric value fails at that step, not here.
         */
        private String total_money;
        private String refund_money;
        private String deduct_money;
        private String car_price;
        /**
         * refund_type, refund_reason and refund_instructions are plain strings; this class checks
         * none of their values.
         */
        private String refund_type;
        private String refund_reason;
        private String refund_instructions;
        /**
         * Held apart from refund_money; nothing in this class relates the two.
         */
        private String waitservice_refund_money;

        public String getTotal_money() {
            return total_money;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public String getDeduct_money() {
            return deduct_money;
        }

        public String getCar_price() {
            return car_price;
        }

        public String getRefund_type() {
            return refund_type;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public String getRefund_instructions() {
            return refund_instructions;
        }

        public String getWaitservice_refund_money() {
            return waitservice_refund_money;
        }
    }
}
