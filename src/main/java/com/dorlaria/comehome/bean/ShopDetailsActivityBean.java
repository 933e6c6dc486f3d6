/*
 * Holds a shop's details from shopindex or shopAboutus: name, avatar, address, business hours,
 * distance and a content text. One answer may fill only some of them, and the rest stay null.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of shopindex and shopAboutus.
 */
public class ShopDetailsActivityBean {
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
        private String username;
        private String avatar;
        private String address;
        private String start_business_time;
        private String end_business_time;
        /**
         * Distance arrives as text, in whatever unit and format the server sends, so show it as is
         * or parse it first.
         */
        private String distance;
        private String content;

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAddress() {
            return address;
        }

        public String getStart_business_time() {
            return start_business_time;
        }

        public String getEnd_business_time() {
            return end_business_time;
        }

        public String getDistance() {
            return distance;
        }

        public String getContent() {
            return content;
        }
    }
}
