// Stand-in for OkGo 3.x HttpParams: string parameters and file parameters of a request.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HttpParams {

    private final Map<String, String> urlParams = new LinkedHashMap<>();
    private final Map<String, List<File>> fileParams = new LinkedHashMap<>();

    /** Sets key to value, replacing an earlier value; a null key or value is ignored. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    /** Sets key to one file, replacing earlier files; a null key or file is ignored. */
    public void put(String key, File file) {
        if (key != null && file != null) {
            List<File> files = new ArrayList<>();
            files.add(file);
            fileParams.put(key, files);
        }
    }

    /** Adds files under key, after any already there; null entries are skipped. */
    public void addFiles(String key, List<File> files) {
        if (key == null || files == null) {
            return;
        }
        List<File> list = fileParams.computeIfAbsent(key, k -> new ArrayList<>());
        for (File f : files) {
            if (f != null) {
                list.add(f);
            }
        }
    }

    public Map<String, String> getUrlParams() {
        return Collections.unmodifiableMap(urlParams);
    }

    public Map<String, List<File>> getFileParams() {
        return Collections.unmodifiableMap(fileParams);
    }
}
