/*
 * Lets a user log in by phone number with either a password or an SMS code. One button flips
 * codeLogin and swaps which input row is visible. onViewClicked checks the inputs and builds a
 * form holding mobile plus either captcha or password, and login posts it to MyUrl.login for the
 * code or MyUrl.login2 for the password. On a success code, login saves the returned token and
 * user id, starts MainActivity and calls finishAllActivity; otherwise it toasts the server's msg.
 * sendSms asks for a code with event "mobilelogin" and, on success, starts a TimeCount on the
 * get-code button.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * 手机号登录：密码登录（login2）或短信验证码登录（login）
 */
public class PasswordLoginActivity extends BaseActivity {

    /**
     * Set by PasswordLoginActivity_ViewBinding when ButterKnife.bind runs in onCreate; that
     * class's unbind sets this field and the other bound fields back to null.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.btn_switch)
    TextView btnSwitch;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    /**
     * true: log in with the SMS code; false: with the password.
     */
    private boolean codeLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up every required id in the window's decor view and throws if one is
        // missing or has the wrong type, so it runs only after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_password_login;
    }

    @Override
    public String setTitleText() {
        return "手机号登录";
    }

    @OnClick({R.id.btn_getcode, R.id.btn_switch, R.id.btn_login})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString();
        // The phone text is read before the switch for every button, though btn_switch never uses
        // it.
        switch (view.getId()) {
            case R.id.btn_switch:
                // codeLogin starts false, so the first press shows the code row, hides the
                // password row and relabels the button so the next press switches back to password
                // login.
                codeLogin = !codeLogin;
                llCode.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
                llPassword.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
                btnSwitch.setText(codeLogin ? "密码登录" : "验证码登录");
                break;
            case R.id.btn_getcode:
                // TextUtils.isEmpty rejects only null or "", so a phone of spaces passes this
                // check and goes to the server.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                sendSms(phone);
                break;
            case R.id.btn_login:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                // The form always has mobile; the branch below adds captcha for code login or
                // password for password login, never both.
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phone);
                if (codeLogin) {
                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                    map.put("captcha", etCode.getText().toString());
                    // Code login and password login share login() and differ only in the URL and
                    // the one extra field.
                    login(MyUrl.login, map);
                } else {
                    if (TextUtils.isEmpty(etPassword.getText().toString())) {
                        ToastUtils.showToast("请输入登录密码");
                        return;
                    }
                    map.put("password", etPassword.getText().toString());
                    login(MyUrl.login2, map);
                }
                break;
        }
    }

    private void sendSms(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("event", "mobilelogin");
        Logger.d("map", map.toString());
        // Unlike the list and review requests elsewhere, this one sends no token, since the user
        // is not logged in yet.
        OkgoUtils.postRequest(MyUrl.sendSms, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("获取验证码", response.body());
                RegisterActivityCodeBean retBean = new Gson().fromJson(response.body(), RegisterActivityCodeBean.class);
                // Only a response code equal to Contans.LOGIN_CODE1 counts as success; any other
                // code shows the server's msg instead of starting the countdown.
                if (Contans.LOGIN_CODE1 == retBean.getCode()) {
                    // The arguments are 1000 * 60 = 60000 ms in total with a 1000 ms step, which
                    // is 60 steps, applied to btnGetcode.
                    new TimeCount(1000 * 60, 1000, btnGetcode).start();
                } else {
                    ToastUtils.showToast(retBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure no countdown is started; the errintent string resource is
                // shown.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Used by both login modes; url decides whether captcha or password is checked.
     */
    private void login(String url, Map<String, String> map) {
        OkgoUtils.postRequest(url, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("登录", response.body());
                RegisterActivityBean retBean = new Gson().fromJson(response.body(), RegisterActivityBean.class);
                if (Contans.LOGIN_CODE1 == retBean.getCode()) {
                    // The token saved under Contans.LOGIN_TOKEN is the one
                    // PagedListActivity.initDate and PingJiaActivity.toEvaluation later send as
                    // "token".
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, retBean.getData().getToken());
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, retBean.getData().getUser_id());
                    // MainActivity is started before finishAllActivity is called.
                    startActivity(new Intent(mContext, MainActivity.class));
                    ActivityUtils.getInstance().finishAllActivity();
                } else {
                    // A refused login leaves the inputs in place and stores nothing.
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
