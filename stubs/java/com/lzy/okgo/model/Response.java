// Stand-in for OkGo 3.x Response: the converted body, the HTTP code and the failure, if any,
// handed to a callback.
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final int code;
    private final Throwable exception;

    private Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    /** Wiring for the request classes: a successful result. */
    public static <T> Response<T> success(T body, int code) {
        return new Response<>(body, code, null);
    }

    /** Wiring for the request classes: a failed result; code is -1 when no HTTP reply came. */
    public static <T> Response<T> error(Throwable exception, int code) {
        return new Response<>(null, code, exception);
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
