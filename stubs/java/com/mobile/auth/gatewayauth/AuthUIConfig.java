// Stand-in for the Aliyun number-auth SDK's AuthUIConfig: the auth page's look, recorded as
// name/value pairs since the page is never shown here.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AuthUIConfig {

    /**
     * Nothing in this stub reads these values back, while the real SDK applies them to the auth
     * page it draws.
     */
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static final class Builder {

        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            values.put("appPrivacyColor", new int[] {baseColor, linkColor});
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            values.put("navHidden", hidden);
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            values.put("logoHidden", hidden);
            return this;
        }

        public Builder setSloganHidden(boolean hidden) {
            values.put("sloganHidden", hidden);
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            values.put("switchAccHidden", hidden);
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            values.put("privacyState", checked);
            return this;
        }

        public Builder setCheckboxHidden(boolean hidden) {
            values.put("checkboxHidden", hidden);
            return this;
        }

        public Builder setLightColor(boolean light) {
            values.put("lightColor", light);
            return this;
        }

        public Builder setStatusBarHidden(boolean hidden) {
            values.put("statusBarHidden", hidden);
            return this;
        }

        public Builder setWebViewStatusBarColor(int color) {
            values.put("webViewStatusBarColor", color);
            return this;
        }

        public Builder setWebNavColor(int color) {
            values.put("webNavColor", color);
            return this;
        }

        public Builder setStatusBarColor(int color) {
            values.put("statusBarColor", color);
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            values.put("statusBarUIFlag", flag);
            return this;
        }

        public Builder setWebNavTextSizeDp(int size) {
            values.put("webNavTextSizeDp", size);
            return this;
        }

        public Builder setNumberSizeDp(int size) {
            values.put("numberSizeDp", size);
            return this;
        }

        public Builder setNumFieldOffsetY_B(int offset) {
            values.put("numFieldOffsetY_B", offset);
            return this;
        }

        public Builder setNumberColor(int color) {
            values.put("numberColor", color);
            return this;
        }

        public Builder setLogBtnText(String text) {
            values.put("logBtnText", text);
            return this;
        }

        public Builder setLogBtnTextSizeDp(int size) {
            values.put("logBtnTextSizeDp", size);
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int margin) {
            values.put("logBtnMarginLeftAndRight", margin);
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            values.put("logBtnHeight", height);
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable drawable) {
            values.put("logBtnBackgroundDrawable", drawable);
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            values.put("logBtnTextColor", color);
            return this;
        }

        public Builder setLogBtnOffsetY_B(int offset) {
            values.put("logBtnOffsetY_B", offset);
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            values.put("checkedImgPath", path);
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            values.put("uncheckedImgPath", path);
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            values.put("authPageActIn", new String[] {enterAnim, exitAnim});
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            values.put("authPageActOut", new String[] {enterAnim, exitAnim});
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            values.put("vendorPrivacyPrefix", prefix);
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            values.put("vendorPrivacySuffix", suffix);
            return this;
        }

        public Builder setPageBackgroundPath(String path) {
            values.put("pageBackgroundPath", path);
            return this;
        }

        public Builder setLogoImgPath(String path) {
            values.put("logoImgPath", path);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String path) {
            values.put("logBtnBackgroundPath", path);
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            values.put("screenOrientation", orientation);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new LinkedHashMap<>(values));
        }
    }
}
