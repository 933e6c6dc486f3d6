/*
 * Runs the sign-up screen. It reads the phone, password, confirmation, SMS code and invite code
 * from bound views, checks them when the register button is clicked, and posts them to the
 * register endpoint. A separate click on the code button posts the phone number to the SMS
 * endpoint and, on a success code, starts a TimeCount on that button. Both requests share the
 * requestPending flag, so only one can be outstanding at a time, and each callback clears it. A
 * successful registration stores the returned token and user id, opens MainActivity and calls
 * finishAllActivity, while the ischeck consent flag gates registration.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tuo.customview.VerificationCodeView;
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
import com.dorlaria.comehome.utils.StatusBarCompat;
import com.dorlaria.comehome.utils.TimeCount;
import com.dorlaria.comehome.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册新账号
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.btn_fanhui)
    ImageView btnFanhui;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    @BindView(R.id.icv_1)
    VerificationCodeView icv1;
    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.et_yaoqingma)
    EditText etYaoqingma;
    @BindView(R.id.btn_select)
    ImageView btnSelect;
    @BindView(R.id.tv_fuwuxieyi)
    TextView tvFuwuxieyi;
    @BindView(R.id.tv_yinsixieyi)
    TextView tvYinsixieyi;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    /**
     * Its text becomes the code value that is checked for emptiness and sent to the server as
     * "code".
     */
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_pingtai_zhengce)
    TextView tvPingtaiZhengce;

    /**
     * These hold copies of the input fields, refreshed on each click that needs them and read
     * later by the request builders, so the values sent are the ones present at the moment of the
     * click.
     */
    private String phone;
    private String password;
    private String repassword;
    private String code;
    /**
     * The invite code is never validated, so an empty invite field is sent as an empty string.
     */
    private String invitecode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind resolves every @BindView id through RegisterActivity_ViewBinding, which throws if
        // any required view is missing from the window, so it must run after super.onCreate.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,
                R.color.mainBackground));
        setTitleBackground(R.color.mainBackground);
        setBackImg(R.mipmap.chacha2);
    }

    @Override
    public int setBaseView() {
        // Supplies the layout to BaseActivity; it must contain every id bound in
        // RegisterActivity_ViewBinding, or binding fails.
        return R.layout.activity_register;
    }

    @Override
    public String setTitleText() {
        return "注册新账号";
    }

    /**
     * One handler serves all seven clickable views, chosen by view id; the generated binding
     * routes each of their clicks here.
     */
    @OnClick({R.id.btn_fanhui, R.id.btn_getcode, R.id.tv_fuwuxieyi, R.id.tv_pingtai_zhengce, R.id.tv_yinsixieyi, R.id
            .btn_select, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fanhui:
                finish();
                break;
            case R.id.btn_getcode:
                // Only the phone is read here: an empty field stops before any request, but the
                // number's format is not checked.
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                // Blocked while any request is in flight, because initData() shares the
                // requestPending guard with registration.
                initData();
                break;
            case R.id.tv_fuwuxieyi:
                // The three agreement links open XieYiActivity with "type" set to "1", "2" or "5"
                // respectively.
                startActivity(new Intent(mContext, XieYiActivity.class)
                        .putExtra("type", "1"));
                break;

            case R.id.tv_yinsixieyi:
                startActivity(new Intent(mContext, XieYiActivity.class)
                        .putExtra("type", "2"));
                break;

            case R.id.tv_pingtai_zhengce:
                startActivity(new Intent(mContext, XieYiActivity.class)
                        .putExtra("type", "5"));
                break;

            case R.id.btn_select:
                // Toggles consent and swaps the box image to match; ischeck starts false, so the
                // user must tap the box once before registering.
                ischeck = !ischeck;
                if (ischeck) {
                    btnSelect.setImageResource(R.mipmap.kuangg);
                } else {
                    btnSelect.setImageResource(R.mipmap.kuang);
                }
                break;
            case R.id.btn_login:
                // Every field is re-read on each tap, so edits made since the last attempt are the
                // ones used.
                phone = etPhone.getText().toString();
                password = etPassword1.getText().toString();
                repassword = etPassword2.getText().toString();
                code=icv1.getInputContent();
                code = etCode.getText().toString();
                invitecode = etYaoqingma.getText().toString();

                // Checks run in screen order and stop at the first failure with a single toast, so
                // only one problem is reported per tap.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("请设置登录密码");
                    return;
                } else if (password.length() < 6 || password.length() > 20) {
                    ToastUtils.showToast("登录密码至少6~20位");
                    return;
                }

                if (TextUtils.isEmpty(repassword)) {
                    ToastUtils.showToast("请确认登录密码");
                    return;
                } else if (!repassword.equals(password)) {
                    ToastUtils.showToast("两次密码输入不一致，请重新输入");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }

                if (!ischeck) {
                    ToastUtils.showToast("请先阅读服务协议和隐私协议并勾选同意");
                    return;
                }

                // registerApp returns silently if an SMS or registration request is still pending,
                // so a tap at that moment has no visible effect.
                registerApp();
                break;

        }
    }

    /**
     * Set just before a request is posted and cleared at the start of either callback; while it is
     * set, both initData and registerApp return at once.
     */
    private boolean requestPending;
    private boolean ischeck;

    /**
     * 获取验证码
     */
    private void initData() {
        if (requestPending) return;
        requestPending = true;
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // The request body carries only the phone and the fixed event value "register".
        map.put("event", "register");
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.sendSms, null, null, map, new
                StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The flag is cleared before parsing, so a body that fails to parse still
                        // leaves the screen able to send another request.
                        requestPending = false;
                        Logger.d("获取验证码", response.body());
                        RegisterActivityCodeBean retBean = new Gson().fromJson
                                (response.body(), RegisterActivityCodeBean.class);
                        // Only a code equal to Contans.LOGIN_CODE1 counts as sent: TimeCount then
                        // gets 60000 ms in total with a 1000 ms step, which is 60 ticks, plus the
                        // button. Any other code shows the server's msg instead.
                        if (Contans.LOGIN_CODE1 == retBean.getCode()) {
                            new TimeCount(1000 * 60, 1000, btnGetcode).start();
                        } else {
                            ToastUtils.showToast(retBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any transport failure shows the generic errintent string, not details
                        // from the response.
                        super.onError(response);
                        requestPending = false;
                        ToastUtils.showToast(getResources().getString(R.string
                                .errintent));

                    }
                });

    }


    /**
     * 注冊信息
     */
    private void registerApp() {
        // This uses the same guard as initData, so registration cannot start while a code request
        // is in flight, nor run twice at once.
        if (requestPending) return;
        requestPending = true;
        // Both password and repassword are sent, even though the click handler has already
        // confirmed that they are equal.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", password);
        map.put("repassword", repassword);
        map.put("code", code);

        map.put("invitecode", invitecode);
        OkgoUtils.postRequest(MyUrl.register, null, null, map, new
                StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        requestPending = false;
                        RegisterActivityBean retBean = new Gson().fromJson
                                (response.body(), RegisterActivityBean.class);
                        if (Contans.LOGIN_CODE1 == retBean.getCode()) {
                            // Token and user id are saved before the screen switch, so they are
                            // already in SharedPreferenceUtil when MainActivity is created.
                            SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN,
                                    retBean.getData().getToken());
                            SharedPreferenceUtil.SaveData(Contans
                                    .LOGIN_USERID, retBean.getData().getUser_id());
                            startActivity(new Intent(mContext, MainActivity
                                    .class));
                            // RegisterActivity is not finished explicitly here; closing it is left
                            // to finishAllActivity on the shared ActivityUtils instance.
                            ActivityUtils.getInstance().finishAllActivity();
                        } else {
                            ToastUtils.showToast(retBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        requestPending = false;
                        ToastUtils.showToast(getResources().getString(R.string
                                .errintent));

                    }
                });

    }
}
