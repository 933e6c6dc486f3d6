/*
 * Carries one saved address under data, beside a status code and message. Its fields have only
 * getters, so callers read the values as filled and cannot change them here.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of addressInfo: one address.
 */
public class AddAddressActivityBean {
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
        private String name;
        private String mobile;
        private String address;
        private String detail_address;
        /**
         * is_default is text, not a boolean, so it is read by comparing strings.
         */
        private String is_default;
        /**
         * Unless overwritten, getLat and getLng return "" rather than null, unlike the other
         * strings, which start null.
         */
        private String lat = "";
        private String lng = "";

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
