/*
 * Holds a code, a message and a data object with one text flag; unlike most beans here, every
 * level has setters, so a caller can build or alter one by hand.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of isShow: "1" shows the discover tab.
 */
public class MainActivityBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Text, not a boolean: test with "1".equals(getIsShow()) so that null gives false.
         */
        private String isShow;

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }
    }
}
