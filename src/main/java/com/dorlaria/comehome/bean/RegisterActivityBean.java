/*
 * Carries the answer of register and login calls: status code, message and, in data, the session
 * token, user id and phone. MockRequest parses it with Gson and reads the phone from data, falling
 * back to msg when data is null.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of register and the logins: the session and the bound phone.
 */
public class RegisterActivityBean {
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
         * Token and user id are text; an absent key leaves them null rather than empty.
         */
        private String token;
        private String user_id;
        private String mobile;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
