/*
 * Models a reply with a status code, a message and a data object whose only value is the platform
 * statement string. Every field has a setter, so the object can be built or changed by hand as
 * well as read.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of aboutus.
 */
public class AboutUsActivityBean {
    private int code;
    private String msg;
    /**
     * Null unless set, so callers check it before reading the statement.
     */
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
        private String platform_statement;

        public String getPlatform_statement() {
            return platform_statement;
        }

        public void setPlatform_statement(String platform_statement) {
            this.platform_statement = platform_statement;
        }
    }
}
