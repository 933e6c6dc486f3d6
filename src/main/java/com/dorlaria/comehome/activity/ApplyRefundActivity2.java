/*
 * Drives a refund request for one order, whose id comes from the intent and is sent as order_id.
 * Opening the page loads the amount paid and the refund notes. Tapping a party asks the server to
 * price the refund for that party, and only a successful answer records the choice and shows the
 * refund, deduction and transport amounts. Submitting needs a chosen party and a non-empty reason,
 * asks for confirmation, then posts type and content. On success it posts updateOrderListFragment,
 * updateFourFragment and updateOrderDetailsActivity before closing.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.ApplyRefundActivity2Bean;
import com.dorlaria.comehome.bean.RegisterActivityCodeBean;
import com.dorlaria.comehome.dialog.DialogHint;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请退款（商家已接单）：选择责任方（本人 "1" / 技师 "3"），按责任方计算退款金额，填写原因后提交
 */
public class ApplyRefundActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * etRemark is a TextView here; only its text is read.
     */
    private TextView tvTuiMoney, tvPayMoney, tvKouMoney, tvJiaotongMoney, etRemark, tvTuiDes;
    private ImageView ivSelectBenren, ivSelectJishi;
    /**
     * Order id from the intent; every request sends it as order_id.
     */
    private String id;
    /** 责任方，未选择时为 null */
    private String refundType;

    @Override
    public int setBaseView() {
        return R.layout.activity_apply_refund_details;
    }

    @Override
    public String setTitleText() {
        // No title bar: the layout brings its own btn_back, which onClick handles.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        // Done after super.onCreate(), so the window and layout already exist.
        SetTranslanteBar();
        tvTuiMoney = findViewById(R.id.tv_tui_money);
        tvPayMoney = findViewById(R.id.tv_pay_money);
        tvKouMoney = findViewById(R.id.tv_kou_money);
        tvJiaotongMoney = findViewById(R.id.tv_jiaotong_money);
        etRemark = findViewById(R.id.et_remark);
        tvTuiDes = findViewById(R.id.tv_tui_des);
        ivSelectBenren = findViewById(R.id.iv_select_benren);
        ivSelectJishi = findViewById(R.id.iv_select_jishi);
        // One listener serves all four buttons; onClick tells them apart by id.
        for (int viewId : new int[]{R.id.btn_back, R.id.btn_ll_benren, R.id.btn_ll_jishi, R.id.btn_comit}) {
            findViewById(viewId).setOnClickListener(this);
        }
        initDate();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ll_benren:
                choose("1");
                break;
            case R.id.btn_ll_jishi:
                choose("3");
                break;
            case R.id.btn_comit:
                // refundType is set only after a successful price lookup, so a failed lookup still
                // blocks submission.
                if (refundType == null) {
                    ToastUtils.showToast("请选择责任方");
                } else if (TextUtils.isEmpty(etRemark.getText().toString().trim())) {
                    ToastUtils.showToast("请填写退款原因");
                } else {
                    // The request goes out only from the dialog's confirm callback.
                    new DialogHint(mContext, "确认", "是否确认退款？", v -> waitServiceApplyRefund());
                }
                break;
        }
    }

    /**
     * Builds a fresh map on each call, so choose() and the submit can add type without touching
     * other requests.
     */
    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", id);
        return map;
    }

    /**
     * 退款页面：实付金额和退款说明
     */
    private void initDate() {
        OkgoUtils.postRequest(MyUrl.applyRefundPage, this, params(), new Callback() {
            @Override
            void onData(ApplyRefundActivity2Bean.DataBean data) {
                tvPayMoney.setText("¥" + data.getTotal_money());
                tvTuiDes.setText(data.getRefund_instructions());
            }
        });
    }

    /**
     * 按责任方计算退款金额
     */
    private void choose(final String type) {
        Map<String, String> map = params();
        map.put("type", type);
        OkgoUtils.postRequest(MyUrl.waitServiceRefundinfo, this, map, new Callback() {
            @Override
            void onData(ApplyRefundActivity2Bean.DataBean data) {
                // Set inside the success path, so the party shown as selected always matches the
                // amounts on screen and the type that is submitted.
                refundType = type;
                // e.g. type "3" gives the technician icon xuanzhonga and resets the own-party icon
                // to weixuanzhonga.
                ivSelectBenren.setImageResource("1".equals(type) ? R.mipmap.xuanzhonga : R.mipmap.weixuanzhonga);
                ivSelectJishi.setImageResource("3".equals(type) ? R.mipmap.xuanzhonga : R.mipmap.weixuanzhonga);
                tvTuiMoney.setText("¥" + data.getRefund_money());
                tvKouMoney.setText("¥" + data.getDeduct_money());
                tvJiaotongMoney.setText("¥" + data.getCar_price());
            }
        });
    }

    /**
     * 根据责任方申请退款
     */
    private void waitServiceApplyRefund() {
        Map<String, String> map = params();
        // This is the same type that the last successful choose() priced.
        map.put("type", refundType);
        map.put("content", etRemark.getText().toString().trim());
        OkgoUtils.postRequest(MyUrl.waitServiceApplyRefund, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("待服务 申请退款", response.body());
                RegisterActivityCodeBean bean = new Gson().fromJson(response.body(), RegisterActivityCodeBean.class);
                ToastUtils.showToast(bean.getMsg());
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // These events let other screens reload the order's new state; they are posted
                    // before finish().
                    LiveEventBus.get().with("updateOrderListFragment").post("");
                    LiveEventBus.get().with("updateFourFragment").post("");
                    LiveEventBus.get().with("updateOrderDetailsActivity").post("");
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /** Fills the page on the success code; any other code shows msg. */
    private abstract class Callback extends StringCallback {
        /**
         * Called only when the reply code equals Contans.LOGIN_CODE1; bean.getData() is passed on
         * as it is.
         */
        abstract void onData(ApplyRefundActivity2Bean.DataBean data);

        @Override
        public void onSuccess(Response<String> response) {
            Logger.d("待服务 退款", response.body());
            ApplyRefundActivity2Bean bean = new Gson().fromJson(response.body(), ApplyRefundActivity2Bean.class);
            if (Contans.LOGIN_CODE1 == bean.getCode()) {
                onData(bean.getData());
            } else {
                ToastUtils.showToast(bean.getMsg());
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A failed request shows the generic network error string, and the page keeps the
            // values it already shows.
            ToastUtils.showToast(getResources().getString(R.string.errintent));
        }
    }
}
