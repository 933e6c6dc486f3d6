/*
 * Holds a code, a message and a data object with the balance as text, so showing a value such as
 * "0.00" needs no parsing but any arithmetic does.
 */
package com.dorlaria.comehome.bean;

/**
 * Answer of myWallet: the balance.
 */
public class MyWalletActivityBean {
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
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
