/*
 * Wraps the default MMKV instance in static methods for saving and reading simple values by key.
 */
package com.dorlaria.comehome.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class SharedPreferenceUtil {

    public static MMKV kv;

    public SharedPreferenceUtil() {

    }

    /**
     * This must run before any save or read, because every other method dereferences kv, which
     * stays null until then.
     */
    public static void init(Context context) {
        kv = MMKV.defaultMMKV();
    }


    public static void SaveData(String key,boolean value) {
        kv.encode(key,value);
    }

    public static void SaveData(String key,String value) {
        kv.encode(key,value);
    }

    public static void SaveData(String key,int value) {
        kv.encode(key,value);
    }

    public static void SaveData(String key,long value) {
        kv.encode(key,value);
    }

    public static void SaveData(String key,float value) {
        kv.encode(key,value);
    }

    public static void SaveData(String key,double value) {
        kv.encode(key,value);
    }

    /**
     * When a key is absent, the getters return fixed defaults: false, "" or 0.
     */
    public static boolean getBooleanData(String key) {
        return kv.decodeBool(key,false);
    }

    public static String getStringData(String key) {
        return kv.decodeString(key,"");
    }

    public static int getIntData(String key) {
        return kv.decodeInt(key,0);
    }

    public static double getDoubleData(String key) {
        return kv.decodeDouble(key,0);
    }
    public static long getLongData(String key) {
        return kv.decodeLong(key,0);
    }
}
