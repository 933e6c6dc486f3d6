// Stand-in for the JPush SDK's JPushInterface: there is no push service here, so it only keeps a
// registration id, made once after init and stored in the app's SharedPreferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public final class JPushInterface {

    private static final String PREFS = "jpush.stand-in";
    private static final String KEY_ID = "registration_id";

    private static volatile boolean debugMode;
    private static volatile boolean initialized;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Creates the registration id on first use and keeps it. */
    public static synchronized void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_ID, "").isEmpty()) {
            SecureRandom random = new SecureRandom();
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < 19; i++) {
                id.append(Character.forDigit(random.nextInt(16), 16));
            }
            prefs.edit().putString(KEY_ID, id.toString()).commit();
        }
        initialized = true;
    }

    /** Push is never stopped here, as nothing stops it. */
    public static boolean isPushStopped(Context context) {
        return false;
    }

    public static void resumePush(Context context) {
    }

    /** The id made by init, or "" before init. */
    public static String getRegistrationID(Context context) {
        return initialized ? prefs(context).getString(KEY_ID, "") : "";
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
