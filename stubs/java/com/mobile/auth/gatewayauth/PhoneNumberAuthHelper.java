// Stand-in for the Aliyun one-click number login SDK's PhoneNumberAuthHelper. There is no
// carrier network here, so the environment is reported unavailable, every token request fails
// with code 600008 on the main looper, and the auth page is never shown; the rest only records
// state.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class PhoneNumberAuthHelper {

    /** The failure every token request gets: mobile data is off. */
    private static final String NO_NETWORK = "{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}";

    private static PhoneNumberAuthHelper instance;

    private final Reporter reporter = new Reporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private volatile TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper; listener replaces the previous one. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secretInfo) {
        sdkInfo = secretInfo;
    }

    /** One-click login needs mobile data from a carrier, which this device does not have. */
    public boolean checkEnvAvailable() {
        return false;
    }

    /**
     * Fails on the main looper with code 600008, to the listener set at that moment (none if it
     * was cleared with setAuthListener(null)).
     */
    public void getLoginToken(Context context, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TokenResultListener current = listener;
            if (current != null) {
                current.onTokenFailed(NO_NETWORK);
            }
        });
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** The auth page is never shown, so there is no loading indicator to hide. */
    public void hideLoginLoading() {
    }

    /** The auth page is never shown, so there is nothing to close. */
    public void quitLoginPage() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** No custom views are ever registered here, so there is nothing to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    /** The SDK's log switch. */
    public static final class Reporter {

        private volatile boolean loggerEnabled;

        public void setLoggerEnable(boolean enable) {
            loggerEnabled = enable;
        }
    }
}
