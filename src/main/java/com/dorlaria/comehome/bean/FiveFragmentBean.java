/*
 * Holds a code, a message and one data object of profile fields, all text. There are no setters,
 * so the fields stay null until something writes them directly, and code reads 0 when it is
 * absent.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of personalData (the mine tab and the profile): who I am and my counts.
 */
public class FiveFragmentBean {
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
        private String avatar;
        private String username;
        private String wechat;
        private String sex;
        private String age;
        private String mobile;
        /**
         * Money and score are strings, so sums or comparisons need parsing; a value such as
         * "12.50" stays text here, and null is possible.
         */
        private String money;
        private String score;
        /**
         * The two counts are text, not ints, so an absent count returns null rather than 0.
         */
        private String coupon_num;
        private String collect_num;
        private String grade_name;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getWechat() {
            return wechat;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        public String getScore() {
            return score;
        }

        public String getCoupon_num() {
            return coupon_num;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public String getGrade_name() {
            return grade_name;
        }
    }
}
