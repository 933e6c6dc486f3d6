package com.dorlaria.comehome.server;

/**
 * Returned by an endpoint that wants its own message (or a success code other than 1);
 * a plain return value is sent with code 1 and {@link #DEFAULT_MSG}.
 */
public final class Reply {
    public static final int OK = 1;
    public static final String DEFAULT_MSG = "请求成功";

    public final int code;
    public final String msg;
    public final Object data;

    public Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(OK, msg, data);
    }

    public static Reply ok(String msg) {
        return new Reply(OK, msg, null);
    }
}
