/*
 * Runs the login screen. On creation it starts a one-tap carrier number login through the
 * phone-number auth SDK, and if that fails it shows the other login buttons instead. A successful
 * SDK token is posted to the server by aliyunlogin, and a WeChat authorization through UMShareAPI
 * is posted by loginApp. Both parse the reply as RegisterActivityBean, and on LOGIN_CODE1 with a
 * mobile present they save the token and user id and start MainActivity. Two LiveEventBus channels
 * drive it from outside: one finishes the screen, the other re-requests a token.
 * mPhoneNumberAuthHelper is shared by every step and must be set by sdkInit before mUIConfig is
 * built.
 */
package com.dorlaria.comehome.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.MainActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.RegisterActivityBean;
import com.dorlaria.comehome.config.BaseUIConfig;
import com.dorlaria.comehome.config.CustomXmlConfig;
import com.dorlaria.comehome.config.ExecutorManager;
import com.dorlaria.comehome.config.MockRequest;
import com.dorlaria.comehome.utils.ActivityUtils;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    /**
     * Read from the intent extra, and 0 when it is absent. A nonzero value makes the back button
     * visible after a one-tap failure, and the value is also handed to CustomXmlConfig.
     */
    private int from;
    @BindView(R.id._login_code)
    TextView LoginCode;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_code_login)
    LinearLayout btnCodeLogin;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_weixin_login)
    LinearLayout btnWeixinLogin;
    @BindView(R.id.btn_fanhui)
    ImageView btnFanhui;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    UMShareAPI umShareAPI;
    private TokenResultListener mTokenResultListener;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private ProgressDialog mProgressDialog;
    private BaseUIConfig mUIConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        SetTranslanteBar();
        from = getIntent().getIntExtra("from", 0);
        // Any post on this channel finishes the screen and the payload is ignored. Observing with
        // this activity as owner ties the subscription to its lifecycle.
        LiveEventBus.get().with("closeLoginActivity", String.class).observe(this,
                new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        finish();
                    }
                });
        //微信登录
        umShareAPI = UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(false);
        umShareAPI.setShareConfig(config);
        //一键登录
        //初始化SDK
        sdkInit("YOUR_AUTH_SDK_SECRET");
        // This must come after sdkInit, which assigns the mPhoneNumberAuthHelper passed here.
        // authListener is a field initializer, so it is already set when the constructor runs.
        mUIConfig = new CustomXmlConfig(this, from, mPhoneNumberAuthHelper, umShareAPI, authListener);
        // oneKeyLogin configures the auth page through mUIConfig, so it must follow the line
        // above.
        oneKeyLogin();
        LiveEventBus.get().with("updateLoginActivityaly", String.class).observe(this,
                new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Clears the current loading state and then requests a fresh token with a
                        // 6000 timeout, shorter than the 10000 used on first launch.
                        hideLoadingDialog();
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        getLoginToken(6000);
                    }
                });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_login;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @OnClick({R.id.btn_register, R.id.btn_code_login, R.id.btn_login, R.id.btn_fanhui, R.id.btn_weixin_login})
    public void onViewClicked(View view) {
        // btn_code_login and btn_login open the same PasswordLoginActivity, while btn_fanhui opens
        // MainActivity and closes this screen.
        switch (view.getId()) {
            case R.id.btn_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.btn_code_login:
                startActivity(new Intent(mContext, PasswordLoginActivity.class));
                break;
            case R.id.btn_login:
                startActivity(new Intent(mContext, PasswordLoginActivity.class));
                break;
            case R.id.btn_fanhui:
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
            case R.id.btn_weixin_login:
                if (umShareAPI.isInstall(LoginActivity.this, SHARE_MEDIA.WEIXIN)) {
                    umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    ToastUtils.showToast("请先安装微信客户端");
                }
                break;
        }
    }

    /**
     * 微信登录
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Missing keys give null, and loginApp puts them into the request map as null values.
            String userId = data.get("openid");
            String name = data.get("screen_name");
            String avatar = data.get("iconurl");
            Logger.d("成功了", data.toString());
            loginApp(userId, name, avatar);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    //登陆接口
    private void loginApp(String openid, String nickname, String avatar) {
        Map<String, String> map = new HashMap<>();
        map.put("openid", openid);
        map.put("nickname", nickname);
        map.put("avatar", avatar);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.wechatLogin, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("密码登录", response.body());
                RegisterActivityBean registerActivityBean = new Gson().fromJson(response.body(), RegisterActivityBean.class);
                // getData() is read only on the success code. With a mobile, the token and user id
                // are saved, MainActivity starts and finishAllActivity runs. Without one, the
                // token is not saved but travels in the intent under the LOGIN_TOKEN key to
                // BangPhoneActivity, and this screen stays open.
                if (Contans.LOGIN_CODE1 == registerActivityBean.getCode()) {
                    if (!TextUtils.isEmpty(registerActivityBean.getData().getMobile())) {//有手机号、直接登录
                        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, registerActivityBean.getData().getToken());
                        SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, registerActivityBean.getData().getUser_id());
                        startActivity(new Intent(mContext, MainActivity.class));
                        ActivityUtils.getInstance().finishAllActivity();
                    } else {
                        startActivity(new Intent(mContext, BangPhoneActivity.class)
                                .putExtra(Contans.LOGIN_TOKEN, registerActivityBean.getData().getToken()));
                    }
                } else {
                    ToastUtils.showToast(registerActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /***************************************阿里云SDK**************************************/

    private void aliyunlogin(String accessToken) {
        Map<String, String> map = new HashMap<>();
        map.put("accesstoken", accessToken);
        // Only the key set is logged, so the access token itself never reaches the log.
        Logger.d("map", map.keySet().toString());
        OkgoUtils.postRequest(MyUrl.aliyunlogin, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("阿里云一键登录", response.body());
                RegisterActivityBean registerActivityBean = new Gson().fromJson(response.body(), RegisterActivityBean.class);
                if (Contans.LOGIN_CODE1 == registerActivityBean.getCode()) {
                    // 移除授权相关事件监听
                    mPhoneNumberAuthHelper.setAuthListener(null);
                    hideLoadingDialog();
                    // 隐藏授权页等待效果
                    mPhoneNumberAuthHelper.hideLoginLoading();
                    // 关闭授权页
                    mPhoneNumberAuthHelper.quitLoginPage();
                    if (!TextUtils.isEmpty(registerActivityBean.getData().getMobile())) {//有手机号、直接登录
                        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, registerActivityBean.getData().getToken());
                        SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, registerActivityBean.getData().getUser_id());
                        startActivity(new Intent(mContext, MainActivity.class));
                        ActivityUtils.getInstance().finishAllActivity();
                        finish();
                    }
                } else {
                    ToastUtils.showToast(registerActivityBean.getMsg());
                    hideLoadingDialog();
                    // 隐藏授权页等待效果
                    mPhoneNumberAuthHelper.hideLoginLoading();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                // 隐藏授权页等待效果
                mPhoneNumberAuthHelper.hideLoginLoading();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /******************** 闪验 厂商：阿里云********************/

    /**
     * 初始化SDK
     */
    public void sdkInit(String secretInfo) {
        // Every callback hides the progress dialog first, because getLoginToken shows it for each
        // request.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String response) {
                hideLoadingDialog();
                try {
                    TokenRet ret = TokenRet.fromJson(response);
                    // 600001 is only logged. Only 600000 leads to a server call, with
                    // ret.getToken(), and any other code or a parse failure caught below does
                    // nothing more.
                    if ("600001".equals(ret.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + response);
                    }
                    if ("600000".equals(ret.getCode())) {
                        Log.i("TAG", "获取token成功");
                        aliyunlogin(ret.getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String response) {
                Log.e(TAG, "获取token失败：" + response);
                hideLoadingDialog();
                try {
                    TokenRet ret = TokenRet.fromJson(response);
                    // Any code other than 700000 shows the fallback: llItem with the other login
                    // options, plus the back button only when from is nonzero.
                    if ("700000".equals(ret.getCode())) {
                        // 返回点击事件，一般指的是点击授权页默认的返回按钮的点击事件，即用户取消本机号码认证
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "一键登录失败切换到其他登录方式", Toast.LENGTH_SHORT).show();
                        llItem.setVisibility(View.VISIBLE);
                        if (from != 0) {
                            btnFanhui.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after either branch and also when parsing throws, since the catch does
                // not return.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        // 打印日志
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        // 设置秘钥
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo);

    }

    private void oneKeyLogin() {
        // The helper is fetched again here with the application context and the same listener that
        // sdkInit registered.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        // 检查当前环境是否支持
        mPhoneNumberAuthHelper.checkEnvAvailable();
        // 配置授权页
        mUIConfig.configAuthPage();
        getLoginToken(10000);
    }

    public void getLoginToken(int timeout) {
        // The dialog is shown right after the SDK is asked for a token, and the listener's
        // callbacks hide it again.
        mPhoneNumberAuthHelper.getLoginToken(this, timeout);
        showLoadingDialog("正在唤起授权页");
    }

    public void getResultWithToken(final String validToken) {

        // The phone-number lookup runs on ExecutorManager's thread, and the toast and
        // quitLoginPage are posted back with runOnUiThread because they touch the UI.
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                final String result = MockRequest.getPhoneNumber(validToken);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("登陆成功：" + result);
                        Logger.d("登陆成功", result);
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                });
            }
        });
    }

    public void showLoadingDialog(String msg) {
        // The dialog is created once and reused, so repeated calls only replace its message, and
        // setCancelable(true) lets back dismiss it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing before the first showLoadingDialog, so the SDK callbacks can call it
        // unconditionally.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // quitLoginPage closes the auth page and the listener is cleared, so neither outlives
        // this activity.
        super.onDestroy();
        // 关闭授权页
        mPhoneNumberAuthHelper.quitLoginPage();
        mPhoneNumberAuthHelper.setAuthListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mUIConfig is set in onCreate, which always runs before onResume, so it is non-null here.
        mUIConfig.onResume();

    }
}
