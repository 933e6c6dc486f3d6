/*
 * Binds a phone number to an account, using the token passed in the intent under
 * Contans.LOGIN_TOKEN. The user first requests an SMS code with event bindmobile; if the server
 * accepts, a 60-second countdown starts on the code button. The user then submits the phone, code
 * and token to the bind endpoint. A successful bind saves the returned token and user id to shared
 * preferences, opens MainActivity and asks ActivityUtils to finish its tracked activities.
 * Failures show the server message or a generic network error.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.MainActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.RegisterActivityBean;
import com.dorlaria.comehome.bean.RegisterActivityCodeBean;
import com.dorlaria.comehome.utils.ActivityUtils;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.TimeCount;
import com.dorlaria.comehome.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号：微信登录后还没有手机号时，用微信登录给的 token 绑定
 */
public class BangPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    /**
     * Token from the launching intent, sent only with the bind request. Nothing is written to
     * preferences until a bind succeeds.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        token = getIntent().getStringExtra(Contans.LOGIN_TOKEN);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_bang_phone;
    }

    @Override
    public String setTitleText() {
        return "绑定手机号";
    }

    @OnClick({R.id.btn_getcode, R.id.btn_login})
    public void onViewClicked(View view) {
        // Both buttons need the phone number, so it is checked once before dispatch; an empty
        // number stops either action.
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_getcode:
                sendSms(phone);
                break;
            case R.id.btn_login:
                // Only binding needs the verification code; requesting a code does not.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                bindMobile(phone, etCode.getText().toString());
                break;
        }
    }

    private void sendSms(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("event", "bindmobile");
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.sendSms, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                RegisterActivityCodeBean retBean = new Gson().fromJson(response.body(), RegisterActivityCodeBean.class);
                if (Contans.LOGIN_CODE1 == retBean.getCode()) {
                    // Counts down 60 000 ms in 1 000 ms ticks on btnGetcode. It starts only after
                    // the server accepts the send, so a refused send starts no countdown.
                    new TimeCount(1000 * 60, 1000, btnGetcode).start();
                } else {
                    ToastUtils.showToast(retBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    private void bindMobile(String phone, String captcha) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("mobile", phone);
        map.put("captcha", captcha);
        OkgoUtils.postRequest(MyUrl.bindMobile, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("绑定手机号", response.body());
                RegisterActivityBean retBean = new Gson().fromJson(response.body(), RegisterActivityBean.class);
                if (Contans.LOGIN_CODE1 == retBean.getCode()) {
                    // The returned token replaces the intent token. Other screens read the token
                    // from preferences under the same key.
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, retBean.getData().getToken());
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, retBean.getData().getUser_id());
                    // Opens the main screen first, then asks ActivityUtils to finish the
                    // activities it tracks.
                    startActivity(new Intent(mContext, MainActivity.class));
                    ActivityUtils.getInstance().finishAllActivity();
                } else {
                    ToastUtils.showToast(retBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
