package com.dorlaria.comehome.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.dorlaria.comehome.activity.LoginActivity;

/**
 * Small helpers shared by the screens.
 */
public class UtilBox {

    /**
     * Asks the user to log in; the login screen gets a back button.
     */
    public static void goLogin(Context context, String msg) {
        ToastUtils.showToast(msg);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from", 1);
        context.startActivity(intent);
    }

    /**
     * The server refused the token: the stored session is dropped and the user logs in again.
     */
    public static void anewLogin(Context context, String msg) {
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "");
        SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, "");
        goLogin(context, msg);
    }

    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /**
     * Shows server HTML in the web view, images fitted to the width.
     */
    public static void showInfo(WebView webView, String html) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
