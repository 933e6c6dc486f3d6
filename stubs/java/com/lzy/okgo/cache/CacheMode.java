// Stand-in for OkGo 3.x CacheMode: the only mode the app asks for.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Deliver the cached result first (when there is one), then the network result. */
    FIRST_CACHE_THEN_REQUEST
}
