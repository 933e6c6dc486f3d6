/*
 * Holds a code, a message and data as a direct list of id and name pairs, both text, so one type
 * serves any answer of that shape; rows are read as getData().get(i).
 */
package com.dorlaria.comehome.bean;

import java.util.List;

/**
 * Answer of openCity and serviceType: id and name pairs.
 */
public class OneFragmentBean2 {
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
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
