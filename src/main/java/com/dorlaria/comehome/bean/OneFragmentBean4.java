/*
 * Holds a code, a message and one text flag; compare the flag as a string with the literal first,
 * since an absent flag reads null and getData() may be null too.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of isHaveUnread.
 */
public class OneFragmentBean4 {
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
        private String is_have_unread;

        public String getIs_have_unread() {
            return is_have_unread;
        }
    }
}
