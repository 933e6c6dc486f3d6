/*
 * Splash screen that gates startup on a stored consent flag, "oneAppFirst". On a first run it
 * posts an event to itself after 900 ms; the observer shows a policy dialog, with a second dialog
 * if the first is declined. Accepting stores the flag, sets up the X5 web kernel, Umeng and
 * WeChat/QQ sharing, and opens MainActivity; any cancel id just finishes. Once the flag is stored,
 * the same setup runs at once and, after 1.5 s, MainActivity opens directly when no user id is
 * saved, or only after initDate checks the saved token with the server.
 */
package com.dorlaria.comehome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.dorlaria.comehome.bean.RegisterActivityBean;
import com.dorlaria.comehome.dialog.DialogFirstLoginHint;
import com.dorlaria.comehome.dialog.DialogFirstLoginHint2;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动页第一个界面
 */
public class StartActivity extends BaseActivity {
    /**
     * Filled by StartActivity_ViewBinding during ButterKnife.bind; nothing in this class reads it.
     */
    @BindView(R.id.start)
    ImageView start;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findRequiredViewAsType throws when R.id.start is absent, so the content view must
        // already be in place when this runs.
        ButterKnife.bind(this);
        SetTranslanteBar();

        // Tied to this activity's lifecycle and registered before the delayed post further down,
        // so that post reaches it; the String payload is ignored.
        LiveEventBus
                .get()
                .with("updateLoginActivity", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String event) {
                        // 权限用户政策弹框
                        new DialogFirstLoginHint(
                                mContext,
                                new DialogFirstLoginHint.setOnDialogClickListener() {

                                    @Override
                                    public void onClick(View view) {
                                        //点击监听
                                        switch (view.getId()) {
                                            // Declining the first dialog does not exit; it opens a
                                            // second dialog that gives another chance to accept.
                                            case R.id.pw_dialog_cancel:
                                                new DialogFirstLoginHint2(
                                                        mContext,
                                                        new DialogFirstLoginHint2.setOnDialogClickListener() {

                                                            @Override
                                                            public void onClick(View view) {
                                                                //点击监听
                                                                switch (view.getId()) {
                                                                    // Runs the same steps as accepting in the first
                                                                    // dialog.
                                                                    case R.id.pw_dialog_confirm:
                                                                        // Saved first, so the next launch takes the
                                                                        // returning-user branch and skips both dialogs.
                                                                        SharedPreferenceUtil.SaveData("oneAppFirst", true);
                                                                        QbSdk.setDownloadWithoutWifi(true);
                                                                        HashMap<String, Object> map = new HashMap<>();
                                                                        map.put("use_speedy_classloader", true);
                                                                        map.put("use_dexloader_service", true);
                                                                        // The TBS settings are applied before
                                                                        // initX5Environment, so the kernel load uses them.
                                                                        QbSdk.initTbsSettings(map);
                                                                        // Both callbacks are empty, so nothing waits for the
                                                                        // kernel; MainActivity opens right away whether X5
                                                                        // or the system kernel ends up in use.
                                                                        QbSdk.initX5Environment(StartActivity.this, new QbSdk.PreInitCallback() {
                                                                            @Override
                                                                            public void onViewInitFinished(boolean arg0) {
                                                                                //  TBS内核初始化完成后的回调，x5内核初始化流程已经结束，结果为arg0
                                                                                //  x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                                                                            }

                                                                            @Override
                                                                            public void onCoreInitFinished() {
                                                                                //  内核初始化完成，可能为系统内核，也可能为系统内核
                                                                                //TBS内核初始化完成，init流程结束
                                                                            }


                                                                        });

                                                                        // Umeng is set up only after consent, with the phone
                                                                        // device type and an empty push secret.
                                                                        UMConfigure.init(StartActivity.this, "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
                                                                        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
                                                                        PlatformConfig.setWXFileProvider("com.dorlaria.comehome" + ".fileprovider");
                                                                        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
                                                                        PlatformConfig.setQQFileProvider("com.dorlaria.comehome" + ".fileprovider");
                                                                        // Tells the Tencent SDK that consent was given,
                                                                        // matching the stored flag.
                                                                        Tencent.setIsPermissionGranted(true);
                                                                        UMConfigure.setLogEnabled(true);
                                                                        startActivity(new Intent(StartActivity.this, MainActivity.class));
                                                                        // Finishing means Back from MainActivity does not
                                                                        // return to the splash.
                                                                        finish();
                                                                        break;
                                                                    // Neither cancel id stores the flag, so the next
                                                                    // launch shows the dialogs again.
                                                                    case R.id.pw_dialog_cancel:
                                                                        finish();
                                                                        break;
                                                                    case R.id.pw_dialog_cannle:
                                                                        finish();
                                                                        break;
                                                                }
                                                            }
                                                        });
                                                break;
                                            // Accepting in the first dialog: store consent, set up
                                            // the SDKs, enter the app.
                                            case R.id.pw_dialog_confirm:
                                                SharedPreferenceUtil.SaveData("oneAppFirst", true);
                                                QbSdk.setDownloadWithoutWifi(true);
                                                HashMap<String, Object> map = new HashMap<>();
                                                map.put("use_speedy_classloader", true);
                                                map.put("use_dexloader_service", true);
                                                QbSdk.initTbsSettings(map);
                                                QbSdk.initX5Environment(StartActivity.this, new QbSdk.PreInitCallback() {
                                                    @Override
                                                    public void onViewInitFinished(boolean arg0) {
                                                        //  TBS内核初始化完成后的回调，x5内核初始化流程已经结束，结果为arg0
                                                        //  x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                                                    }

                                                    @Override
                                                    public void onCoreInitFinished() {
                                                        //  内核初始化完成，可能为系统内核，也可能为系统内核
                                                        //TBS内核初始化完成，init流程结束
                                                    }


                                                });

                                                UMConfigure.init(StartActivity.this, "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
                                                PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
                                                PlatformConfig.setWXFileProvider("com.dorlaria.comehome" + ".fileprovider");
                                                PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
                                                PlatformConfig.setQQFileProvider("com.dorlaria.comehome" + ".fileprovider");
                                                Tencent.setIsPermissionGranted(true);
                                                UMConfigure.setLogEnabled(true);
                                                startActivity(new Intent(StartActivity.this, MainActivity.class));
                                                finish();
                                                break;
                                            // Closes the splash without storing consent.
                                            case R.id.pw_dialog_cannle:
                                                finish();
                                                break;
                                        }

                                    }
                                });
                    }
                });


        // A launch before any accept takes this branch and shows the dialogs through the event.
        if (!SharedPreferenceUtil.getBooleanData("oneAppFirst")) {
            // The 900 ms delay lets the splash image show before the dialog appears.
            LiveEventBus.get().with("updateLoginActivity").postDelay("", 900);
        } else {
            // Consent was given on an earlier launch, so the SDKs are set up without asking.
            QbSdk.setDownloadWithoutWifi(true);
            HashMap<String, Object> map = new HashMap<>();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            QbSdk.initX5Environment(StartActivity.this, new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean arg0) {
                    //  TBS内核初始化完成后的回调，x5内核初始化流程已经结束，结果为arg0
                    //  x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                }

                @Override
                public void onCoreInitFinished() {
                    //  内核初始化完成，可能为系统内核，也可能为系统内核
                    //TBS内核初始化完成，init流程结束
                }
            });

            UMConfigure.init(this, "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
            PlatformConfig.setWXFileProvider("com.dorlaria.comehome" + ".fileprovider");
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            PlatformConfig.setQQFileProvider("com.dorlaria.comehome" + ".fileprovider");
            Tencent.setIsPermissionGranted(true);
            UMConfigure.setLogEnabled(true);

            // Handler() uses the current thread's looper, which is the main thread inside
            // onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // TextUtils.isEmpty covers both null and "", so a missing or blank user id
                    // skips the token check.
                    if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID))) {
                        startActivity(new Intent(StartActivity.this, MainActivity.class));
                        finish();
                    } else {
                        // A user id is saved, so the token is checked before entering.
                        initDate();
                    }
                }
            }, 1500);
        }

    }

    /**
     * Posts the saved token to judgeuser; a reply code equal to LOGIN_CODE1 opens MainActivity,
     * any other code goes to UtilBox.anewLogin with the server message, and a network error shows
     * a toast but still opens MainActivity, so a failed request never blocks entry.
     */
    private void initDate() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // Logs only the key set ("[token]"), not the token value.
        Logger.d("map", params.keySet().toString());

        OkgoUtils.postRequest(MyUrl.judgeuser, null, params, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                Logger.d("判断token", response.body());
                // The reply body is parsed into RegisterActivityBean to read its code and msg.
                RegisterActivityBean mBean = new Gson().fromJson(response.body(),
                        RegisterActivityBean.class);
                if (Contans.LOGIN_CODE1 == mBean.getCode()) {

                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                    finish();
                } else {
                    // The splash is not finished here; what follows is left to UtilBox.anewLogin.
                    UtilBox.anewLogin(mContext, mBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
                startActivity(new Intent(StartActivity.this, MainActivity.class));
                finish();
            }

        });
    }

    /**
     * 设置子Activity的View
     */
    @Override
    public int setBaseView() {
        // Layout for this screen, supplied to BaseActivity.
        return R.layout.activity_start;
    }

    /**
     * 设置子Activity的标题
     */
    @Override
    public String setTitleText() {
        // No title for the splash screen.
        return null;
    }

}
