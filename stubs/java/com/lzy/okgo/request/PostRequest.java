// Stand-in for OkGo 3.x PostRequest: a POST whose body is either a raw upload (JSON, text,
// bytes, a file) or a form built from the parameters, url-encoded or multipart.
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");
    private static final MediaType STREAM = MediaType.get("application/octet-stream");

    private boolean multipart;
    private String rawText;
    private MediaType rawTextType;
    private byte[] rawBytes;
    private File rawFile;

    public PostRequest(String url) {
        super(url);
    }

    /** Adds a file parameter (null file adds none); it makes the form multipart. */
    public PostRequest<T> params(String key, File file) {
        params.put(key, file);
        return this;
    }

    /** Forces a multipart/form-data form even without files. */
    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    /** Adds every file in the list under the same key. */
    public PostRequest<T> addFileParams(String key, List<File> files) {
        params.addFiles(key, files);
        return this;
    }

    /** The body is this JSON text (application/json); parameters are not sent. */
    public PostRequest<T> upJson(String json) {
        clearRaw();
        rawText = json;
        rawTextType = JSON;
        return this;
    }

    /** The body is this text (text/plain); parameters are not sent. */
    public PostRequest<T> upString(String text) {
        clearRaw();
        rawText = text;
        rawTextType = TEXT;
        return this;
    }

    /** The body is these bytes, typed by a Content-Type header if given; parameters are not sent. */
    public PostRequest<T> upBytes(byte[] bytes) {
        clearRaw();
        rawBytes = bytes;
        return this;
    }

    /** The body is this file's content; parameters are not sent. */
    public PostRequest<T> upFile(File file) {
        clearRaw();
        rawFile = file;
        return this;
    }

    private void clearRaw() {
        rawText = null;
        rawTextType = null;
        rawBytes = null;
        rawFile = null;
    }

    @Override
    protected okhttp3.Request buildRawRequest(okhttp3.Request.Builder builder) {
        return builder.url(parseUrl()).post(buildBody()).build();
    }

    private RequestBody buildBody() {
        if (rawTextType != null) {
            return RequestBody.create(rawText == null ? "" : rawText, rawTextType);
        }
        if (rawBytes != null) {
            return RequestBody.create(rawBytes, headerType(STREAM));
        }
        if (rawFile != null) {
            return RequestBody.create(rawFile, headerType(fileType(rawFile)));
        }
        boolean hasFiles = false;
        for (List<File> files : params.getFileParams().values()) {
            hasFiles |= !files.isEmpty();
        }
        if (!multipart && !hasFiles) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.getUrlParams().entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
        String boundary = UUID.randomUUID().toString();
        if (params.getUrlParams().isEmpty() && !hasFiles) {
            // OkHttp refuses a multipart body without parts; send the closing boundary alone.
            return RequestBody.create("--" + boundary + "--\r\n",
                    MediaType.get("multipart/form-data; boundary=" + boundary));
        }
        MultipartBody.Builder form = new MultipartBody.Builder(boundary).setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.getUrlParams().entrySet()) {
            form.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, List<File>> e : params.getFileParams().entrySet()) {
            for (File f : e.getValue()) {
                form.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(f, fileType(f)));
            }
        }
        return form.build();
    }

    private MediaType headerType(MediaType fallback) {
        for (String name : headers.getNames()) {
            if ("Content-Type".equalsIgnoreCase(name)) {
                MediaType given = MediaType.parse(headers.get(name));
                if (given != null) {
                    return given;
                }
            }
        }
        return fallback;
    }

    private static MediaType fileType(File file) {
        String guessed = URLConnection.guessContentTypeFromName(file.getName());
        MediaType type = guessed == null ? null : MediaType.parse(guessed);
        return type != null ? type : STREAM;
    }
}
