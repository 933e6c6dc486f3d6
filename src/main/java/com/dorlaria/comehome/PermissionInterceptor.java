/*
 * Intercepts the permission library's request flow: it starts the request through
 * PermissionFragment and, if the flow is still open 300 ms later, shows a top-aligned,
 * non-cancelable dialog built from a layout. mRequestFlag and dialog are shared between launch and
 * finish: launch sets the flag, and finish clears it and dismisses a showing dialog. A quick
 * result therefore suppresses the dialog, and a slow one removes it. Granted and denied results go
 * straight to the interface's default behaviour.
 */
package com.dorlaria.comehome;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 权限申请拦截器
 */
public final class PermissionInterceptor implements IPermissionInterceptor {

    /**
     * Bound to the main looper, so the delayed dialog code runs on the UI thread; it is static and
     * shared by every instance.
     */
    public final static Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * True from launch until finish; the delayed runnable reads it to decide whether the dialog is
     * still wanted.
     */
    private boolean mRequestFlag;
    /**
     * Last dialog created by the runnable; finish dismisses it, and a later launch replaces it.
     */
    AlertDialog dialog;

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions,
                                        OnPermissionCallback callback) {
        mRequestFlag = true;
        // The fragment gets its own copy of the permission list.
        PermissionFragment.launch(activity, new ArrayList<>(allPermissions),this, callback);
        // With the 300 ms delay, a request that finishes before then, e.g. one already granted,
        // never shows the dialog.
        HANDLER.postDelayed(() -> {
            // 如果请求结果已经回调了就不显示了
            if (!mRequestFlag) {
                return;
            }
            // 显示授权对话框
            if (activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog);
            View inflate = activity.getLayoutInflater().inflate(R.layout.shenqing_quanxian2, null);
            builder.setView(inflate);
            // Back and outside touches do not close it; only the cancel button or
            // finishPermissionRequest does.
            builder.setCancelable(false);
            dialog = builder.create();
            //getWindow.getAttributes()可以得到LayoutParams对象，然后设置其gravity属性即可达到目的
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // The attributes object is changed in place before show(), which places the dialog at
            // the top centre.
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            dialog.show();

            TextView confirm = inflate.findViewById(R.id.btn_queding);
            TextView cancle = inflate.findViewById(R.id.btn_quxiao);

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 确认按钮不做处理
                }
            });

            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // Closes only the dialog; the permission request itself goes on.
                  dialog.dismiss();

                }
            });



        }, 300);
    }

    @Override
    public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean all, OnPermissionCallback callback) {
        IPermissionInterceptor.super.grantedPermissionRequest(activity, allPermissions, grantedPermissions, all, callback);
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
        IPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, never, callback);
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
        IPermissionInterceptor.super.finishPermissionRequest(activity, allPermissions, skipRequest, callback);
        // Cleared after the default handling, so a runnable still pending returns without building
        // the dialog.
        mRequestFlag = false;

        // dialog stays null when no runnable has reached the point of creating it.
        if (dialog == null){
            return;
        }
        if (!dialog.isShowing()){
            return;
        }
        dialog.dismiss();
    }
}
