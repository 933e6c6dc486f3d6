// Stand-in for OkGo 3.x Callback: turns the raw OkHttp reply into T (on the network thread) and
// receives the result (on the main thread).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    /** Runs on OkHttp's thread for a 2xx reply; whatever it throws is reported to onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
