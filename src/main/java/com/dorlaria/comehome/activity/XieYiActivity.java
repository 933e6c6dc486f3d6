/*
 * Shows one of several documents in a WebView, chosen by the intent's "type" extra. Types 1 and 2
 * share one request to the agreement endpoint and pick their field from the response by type.
 * Types 4 and 5 each fetch from their own endpoint. Type 3 renders text the caller passed as
 * "door_service" without any request. A response is displayed only when its code equals
 * Contans.LOGIN_CODE1; otherwise the server's message is toasted, and network errors toast a fixed
 * resource string.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.AboutUsActivityBean;
import com.dorlaria.comehome.bean.XieYiActivityBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

public class XieYiActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Stored as a field because the callback in initData reads it again to choose which part of
     * the shared response to show.
     */
    private String type;

    @Override
    public int setBaseView() {
        return R.layout.activity_xie_yi;
    }

    @Override
    public String setTitleText() {
        return "协议";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        /**
         * type(1:服务协议 2:隐私协议 3:上门服务协议 4:操作流程 5:平台声明)
         */
        switch (type) {
            case "1":
                setTitle("服务协议");
                initData();
                break;
            case "2":
                setTitle("隐私协议");
                initData();
                break;
            case "3":
                setTitle("上门服务协议");
                // The text arrives ready-made from the caller, so this case needs no network round
                // trip.
                String door_service = getIntent().getStringExtra("door_service");
                UtilBox.showInfo(webView, door_service);
                break;
            case "4":
                setTitle("操作流程");
                initData2();
                break;
            case "5" :
                setTitle("平台声明");
                initDate3();
                break;
        }
    }

    private void initData() {
        // Sent with no parameters, because one response carries both the service agreement and the
        // privacy policy.
        HashMap<String, String> map = new HashMap<>();
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.agreement, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("协议", response.body());
                XieYiActivityBean xieYiActivityBean = new Gson().fromJson(response.body(), XieYiActivityBean.class);
                if (Contans.LOGIN_CODE1 == xieYiActivityBean.getCode()) {
                    //页面数据填充
                    switch (type){
                        case "1":
                            UtilBox.showInfo(webView, xieYiActivityBean.getData().getService_agreement());
                            break;
                        case "2":
                            UtilBox.showInfo(webView, xieYiActivityBean.getData().getPrivacy_policy());
                            break;
                        default:break;
                    }
                } else {
                    ToastUtils.showToast(xieYiActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
    private void initData2() {
        Map<String, String> map = new HashMap<>();
        // This is the only request in this activity that sends the stored login token.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.oprationProcess, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("操作流程", response.body());
                // Reuses XieYiActivityBean, because the operation-process text sits in the same
                // data object as the agreements.
                XieYiActivityBean xieYiActivityBean = new Gson().fromJson(response.body(), XieYiActivityBean.class);
                if (Contans.LOGIN_CODE1 == xieYiActivityBean.getCode()) {
                    //页面数据填充
                    UtilBox.showInfo(webView, xieYiActivityBean.getData().getOpration_process());
                } else {
                    ToastUtils.showToast(xieYiActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    private void initDate3() {
        HashMap<String, String> map = new HashMap<>();
        Logger.d("map", map.toString());
        // Uses the postRequest overload that takes the activity itself. The response is parsed
        // into AboutUsActivityBean, and only its platform-statement field is shown.
        OkgoUtils.postRequest(MyUrl.aboutus, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("平台声明", response.body());
                AboutUsActivityBean aboutUsActivityBean = new Gson().fromJson(response.body(), AboutUsActivityBean.class);
                if (Contans.LOGIN_CODE1 == aboutUsActivityBean.getCode()) {
                    //页面数据填充
                    UtilBox.showInfo(webView, aboutUsActivityBean.getData().getPlatform_statement());
                } else {
                    ToastUtils.showToast(aboutUsActivityBean.getMsg());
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
