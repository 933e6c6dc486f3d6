// Stand-in for Umeng share's UMShareAPI: neither WeChat nor QQ is installed here, so no platform
// is reported installed and a profile request fails on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class UMShareAPI {

    /** The action number passed to UMAuthListener for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    /**
     * Umeng common (the real UMConfigure.init) recognises a share SDK of the generation it works
     * with by this declared field, and warns the user otherwise.
     */
    private static boolean isZyb = true;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareConfig config;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /** No client app is installed here. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /** Fails with "未安装" (not installed), on the main looper. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(platform, ACTION_GET_PROFILE, new Throwable("未安装")));
    }

    /** No login or share ever opens another app here, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
