/*
 * Shows a technician's certification details. onCreate binds the views, reads the "id" extra and
 * posts it with the stored login token to the technicianCertification endpoint. On a successful
 * code, the response fills the name and ID-number text, builds three image URLs ending in the
 * Contans.PIC_SHUIYIN suffix, loads them into the round image views and hides health rows whose
 * raw image value is empty. Tapping an image opens ImageZoom with a one-item list holding that
 * image's URL, so the viewer shows whatever URLs the last successful response stored.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.AuthenticationInformationLookActivityBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.ImageZoom;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看认证信息
 */

public class AuthenticationInformationLookActivity extends BaseActivity {
    @BindView(R.id.jishi_zige_pic)
    RoundImageView jishiZigePic;
    @BindView(R.id.jishi_jiangkang_pic)
    RoundImageView jishiJiangkangPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card_id)
    TextView tvCardId;
    @BindView(R.id.jishi_jiangkangma_pic)
    RoundImageView jishiJiangkangmaPic;
    @BindView(R.id.ll_jiankangzheng)
    LinearLayout llJiankangzheng;
    @BindView(R.id.ll_jiankangma)
    LinearLayout llJiankangma;
    /**
     * Reused across taps and cleared each time, so it never holds more than one URL.
     */
    private List<String> mList = new ArrayList<>();//预览图片列表

    @Override
    public int setBaseView() {
        return R.layout.activity_authentication_information_look;
    }

    @Override
    public String setTitleText() {
        return "认证信息";
    }

    /**
     * Null until a successful response arrives; afterwards they hold the suffixed URLs used both
     * for display and for the zoom viewer.
     */
    private String pic1, pic2, pic3;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initDate, because the response callback writes into the bound
        // views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // If the extra was not passed, id stays null and is sent as technician_id unchanged.
        id = intent.getStringExtra("id");
        initDate();
    }

    @OnClick({R.id.jishi_zige_pic, R.id.jishi_jiangkang_pic, R.id.jishi_jiangkangma_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jishi_zige_pic://技师资格
                // Clearing first means the viewer opens only the tapped picture rather than
                // collecting pictures from earlier taps.
                mList.clear();
                mList.add(pic1);
                ImageZoom.show(AuthenticationInformationLookActivity.this, pic1, mList);
                break;
            case R.id.jishi_jiangkang_pic://健康证
                mList.clear();
                mList.add(pic2);
                ImageZoom.show(AuthenticationInformationLookActivity.this, pic2, mList);
                break;
            case R.id.jishi_jiangkangma_pic://健康码
                mList.clear();
                mList.add(pic3);
                ImageZoom.show(AuthenticationInformationLookActivity.this, pic3, mList);
                break;
        }
    }

    /**
     * Runs once from onCreate; the result is applied later, when the StringCallback fires.
     */
    private void initDate() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        stringMap.put("technician_id", id);
        Logger.d("map", stringMap.toString());
        OkgoUtils.postRequest(MyUrl.technicianCertification, AuthenticationInformationLookActivity.this, stringMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("查看技师认证资质信息", response.body());
                AuthenticationInformationLookActivityBean bean = new Gson().fromJson(response.body(), AuthenticationInformationLookActivityBean.class);
                // The data is read only when the code equals Contans.LOGIN_CODE1; any other code
                // shows the server's msg instead.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    tvName.setText(bean.getData().getRealname());
                    tvCardId.setText(bean.getData().getId_number());
                    // Appends "?" plus Contans.PIC_SHUIYIN as a query string on the certificate
                    // URL.
                    pic1 = bean.getData().getMassage_certificate_image() + "?" + Contans.PIC_SHUIYIN;
                    pic2 = bean.getData().getHealth_certificate_image();
                    pic3 = bean.getData().getHealth_code();
                    // Emptiness is tested on the raw value before the suffix is added; once "?" is
                    // appended the string is never empty, so testing afterwards would always show
                    // the row.
                    if (TextUtils.isEmpty(pic3)) {
                        llJiankangma.setVisibility(View.GONE);
                    } else {
                        llJiankangma.setVisibility(View.VISIBLE);
                    }
                    pic3 = bean.getData().getHealth_code() + "?" + Contans.PIC_SHUIYIN;
                    // Unlike the health-code row, this row is only ever hidden here and is never
                    // set back to visible.
                    if (TextUtils.isEmpty(pic2)) {
                        llJiankangzheng.setVisibility(View.GONE);
                    }
                    pic2 = bean.getData().getHealth_certificate_image() + "?" + Contans.PIC_SHUIYIN;
                    // All three loads use the suffixed URLs, so the displayed images match what a
                    // tap passes to ImageZoom.
                    GlideUtil.ShowImages(mContext, pic1, jishiZigePic);
                    GlideUtil.ShowImages(mContext, pic2, jishiJiangkangPic);
                    GlideUtil.ShowImages(mContext, pic3, jishiJiangkangmaPic);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure shows the generic errintent string, and the fields stay null.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
