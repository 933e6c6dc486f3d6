/*
 * Holds my member grade from memberInfo: grade id, name, icon, expiry, discount and rules text,
 * plus three int growth figures for progress towards the next grade.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of memberInfo: my member grade, its expiry and discount, growth towards the next grade, the rules.
 */
public class VipCenterActivityBean {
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
        private String grade_id;
        private String grade_name;
        private String grade_icon;
        private String expire_time;
        /**
         * The three growth figures are ints and read 0 when the answer omits them, unlike the text
         * fields, which read null; divide by next_growth only after checking that it is not 0.
         */
        private int growth_value;
        private int grade_growth;
        private int next_growth;
        /**
         * Discount is kept as text; parse it before any price arithmetic.
         */
        private String discount;
        private String content;

        public String getGrade_id() {
            return grade_id;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public String getGrade_icon() {
            return grade_icon;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public int getGrowth_value() {
            return growth_value;
        }

        public int getGrade_growth() {
            return grade_growth;
        }

        public int getNext_growth() {
            return next_growth;
        }

        public String getDiscount() {
            return discount;
        }

        public String getContent() {
            return content;
        }
    }
}
