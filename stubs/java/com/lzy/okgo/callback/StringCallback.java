// Stand-in for OkGo 3.x StringCallback: delivers the reply body as a String.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

import okhttp3.ResponseBody;

public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }

    @Override
    public abstract void onSuccess(Response<String> response);

    /** Logs the failure; subclasses add their own handling. */
    @Override
    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed, code " + response.code(), response.getException());
    }
}
