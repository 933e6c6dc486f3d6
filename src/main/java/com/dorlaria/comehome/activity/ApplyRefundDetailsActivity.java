/*
 * Shows a read-only refund record for the order whose id arrives in the intent extra "id".
 * onCreate binds the views, disables the remark field and hides the submit button and character
 * counter, then initDate posts the stored login token and the order id to the refund-page
 * endpoint. On a success code the reply fills in the amounts, a status text, which
 * responsible-party row is selected, and the reason and instructions. Any other code shows the
 * server message, and a network error shows a generic string resource.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.dorlaria.comehome.bean.ApplyRefundActivity2Bean;
import com.dorlaria.comehome.utils.ArithmeticUtils;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.view.NoScrollRecycleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 退款详情（商家接单后按责任方的退款），只读；订单由 extra "id" 指定
 */
public class ApplyRefundDetailsActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_tui_money)
    TextView tvTuiMoney;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_kou_money)
    TextView tvKouMoney;
    @BindView(R.id.tv_benren)
    TextView tvBenren;
    @BindView(R.id.iv_select_benren)
    ImageView ivSelectBenren;
    @BindView(R.id.btn_ll_benren)
    LinearLayout btnLlBenren;
    @BindView(R.id.tv_jishi)
    TextView tvJishi;
    @BindView(R.id.iv_select_jishi)
    ImageView ivSelectJishi;
    @BindView(R.id.btn_ll_jishi)
    LinearLayout btnLlJishi;
    @BindView(R.id.et_remark)
    TextView etRemark;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.tv_tui_des)
    TextView tvTuiDes;
    @BindView(R.id.btn_comit)
    TextView btnComit;
    @BindView(R.id.recycleView_pic)
    NoScrollRecycleView recycleViewPic;
    @BindView(R.id.ll_shuangchuan_pic)
    LinearLayout llShuangchuanPic;
    @BindView(R.id.ll_item_1)
    LinearLayout llItem1;
    @BindView(R.id.tv_jiaotong_money)
    TextView tvJiaotongMoney;
    @BindView(R.id.ll_item_2)
    LinearLayout llItem2;
    @BindView(R.id.tv_wugong_money)
    TextView tvWugongMoney;
    @BindView(R.id.ll_item_3)
    LinearLayout llItem3;
    @BindView(R.id.tv_1_bili)
    TextView tv1Bili;
    /**
     * Order id taken from the launching intent in onCreate before initDate reads it. If the extra
     * is absent it is null, and null is then put into the request map as order_id.
     */
    private String id;

    @Override
    public int setBaseView() {
        return R.layout.activity_apply_refund_details;
    }

    @Override
    public String setTitleText() {
        // Returns no title; onCreate instead writes 退款详情 directly into tv_title.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        SetTranslanteBar();
        ((TextView) findViewById(R.id.tv_title)).setText("退款详情");
        // The screen fills an editable refund layout, so the remark box, the submit button and the
        // text counter are switched off to keep it display-only.
        etRemark.setEnabled(false);
        btnComit.setVisibility(View.GONE);
        tvTextNum.setVisibility(View.GONE);
        // Runs after ButterKnife.bind because the response callback writes into the bound views.
        initDate();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        finish();
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", id);
        OkgoUtils.postRequest(MyUrl.applyRefundPage, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("退款详情", response.body());
                ApplyRefundActivity2Bean bean = new Gson().fromJson(response.body(), ApplyRefundActivity2Bean.class);
                // Only a LOGIN_CODE1 reply has its data read, so getData() is not touched on
                // failure replies.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    ApplyRefundActivity2Bean.DataBean data = bean.getData();
                    tvTuiMoney.setText("¥" + data.getRefund_money());
                    tvPayMoney.setText("¥" + data.getTotal_money());
                    // Deducted amount is paid total minus refund, with 2 passed as the scale; for
                    // example, a total of 100 and a refund of 80 gives a deduction of 20, shown
                    // with a ¥ prefix.
                    tvKouMoney.setText("¥" + ArithmeticUtils.sub(data.getTotal_money(), data.getRefund_money(), 2));
                    tvJiaotongMoney.setText("¥" + data.getCar_price());
                    // 退款状态 1 审核中 2 已退款 3 拒绝退款
                    switch (String.valueOf(data.getWaitservice_refund_money())) {
                        // String.valueOf lets the field match these text cases whatever its type.
                        // A value other than 1, 2 or 3 leaves tvDes with its layout text.
                        case "1":
                            tvDes.setText("退款审核中");
                            break;
                        case "2":
                            tvDes.setText("已退款");
                            break;
                        case "3":
                            tvDes.setText("拒绝退款");
                            break;
                    }
                    // refund_type "1" marks the benren row selected and "3" marks the jishi row
                    // selected. Any other value, including null (the literal is the receiver of
                    // equals), leaves both rows showing the unselected image.
                    ivSelectBenren.setImageResource("1".equals(data.getRefund_type()) ? R.mipmap.xuanzhonga : R.mipmap.weixuanzhonga);
                    ivSelectJishi.setImageResource("3".equals(data.getRefund_type()) ? R.mipmap.xuanzhonga : R.mipmap.weixuanzhonga);
                    etRemark.setText(data.getRefund_reason());
                    tvTuiDes.setText(data.getRefund_instructions());
                } else {
                    // On a failure code only the server message is shown, and every view keeps its
                    // layout default.
                    ToastUtils.showToast(bean.getMsg());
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
