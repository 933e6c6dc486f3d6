// Stand-in for OkGo 3.x CacheManager: an in-memory cache of successful responses keyed by
// cacheKey (the real library keeps it in a database).
package com.lzy.okgo.db;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, Object> entries = new ConcurrentHashMap<>();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** Drops every cached entry; always succeeds. */
    public boolean clear() {
        entries.clear();
        return true;
    }

    /** Wiring for the request classes: the cached entry for key, or null. */
    public Object get(String key) {
        return entries.get(key);
    }

    /** Wiring for the request classes: stores entry under key. */
    public void put(String key, Object entry) {
        entries.put(key, entry);
    }
}
