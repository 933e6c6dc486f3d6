// Stand-in for OkGo 3.x GetRequest: a GET with the string parameters appended as the query.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRawRequest(okhttp3.Request.Builder builder) {
        HttpUrl.Builder target = parseUrl().newBuilder();
        for (Map.Entry<String, String> e : params.getUrlParams().entrySet()) {
            target.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.url(target.build()).get().build();
    }
}
