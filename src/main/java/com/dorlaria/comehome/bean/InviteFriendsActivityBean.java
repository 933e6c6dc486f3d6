/*
 * Holds a code, a message and a data object that pairs one invite code with a list of log rows;
 * each row is a mobile, a creation time and a coupon price, all as text.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of inviteUser: my invite code and the users who registered with it.
 */
public class InviteFriendsActivityBean {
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
        private String invite_code;
        /**
         * The getter hands back this same list, not a copy, so changes made through it show in the
         * bean; it is null when the answer carries no log.
         */
        private List<InviteLogBean> invite_log;

        public String getInvite_code() {
            return invite_code;
        }

        public List<InviteLogBean> getInvite_log() {
            return invite_log;
        }

        public static class InviteLogBean {
            private String mobile;
            private String createtime;
            private String coupon_price;

            public String getMobile() {
                return mobile;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getCoupon_price() {
                return coupon_price;
            }
        }
    }
}
