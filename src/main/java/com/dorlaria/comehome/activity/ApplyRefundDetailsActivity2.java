/*
 * Shows a refund whose figures all come from the launching intent, with no network request. The
 * amount (prefixed with ¥), the time and the description are read from the extras
 * returned_TotalMoney, returned_Time and returned_des. Both the back button and the commit button
 * only close the screen.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;

/**
 * 退款详情（商家接单前的无责退款）：金额、时间和说明都来自订单详情页传来的 extra
 */
public class ApplyRefundDetailsActivity2 extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_tui_money)
    TextView tvTuiMoney;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_tui_des)
    TextView tvTuiDes;
    @BindView(R.id.btn_comit)
    TextView btnComit;

    @Override
    public int setBaseView() {
        return R.layout.activity_apply_refund_details2;
    }

    @Override
    public String setTitleText() {
        // No title is supplied through the base class for this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        SetTranslanteBar();
        tvTuiMoney.setText("¥" + getIntent().getStringExtra("returned_TotalMoney"));
        tvPayTime.setText(getIntent().getStringExtra("returned_Time"));
        tvTuiDes.setText(getIntent().getStringExtra("returned_des"));
        // Here the commit button serves as a second close button and submits nothing.
        btnComit.setOnClickListener(v -> finish());
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        finish();
    }
}
