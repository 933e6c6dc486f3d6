/*
 * One row type serves two lists: city rows fill city_id and city_name, experience rows fill id and
 * title, and the fields a row does not use keep their defaults, null or 0 for id.
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of openCity2 (the cities open to applicants) and of workExperience (experience options): one row type for both lists.
 */
public class SettledJiShiActivityBean {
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
        /**
         * Selection flag changed locally through setCheck so a list screen can mark picked rows;
         * it starts false unless the answer sends one.
         */
        private boolean check;
        private String city_id;
        private String city_name;
        private int id;
        private String title;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
