/*
 * Shows the wallet balance and reloads it after a recharge. onCreate finds tvMoney, points the
 * recharge button at ChongzhiZhekouActivity, subscribes to "updateMyWalletActivity" and loads
 * once. initDate posts the stored token to myWallet. On the success code it shows the money. The
 * code Contans.LOGIN_CODE2 passes the message to UtilBox.anewLogin, and other codes show it as a
 * toast.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.MyWalletActivityBean;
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
 * 我的钱包：余额；充值打开充值套餐，充值到账（"updateMyWalletActivity"）后重新加载
 */
public class MyWalletActivity extends BaseActivity {

    /**
     * Assigned in onCreate before the first initDate call, so the response callbacks can always
     * write to it.
     */
    private TextView tvMoney;

    @Override
    public int setBaseView() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public String setTitleText() {
        return "我的钱包";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvMoney = findViewById(R.id.tv_money);
        findViewById(R.id.btn_chongzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ChongzhiZhekouActivity.class));
            }
        });
        // Observing with `this` ties delivery to the activity's lifecycle, so events reach it only
        // while it is active. The event's string payload is ignored; any post triggers a reload.
        LiveEventBus.get().with("updateMyWalletActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                initDate();
            }
        });
        // The first load. Later reloads come only from the event above.
        initDate();
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        OkgoUtils.postRequest(MyUrl.myWallet, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("我的钱包", response.body());
                MyWalletActivityBean bean = new Gson().fromJson(response.body(), MyWalletActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The money is shown exactly as the server returned it, with no formatting.
                    tvMoney.setText(bean.getData().getMoney());
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    UtilBox.anewLogin(mContext, bean.getMsg());
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure shows the errintent string and keeps the last balance on
                // screen.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
