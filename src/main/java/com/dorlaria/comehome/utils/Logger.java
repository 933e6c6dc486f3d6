package com.dorlaria.comehome.utils;

import android.util.Log;

/**
 * Debug log that takes null messages.
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
