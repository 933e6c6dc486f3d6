/*
 * Models a reply listing days, each with a day label, a long shijianchuo and a list of time
 * entries holding a time string and an is_can flag.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of timelist: three days of half-hour slots.
 */
public class ChoiceServerTimeActivityBean {
    private int code;
    private String msg;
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
        private String day;
        /**
         * A primitive long, so it reads 0 when unset rather than null.
         */
        private long shijianchuo;
        private List<TimesBean> times;

        public String getDay() {
            return day;
        }

        public long getShijianchuo() {
            return shijianchuo;
        }

        public List<TimesBean> getTimes() {
            return times;
        }

        public static class TimesBean {
            private String time;
            /**
             * is_can is a string, not a boolean, so it is compared as text.
             */
            private String is_can;

            public String getTime() {
                return time;
            }

            public String getIs_can() {
                return is_can;
            }
        }
    }
}
