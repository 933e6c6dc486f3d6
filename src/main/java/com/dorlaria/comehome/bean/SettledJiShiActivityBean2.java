package com.dorlaria.comehome.bean;

/**
 * Answer of the join applications (userSubmitTechnicianinfo, userSubmitShopinfo): code and message.
 */
public class SettledJiShiActivityBean2 {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
