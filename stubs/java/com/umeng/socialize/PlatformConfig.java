// Stand-in for Umeng share's PlatformConfig: records the WeChat and QQ app keys and file
// providers.
package com.umeng.socialize;

public final class PlatformConfig {

    /**
     * These fields are never read here, while the real SDK uses these keys when it logs in or
     * shares.
     */
    private static volatile String weixinId;
    private static volatile String weixinSecret;
    private static volatile String weixinFileProvider;
    private static volatile String qqId;
    private static volatile String qqKey;
    private static volatile String qqFileProvider;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
        weixinSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        weixinFileProvider = authority;
    }

    public static void setQQZone(String appId, String appKey) {
        qqId = appId;
        qqKey = appKey;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }
}
