/*
 * Submits a complaint about the order named by the "order_id" extra. The button's click trims the
 * text, shows a toast for empty input and otherwise posts the token, order id and content. The
 * server's message is shown for every response, and only the success code closes the page, so
 * after a failure the text stays for another try.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.FaxianListFragmentBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单投诉（order_id）
 */
public class TousuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_comit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and is never
                // sent.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入投诉内容");
                    return;
                }
                submit(content);
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_tousu;
    }

    @Override
    public String setTitleText() {
        return "订单投诉";
    }

    private void submit(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", getIntent().getStringExtra("order_id"));
        map.put("content", content);
        OkgoUtils.postRequest(MyUrl.submitOrderComplaints, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("订单投诉", response.body());
                // The response is parsed only for code and msg; any code other than success,
                // including the re-login code, just shows msg.
                FaxianListFragmentBean bean = new Gson().fromJson(response.body(), FaxianListFragmentBean.class);
                ToastUtils.showToast(bean.getMsg());
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error a generic message is shown and the page stays open with the
                // text still filled in.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
