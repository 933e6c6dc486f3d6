/*
 * Collects a real name and an ID number, checks that both are non-empty, posts them with the login
 * token for server-side verification, and on a success code publishes them to other screens and
 * closes. The click handler trims and validates the input, then calls verify. verify shows a
 * progress dialog that both callbacks dismiss.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.RenZhengBean;
import com.dorlaria.comehome.bean.SettledJiShiActivityBean2;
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
 * 实名认证：姓名和身份证号（extras "name"、"code" 预填），服务器认证通过后交给入驻页（updateSettledJiShiActivity2）
 */
public class RealNameAuthenticationActivity2 extends BaseActivity {

    private EditText etName, etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etName = findViewById(R.id.et_name);
        etCode = findViewById(R.id.et_code);
        // A missing extra yields null, which setText shows as an empty field, so the screen also
        // works when it is opened without prefill.
        etName.setText(getIntent().getStringExtra("name"));
        etCode.setText(getIntent().getStringExtra("code"));
        findViewById(R.id.btn_comit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed, so input made only of spaces counts as empty and is rejected
                // below.
                String name = etName.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入真实姓名");
                    return;
                }
                // Only emptiness is checked here; the ID number's format is left to the server.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入身份证号");
                    return;
                }
                verify(name, code);
            }
        });
    }

    /**
     * The parameters are final because the anonymous callback reads them after the request
     * returns, to build the event payload.
     */
    private void verify(final String name, final String code) {
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));//用户标识
        map.put("realname", name);
        map.put("id_number", code);
        OkgoUtils.postRequest(MyUrl.verifyAlipayIdentify, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("实名认证", response.body());
                SettledJiShiActivityBean2 bean = new Gson().fromJson(response.body(), SettledJiShiActivityBean2.class);
                // The server message is shown on every parsed response, whether it reports success
                // or failure.
                ToastUtils.showToast(bean.getMsg());
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    RenZhengBean renZhengBean = new RenZhengBean();
                    renZhengBean.setName(name);
                    renZhengBean.setCardID(code);
                    // Listeners on this channel receive the name and number that passed
                    // verification, not the original intent extras.
                    LiveEventBus.get().with("updateSettledJiShiActivity2").post(renZhengBean);
                    // Only a success code closes the screen; on any other code the user stays here
                    // to correct the input.
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The dialog is dismissed here too, so a failed request never leaves it showing.
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_real_name_authentication2;
    }

    @Override
    public String setTitleText() {
        return "实名认证";
    }
}
