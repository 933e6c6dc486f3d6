package com.dorlaria.comehome.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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
        webView.loadDataWithBaseURL(null, page(html), "text/html", "utf-8", null);
    }

    /**
     * The same for Tencent's X5 web view.
     */
    public static void showInfo(com.tencent.smtt.sdk.WebView webView, String html) {
        webView.loadDataWithBaseURL(null, page(html), "text/html", "utf-8", null);
    }

    private static String page(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }

    /**
     * Milliseconds of a day written "yyyy-MM-dd".
     */
    public static long getTime(String date) {
        return getTime(date, "yyyy-MM-dd");
    }

    /**
     * Milliseconds of a date written in pattern, or 0 when it can't be read.
     */
    public static long getTime(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * A picture of the view as it is drawn now.
     */
    public static Bitmap SaveViewSnapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the picture to the phone's Pictures folder and tells the gallery about it.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "comehome_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtils.showToast("保存成功");
    }

    /**
     * The time in ms written in pattern, e.g. getDataStr(ms, "yyyy-MM-dd").
     */
    public static String getDataStr(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static Dialog loading;

    /**
     * A loading dialog while a request runs; dismissDialog closes it.
     */
    public static void showDialog(Context context, String msg) {
        dismissDialog();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg == null || msg.isEmpty() ? "加载中..." : msg);
        dialog.setCancelable(false);
        dialog.show();
        loading = dialog;
    }

    public static void dismissDialog() {
        if (loading != null) {
            try {
                loading.dismiss();
            } catch (RuntimeException ignored) {
                // its screen is gone
            }
            loading = null;
        }
    }

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
