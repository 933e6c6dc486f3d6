package com.dorlaria.comehome;

import android.app.Application;

import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.tencent.mmkv.MMKV;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;

/**
 * Starts the storage, the network client and the permission interceptor before any screen.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        SharedPreferenceUtil.init(this);
        ToastUtils.init(this);
        OkGo.getInstance().init(this);
        XXPermissions.setInterceptor(new PermissionInterceptor());
    }
}
