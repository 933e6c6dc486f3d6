/*
 * Carries the result as text in data.pay_status, so a paid check reads
 * "2".equals(getData().getPay_status()), which gives false on a null status instead of throwing;
 * getData() itself may still be null.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of ispay: 1 unpaid or failed, 2 paid.
 */
public class GoodsConfirmOrderActivityBean2 {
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
        private String pay_status;

        public String getPay_status() {
            return pay_status;
        }
    }
}
