/*
 * Holds a code, a message and a data object with one city id as text, with setters at each level
 * so the bean can be built or changed in code.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of getCityid.
 */
public class MainActivityBean2 {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text, so numeric use needs parsing; it is null when absent.
         */
        private String city_id;

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }
    }
}
