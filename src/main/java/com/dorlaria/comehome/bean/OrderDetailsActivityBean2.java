/*
 * Holds a code, a message and one phone number as text; getData() is null when the answer has no
 * data, so check it before reading the number.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of getMobilePhone: the relay number to dial.
 */
public class OrderDetailsActivityBean2 {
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
        private String mobile_phone;

        public String getMobile_phone() {
            return mobile_phone;
        }
    }
}
