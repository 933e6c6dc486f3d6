package com.dorlaria.comehome.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class SharedPreferenceUtil {

    public static MMKV kv;

    public SharedPreferenceUtil() {

    }

    /**
     * Must run before any SaveData or get call, or kv is null and those calls throw. MMKV itself
     * must already be initialized.
     */
    public static void init(Context context) {
        kv = MMKV.defaultMMKV();
    }


    /**
     * Keys share one store across all types. Saving a different type under an existing key
     * replaces the earlier value.
     */
    public static void SaveData(String s,boolean a) {
        kv.encode(s,a);
    }

    public static void SaveData(String s,String a) {
        kv.encode(s,a);
    }

    public static void SaveData(String s,int a) {
        kv.encode(s,a);
    }

    public static void SaveData(String s,long a) {
        kv.encode(s,a);
    }

    public static void SaveData(String s,float a) {
        kv.encode(s,a);
    }

    public static void SaveData(String s,double a) {
        kv.encode(s,a);
    }

    /**
     * Missing keys return false, "", 0 or 0.0. A stored default cannot be told apart from an
     * absent key.
     */
    public static boolean getBooleanData(String string) {
        return kv.decodeBool(string,false);
    }

    public static String getStringData(String string) {
        return kv.decodeString(string,"");
    }

    public static int getIntData(String string) {
        return kv.decodeInt(string,0);
    }

    public static double getDoubleData(String string) {
        return kv.decodeDouble(string,0);
    }
    public static long getLongData(String string) {
        return kv.decodeLong(string,0);
    }
}
