package com.dorlaria.comehome.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** What an endpoint knows about the request besides its params, plus the server state. */
public final class RequestContext {
    public final BackendServer server;
    public final State state;
    /** HTTP method, e.g. "POST". */
    public final String method;
    /** Raw request path as sent, e.g. "/userapi/Login/wechatLogin". */
    public final String rawPath;
    /** Normalized route key: lower case, no leading/trailing or doubled slashes. */
    public final String route;
    /** Request headers, names in lower case. */
    public final Map<String, List<String>> headers;
    public final Map<String, String> params;
    /** File parts of a multipart request, in order (empty otherwise). */
    public final List<UploadedFile> files;

    RequestContext(BackendServer server, State state, String method, String rawPath, String route,
                   Map<String, List<String>> headers, Map<String, String> params, List<UploadedFile> files) {
        this.server = server;
        this.state = state;
        this.method = method;
        this.rawPath = rawPath;
        this.route = route;
        this.headers = headers;
        this.params = params;
        this.files = Collections.unmodifiableList(new ArrayList<>(files));
    }

    /** A param trimmed, or "" when absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** A param that must be present and non-blank, else code 0 "缺少参数：name". */
    public String required(String name) {
        String v = param(name);
        if (v.isEmpty()) throw ApiError.fail("缺少参数：" + name);
        return v;
    }

    public String header(String name) {
        List<String> v = headers.get(name.toLowerCase());
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The request token: the "token" param, else a "token" header, else "". */
    public String token() {
        String t = param("token");
        if (t.isEmpty()) {
            String h = header("token");
            if (h != null) t = h.trim();
        }
        return t;
    }

    /** The user of the token, or throws 401 when the token is empty or unknown. */
    public User requireUser() {
        User u = currentUser();
        if (u == null) throw ApiError.unauthorized();
        return u;
    }

    /** The user of the token, or null when the token is empty or unknown. */
    public User currentUser() {
        String t = token();
        return t.isEmpty() ? null : state.userByToken(t);
    }

    /** The first uploaded file of a field, or null. */
    public UploadedFile file(String field) {
        for (UploadedFile f : files) if (f.field.equals(field)) return f;
        return null;
    }
}
