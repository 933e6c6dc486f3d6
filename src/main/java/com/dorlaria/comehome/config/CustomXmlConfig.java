/*
 * Builds the one-tap phone-number login page for PhoneNumberAuthHelper by overriding
 * configAuthPage from BaseUIConfig. It swaps in a custom XML layout whose buttons open other
 * activities or start WEIXIN login, then applies the page styling. The constructor stores the
 * share API, its auth listener and the from flag, which the view delegate reads later, once the
 * layout's views are created. configAuthPage works through the inherited helper, activity and
 * context together with these stored fields.
 */
package com.dorlaria.comehome.config;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlaria.comehome.MainActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.activity.PasswordLoginActivity;
import com.dorlaria.comehome.activity.RegisterActivity;
import com.dorlaria.comehome.utils.ToastUtils;

public class CustomXmlConfig extends BaseUIConfig {

    /**
     * Used only by the WEIXIN button, together with authListener, which receives the result of
     * getPlatformInfo.
     */
    UMShareAPI umShareAPI;
    UMAuthListener authListener;
    /**
     * Any non-zero value makes the back button visible; with 0 its visibility is left as the
     * layout defines it.
     */
    int from = 0;

    public CustomXmlConfig(Activity activity, int from, PhoneNumberAuthHelper authHelper, UMShareAPI umShareAPI, UMAuthListener authListener) {
        super(activity, authHelper);
        this.umShareAPI = umShareAPI;
        this.authListener = authListener;
        this.from = from;
    }

    @Override
    public void configAuthPage() {
        // Clears any XML and view configs registered earlier on the same helper, so calling this
        // again does not stack a second set on top of the first.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        // Animation resource names; the same in/out pair is passed both when the auth page opens
        // and when it closes.
        String authPageIn = "in_activity";
        String authPageOut = "out_activity";

        // API level 26 alone gets SCREEN_ORIENTATION_BEHIND; every other level is locked to sensor
        // portrait.
        int screenOrientation =
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_login2, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Runs when the helper inflates activity_login2, so every click handler
                        // below is bound to that inflated view.
                        ImageView btnFanhui = view.findViewById(R.id.btn_fanhui);
                        if (from != 0) {
                            btnFanhui.setVisibility(View.VISIBLE);
                        }
                        btnFanhui.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens MainActivity and then posts an empty string on the
                                // "closeLoginActivity" key, for any LiveEventBus observer of that
                                // key to act on.
                                mActivity.startActivity(new Intent(mContext, MainActivity.class));
                                LiveEventBus.get().with("closeLoginActivity").post("");
                            }
                        });
                        view.findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mActivity.startActivity(new Intent(mContext, RegisterActivity.class));
                            }
                        });
                        // Despite the view id, this button opens PasswordLoginActivity.
                        view.findViewById(R.id.btn_code_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mActivity.startActivity(new Intent(mContext, PasswordLoginActivity.class));
                            }
                        });
                        view.findViewById(R.id.btn_weixin_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // WEIXIN login starts only if the client is installed; otherwise a
                                // toast asks the user to install it first and nothing else
                                // happens.
                                if (umShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
                                    umShareAPI.getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, authListener);
                                } else {
                                    ToastUtils.showToast("请先安装微信客户端");
                                }


                            }
                        });
                    }
                }).build());

        // Hides the nav bar, logo, slogan and switch-account entry, colors the status bar and web
        // nav with themeColor, and styles the login button. Colors come from app resources, while
        // the checkbox, logo, page background and button background are given as resource-name
        // strings.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()

                .setAppPrivacyColor(Color.GRAY, Color.GRAY)
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(true)
                .setLightColor(false)
                .setStatusBarHidden(false)
                .setWebViewStatusBarColor(mActivity.getResources().getColor(R.color.themeColor))
                .setWebNavColor(mActivity.getResources().getColor(R.color.themeColor))
                .setStatusBarColor(mActivity.getResources().getColor(R.color.themeColor))
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)//若想隐藏statusbar请设置View.SYSTEM_UI_FLAG_FULLSCREEN
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(24)
                .setNumFieldOffsetY_B(440)
                .setNumberColor(mActivity.getResources().getColor(R.color.color22))
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSizeDp(17)
                .setLogBtnMarginLeftAndRight(30)
                .setLogBtnHeight(58)
                .setLogBtnBackgroundDrawable(mActivity.getDrawable(R.drawable.banner_theme))
                .setLogBtnTextColor(mActivity.getResources().getColor(R.color.white))
                .setLogBtnOffsetY_B(370)
                .setCheckboxHidden(false)
                .setPrivacyState(false)
                .setCheckedImgPath("kuangg")
                .setUncheckedImgPath("kuang")
                .setAuthPageActIn(authPageIn, authPageOut)
                .setAuthPageActOut(authPageIn, authPageOut)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setLogoImgPath("mytel_app_launcher")
                .setLogBtnBackgroundPath("login_btn_bg")
                .setScreenOrientation(screenOrientation)
                .create());

    }

}
