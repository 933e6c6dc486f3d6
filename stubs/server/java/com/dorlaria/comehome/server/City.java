package com.dorlaria.comehome.server;

/** An opened city from the seed. */
public final class City {
    public int id;
    public String name = "";
    public String province = "";
    /** First letter of the pinyin, upper case (for city lists). */
    public String initial = "";
    public double lat;
    public double lng;

    /** Name without a trailing "市". */
    String shortName() {
        return stripShi(name);
    }

    static String stripShi(String s) {
        String t = s == null ? "" : s.trim();
        return t.endsWith("市") ? t.substring(0, t.length() - 1) : t;
    }
}
