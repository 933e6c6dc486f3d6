package com.dorlaria.comehome.utils;

/**
 * Keys of the stored values and the codes that the server answers with.
 */
public class Contans {

    /** The request succeeded. */
    public static final int LOGIN_CODE1 = 1;
    /** The token is unknown or expired: log in again. */
    public static final int LOGIN_CODE2 = 401;

    public static final String LOGIN_TOKEN = "login_token";
    public static final String LOGIN_USERID = "login_userid";
    /** The server's isShow: "1" shows the discover tab. */
    public static final String LOGIN_SHOW = "login_show";

    public static final String LOCATION_CITY = "location_city";
    public static final String LOCATION_CITY2 = "location_city2";
    public static final String LOCATION_CITYID = "location_cityid";
    public static final String LOCATION_LATITUDE = "location_latitude";
    public static final String LOCATION_LONGITUDE = "location_longitude";

    /** Image-processing query appended after "?" to certificate pictures. */
    public static final String PIC_SHUIYIN = "watermark";
}
