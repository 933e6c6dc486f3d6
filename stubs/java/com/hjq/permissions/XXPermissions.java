// Stand-in for XXPermissions: a chainable runtime-permission request that goes through the
// app's interceptor and the platform permission dialog.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private static volatile IPermissionInterceptor interceptor;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static void setInterceptor(IPermissionInterceptor value) {
        interceptor = value;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        if (permission != null && !permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    /**
     * If everything is already granted the interceptor reports it at once; otherwise it launches
     * the platform request. Main thread.
     */
    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor hooks = interceptor != null ? interceptor : new IPermissionInterceptor() { };
        List<String> all = new ArrayList<>(permissions);
        boolean granted = true;
        for (String p : all) {
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            hooks.grantedPermissionRequest(activity, all, new ArrayList<>(all), true, callback);
            hooks.finishPermissionRequest(activity, all, true, callback);
        } else {
            hooks.launchPermissionRequest(activity, all, callback);
        }
    }
}
