// Stand-in for OkGo 3.x request builders: the chainable settings shared by GET and POST, and the
// asynchronous execution on OkHttp with every callback delivered on the main looper.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    private Object tag;
    private String cacheKey;
    private CacheMode cacheMode;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected final R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Adds these headers; null adds nothing. */
    public R headers(HttpHeaders headers) {
        if (headers != null) {
            for (String name : headers.getNames()) {
                this.headers.put(name, headers.get(name));
            }
        }
        return self();
    }

    /** Adds these parameters; null adds nothing. */
    public R params(HttpParams params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.getUrlParams().entrySet()) {
                this.params.put(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, java.util.List<java.io.File>> e : params.getFileParams().entrySet()) {
                this.params.addFiles(e.getKey(), e.getValue());
            }
        }
        return self();
    }

    /** Adds these string parameters; null adds nothing, and null keys or values are skipped. */
    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                this.params.put(e.getKey(), e.getValue());
            }
        }
        return self();
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    /** Builds the OkHttp request for the URL, method, headers and parameters. */
    protected abstract okhttp3.Request buildRawRequest(okhttp3.Request.Builder builder);

    protected final HttpUrl parseUrl() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("invalid URL: " + url);
        }
        return parsed;
    }

    /**
     * Starts the request and returns at once. With FIRST_CACHE_THEN_REQUEST a cached result is
     * delivered first, then the network one. A non-2xx reply or an I/O failure goes to onError.
     */
    public void execute(Callback<T> callback) {
        // No onStart or onFinish is called here, unlike OkGo 3.x, which brackets each request with
        // them.
        Handler main = new Handler(Looper.getMainLooper());
        okhttp3.Request raw;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
            for (String name : headers.getNames()) {
                builder.header(name, headers.get(name));
            }
            raw = buildRawRequest(builder);
        } catch (RuntimeException e) {
            main.post(() -> callback.onError(Response.<T>error(e, -1)));
            return;
        }

        boolean useCache = cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST;
        // For a POST, raw.url() holds no form parameters, so posts that differ only in parameters
        // share one entry; OkGo 3.x builds its default key from the URL plus the parameters.
        String key = cacheKey != null ? cacheKey : raw.url().toString();
        if (useCache) {
            @SuppressWarnings("unchecked")
            Response<T> cached = (Response<T>) CacheManager.getInstance().get(key);
            if (cached != null) {
                // The cached result goes to onSuccess, so the caller may get onSuccess twice; OkGo
                // 3.x delivers it to onCacheSuccess instead.
                main.post(() -> callback.onSuccess(cached));
            }
        }

        OkGo.getInstance().getOkHttpClient().newCall(raw).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(Response.<T>error(e, -1)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response reply) {
                int code = reply.code();
                try {
                    if (!reply.isSuccessful()) {
                        IOException e = new IOException("HTTP " + code + " " + reply.message());
                        main.post(() -> callback.onError(Response.<T>error(e, code)));
                        return;
                    }
                    Response<T> result = Response.success(callback.convertResponse(reply), code);
                    if (useCache) {
                        CacheManager.getInstance().put(key, result);
                    }
                    main.post(() -> callback.onSuccess(result));
                } catch (Throwable t) {
                    main.post(() -> callback.onError(Response.<T>error(t, code)));
                } finally {
                    reply.close();
                }
            }
        });
    }
}
