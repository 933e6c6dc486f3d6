package com.dorlaria.comehome.bean;

/**
 * Answer of the picture upload: code 1 and the uploaded file's full address.
 */
public class PicUpLoadBean {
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
        private String fullurl;

        public String getFullurl() {
            return fullurl;
        }
    }
}
