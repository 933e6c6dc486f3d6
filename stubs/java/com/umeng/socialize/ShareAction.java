// Stand-in for Umeng share's ShareAction: collects what to share and where; sharing fails with
// "未安装" (not installed) on the main looper, as no client app is installed here.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public final class ShareAction {

    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        UMShareListener target = listener;
        SHARE_MEDIA to = platform;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onError(to, new Throwable("未安装")));
        }
    }
}
