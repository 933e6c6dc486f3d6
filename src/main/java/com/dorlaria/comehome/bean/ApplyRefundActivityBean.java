/*
 * Models a reply with a status code, a message and a data object holding the order total, a cancel
 * flag string and the user's avatar, name and mobile.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of applyRefundPagewa (the refund page before the shop accepts) and of waitOrderApplyRefund (code and msg only).
 */
public class ApplyRefundActivityBean {
    private int code;
    private String msg;
    /**
     * Stays null for a reply that carries only code and msg, so it must be checked before use.
     */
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
        private String total_money;
        /**
         * A string flag, not a boolean; it is read by comparing text.
         */
        private String shop_not_takeorder_usercan_cancelorder;
        private String avatar;
        private String username;
        private String mobile;

        public String getTotal_money() {
            return total_money;
        }

        public String getShop_not_takeorder_usercan_cancelorder() {
            return shop_not_takeorder_usercan_cancelorder;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
