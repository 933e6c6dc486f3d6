/*
 * Models a reply whose data is a list of addresses, each with an id, contact name, mobile, two
 * address lines and a default flag, beside the status code and message.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of addressList and addressInfo.
 */
public class AddressManagementListActivityBean {
    private int code;
    private String msg;
    /**
     * getData returns this list itself, so a caller's edits change the bean; it is null unless
     * filled.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String mobile;
        private String address;
        private String detail_address;
        /**
         * is_default is kept as a string, not a boolean, so it is checked by string comparison.
         */
        private String is_default;

        public String getId() {
            return id;
        }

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
    }
}
