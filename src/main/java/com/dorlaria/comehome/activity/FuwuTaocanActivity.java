/*
 * Fetches and shows one service package for a project id and an optional technician id taken from
 * the launching intent, and fills the page's views when the reply succeeds. The booking button
 * opens ConfirmOrderActivity with the same two ids, but only once a login token is stored. The
 * page closes itself when either of two bus events fires.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.FuwuTaocanActivityBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务套餐：项目详情（id），从技师页进入时带技师（jishiId）
 */
public class FuwuTaocanActivity extends BaseActivity {

    /**
     * Project id from the "id" extra, sent as project_id both to the detail request and to the
     * order page.
     */
    private String id;
    /**
     * Technician id from the "jishiId" extra; it is null when the page is opened without one.
     */
    private String jishiId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        jishiId = getIntent().getStringExtra("jishiId");
        // The request is asynchronous, so the views keep their layout contents until the reply
        // arrives.
        initDate();
        findViewById(R.id.btn_yuyue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored token, the user is sent to log in and the order page is not
                // opened.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                    UtilBox.goLogin(mContext, "请先登录");
                    return;
                }
                // A missing technician is sent as "" rather than null, so the order page always
                // receives a string for technician_ids.
                startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                        .putExtra("technician_ids", TextUtils.isEmpty(jishiId) ? "" : jishiId)
                        .putExtra("project_id", id));
            }
        });
        // 支付完成后关闭预约页
        Observer<String> close = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        };
        // Both keys share one observer. Observing with this activity as the lifecycle owner ends
        // the subscription when the page is destroyed.
        LiveEventBus.get().with("closeFuwuYuyueActivity", String.class).observe(this, close);
        LiveEventBus.get().with("closeJiShiYuyueActivity", String.class).observe(this, close);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_fuwu_taocan;
    }

    @Override
    public String setTitleText() {
        return "服务套餐";
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("project_id", id);
        map.put("technician_id", TextUtils.isEmpty(jishiId) ? "" : jishiId);
        // Posts the token, the project id and the technician id, with an empty string when no
        // technician was given.
        OkgoUtils.postRequest(MyUrl.projectinfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("项目详情", response.body());
                FuwuTaocanActivityBean bean = new Gson().fromJson(response.body(), FuwuTaocanActivityBean.class);
                // Any code other than LOGIN_CODE1 only shows the server's message, and the views
                // stay unfilled.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    FuwuTaocanActivityBean.DataBean data = bean.getData();
                    GlideUtil.ShowImage(mContext, data.getService_image(), (ImageView) findViewById(R.id.iv_head));
                    ((TextView) findViewById(R.id.tv_server_name)).setText(data.getService_name());
                    ((TextView) findViewById(R.id.tv_money)).setText("¥" + data.getPrice());
                    ((TextView) findViewById(R.id.tv_times)).setText(data.getTime_name());
                    ((TextView) findViewById(R.id.tv_yishou_num)).setText("已售：" + data.getSale_out());
                    ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(data.getContent() == null ? "" : data.getContent()));
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure shows a generic error string and makes no retry.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
