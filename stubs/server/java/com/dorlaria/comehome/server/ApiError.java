package com.dorlaria.comehome.server;

/** A failure answer: {"code":code,"msg":msg,"data":null} with HTTP 200. */
public class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public static final int FAIL = 0;
    public static final int UNAUTHORIZED = 401;
    public static final String MSG_UNAUTHORIZED = "登录已失效，请重新登录";

    public final int code;
    public final String msg;

    public ApiError(int code, String msg) {
        super(code + " " + msg);
        this.code = code;
        this.msg = msg;
    }

    /** An ordinary failure (code 0). */
    public static ApiError fail(String msg) {
        return new ApiError(FAIL, msg);
    }

    /** Unknown or missing token (code 401). */
    public static ApiError unauthorized() {
        return new ApiError(UNAUTHORIZED, MSG_UNAUTHORIZED);
    }
}
