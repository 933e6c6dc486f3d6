/*
 * Sets the status bar to a given colour; translucency is cleared and system-bar background drawing
 * is turned on first, since the colour has no effect without them.
 */
package com.dorlaria.comehome.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Colours the status bar.
 */
public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int statusColor) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(statusColor);
    }
}
