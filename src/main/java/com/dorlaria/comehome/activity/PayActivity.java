/*
 * Shows an amount to pay, lets the user pick one of three pay types, and sends the payment request
 * for an order whose number, amount and time limit arrive as intent extras. The "from" extra picks
 * the server endpoint, decides whether a countdown runs, and sets the type sent to the status
 * check. Pay types 1 and 2 hand off to an outside app: a WeChat mini program, or whatever handles
 * the returned URI. Type 3 first loads the wallet balance and asks for a password in a dialog, and
 * the dialog's answer feeds back into pay(). After a type-2 handoff, onResume asks the server
 * whether the order was paid, and other screens can close this one or report a cancel through
 * LiveEventBus events.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.GoodsConfirmOrderActivityBean2;
import com.dorlaria.comehome.bean.MyWalletActivityBean;
import com.dorlaria.comehome.bean.ZhiFuBaoBean;
import com.dorlaria.comehome.dialog.DialogPasswordHint;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.TimeCountDown;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

public class PayActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_shengyu_time)
    TextView tvShengyuTime;
    @BindView(R.id.iv_pay_sate1)
    ImageView ivPaySate1;
    @BindView(R.id.btn_weixin)
    LinearLayout btnWeixin;
    @BindView(R.id.iv_pay_sate2)
    ImageView ivPaySate2;
    @BindView(R.id.btn_zhifubao)
    LinearLayout btnZhifubao;
    @BindView(R.id.iv_pay_sate3)
    ImageView ivPaySate3;
    @BindView(R.id.btn_yue)
    LinearLayout btnYue;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.ll_shengyu_time)
    LinearLayout llShengyuTime;

    /**
     * Order number from the intent; sent as out_trade_no by pay, payUp and payDown and passed to
     * the password dialog.
     */
    private String orderNo;
    private String money;
    /**
     * Remaining time as either "minutes:seconds" or whole minutes; parsed only when from is
     * ConfirmOrderActivity.
     */
    private String times;
    private String payType = "1"; // 支付方式 1微信 2支付宝 3余额
    /**
     * Name of the calling screen; "ConfirmOrderActivity" and "ServerAddTimeActivity" choose the
     * pay endpoint, the countdown and the ispay type.
     */
    private String from;
    /**
     * Set to "1" once a type-2 payment URI has been opened and not cleared in this class, so every
     * later onResume queries the order status again.
     */
    private String alipayPending;
    /**
     * Last password returned by the balance dialog; null until then, and put into every pay()
     * request.
     */
    private String password;
    /**
     * Epoch millis of the last accepted pay tap; starting at 0 lets the first tap through.
     */
    private long lastPayClickTime = 0;

    /**
     * Payment id returned by the type-2 pay call; empty until then, and sent as pay_order_id to
     * ispay.
     */
    private String order_num = "";
    /**
     * Kept so onDestroy can cancel it; stays null when no countdown was started.
     */
    private CountDownTimer countDown;

    @Override
    public int setBaseView() {
        return R.layout.activity_pay;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        SetTranslanteBar();
        // All four extras are read without defaults, and money is shown as given after the
        // currency sign.
        from = getIntent().getStringExtra("from");
        money = getIntent().getStringExtra("totalMoney");
        times = getIntent().getStringExtra("times");
        orderNo = getIntent().getStringExtra("orderNo");
        tvPayMoney.setText("¥" + money);
        if ("ConfirmOrderActivity".equals(from)) {
            int countdownMillis = 0;
            // A value with a colon is minutes and seconds, so "14:30" gives 14*60*1000 + 30*1000 =
            // 870000 ms; a bare "15" is minutes and gives 900000 ms.
            if (times.contains(":")) {
                String[] arr = times.split(":");
                countdownMillis = Integer.parseInt(arr[0]) * 60 * 1000 + Integer.parseInt(arr[1]) * 1000;
            } else {
                countdownMillis = Integer.parseInt(times) * 60 * 1000;
            }
            // Ticks every 1000 ms and writes the formatted remaining time; when it runs out the
            // pay button is made unclickable.
            countDown = new TimeCountDown(countdownMillis, 1000, new TimeCountDown.CallBackCountDownTime() {
                @Override
                public void countDownTime(String time) {
                    tvShengyuTime.setText(time);
                }

                @Override
                public void countDownTimeFinish(String time) {
                    tvShengyuTime.setText(time);
                    btnPay.setClickable(false);
                }
            }).start();
        } else if ("ServerAddTimeActivity".equals(from)) {
            // INVISIBLE rather than GONE keeps the row's space in the layout.
            llShengyuTime.setVisibility(View.INVISIBLE);
        }


        // Both observers are tied to this activity's lifecycle, so they are removed when it is
        // destroyed.
        LiveEventBus.get().with("closePayActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });

        // A cancel event reports the cancel to the server through payDown but leaves this screen
        // open.
        LiveEventBus.get().with("canclePayActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                payDown();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a return URI delivered to this already running activity. String.valueOf turns a
        // missing code into "null", which matches no case, so only code=cancel shows errmsg as a
        // toast.
        Uri returnUri = intent.getData();
        if (returnUri!=null) {
            String errmsg = returnUri.getQueryParameter("errmsg");
            String code = returnUri.getQueryParameter("code");
            Logger.d("返参", "errmsg:" + errmsg + ";code:" + code);
            switch (String.valueOf(code)) {
                case "cancel":
                    ToastUtils.showToast(errmsg);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if ("1".equals(alipayPending)) {
            initDate2();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer calls back into this screen's views after it is
        // gone.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_back, R.id.btn_weixin, R.id.btn_zhifubao, R.id.btn_yue, R.id.btn_pay})
    public void onViewClicked(View view) {
        // The three selector taps only set payType, highlight the chosen row and hide the other
        // two check marks; the pay tap acts on whichever was chosen last, type 1 by default.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_weixin:
                payType = "1";
                btnWeixin.setBackground(getResources().getDrawable(R.drawable.bg_09bb07_border_8));
                ivPaySate1.setVisibility(View.VISIBLE);
                btnZhifubao.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                ivPaySate2.setVisibility(View.GONE);
                btnYue.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                ivPaySate3.setVisibility(View.GONE);
                break;
            case R.id.btn_zhifubao:
                payType = "2";
                btnWeixin.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                ivPaySate1.setVisibility(View.GONE);
                btnZhifubao.setBackground(getResources().getDrawable(R.drawable.bg_lan_border_8));
                ivPaySate2.setVisibility(View.VISIBLE);
                btnYue.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                ivPaySate3.setVisibility(View.GONE);
                break;
            case R.id.btn_yue:
                payType = "3";
                btnWeixin.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                ivPaySate1.setVisibility(View.GONE);
                btnZhifubao.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                ivPaySate2.setVisibility(View.GONE);
                btnYue.setBackground(getResources().getDrawable(R.drawable.bg_lv_border_8));
                ivPaySate3.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_pay:
                // lastPayClickTime is updated before dispatch, so any tap within 2000 ms of an
                // accepted one only shows the toast.
                if (System.currentTimeMillis() - lastPayClickTime > 2000) {
                    lastPayClickTime = System.currentTimeMillis();
                    switch (payType) {
                        case "1":     //  微信
                            pay();
                            break;
                        case "2":    //  支付宝
                            pay();
                            break;
                        case "3":     //  余额
                            initDate();
                            break;
                    }
                    // payUp goes out on every accepted tap right after dispatch, so for type 3 it
                    // is sent before the wallet and password steps finish.
                    payUp();
                } else {
                    ToastUtils.showToast("请不要频繁操作");
                }
                break;
        }
    }

    // 日志中不输出 token 和密码
    private static String toLogString(Map<String, String> map) {
        // Works on a copy so the request map still carries both keys.
        Map<String, String> copy = new HashMap<>(map);
        copy.remove("token");
        copy.remove("password");
        return copy.toString();
    }

    /**
     * Sends one payment request, with a progress dialog shown until a response or error arrives.
     * The endpoint follows from: ServerAddTimeActivity uses addClockPay, ConfirmOrderActivity uses
     * orderpay, and any other value gives an empty URL. On the success code it branches on
     * payType; any other code shows the server's message.
     */
    private void pay() {
        UtilBox.showDialog(mContext, "请稍后...");
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("out_trade_no", orderNo);
        map.put("pay_type", payType);
        map.put("password", password);
        Logger.d("map", toLogString(map));
        OkgoUtils.upJson("ServerAddTimeActivity".equals(from) ? MyUrl.addClockPay : "ConfirmOrderActivity".equals(from) ? MyUrl.orderpay : "", map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("支付", response.body());
                // The same response bean serves all three pay types; each branch reads only the
                // data fields it needs.
                ZhiFuBaoBean zhiFuBaoBean = new Gson().fromJson(response.body(), ZhiFuBaoBean.class);
                if (Contans.LOGIN_CODE1 == zhiFuBaoBean.getCode()) {
                    if ("2".equals(payType)) {
                        // For Alipay, pay_data is opened as a URI with ACTION_VIEW. pay_order_id
                        // is then kept and alipayPending set, so onResume can ask whether it was
                        // paid.
                        String pay_data = zhiFuBaoBean.getData().getPay_data();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(pay_data);
                        intent.setData(content_url);
                        startActivity(intent);
                        order_num = zhiFuBaoBean.getData().getPay_order_id();
                        alipayPending = "1";
                    } else if ("1".equals(payType)) {
                        // For type 1 the response supplies the app id, the mini program id and the
                        // page path, and the request asks for the release build of the mini
                        // program.
                        String appId = zhiFuBaoBean.getData().getWx_appid();
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);//应用App ID
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = zhiFuBaoBean.getData().getXcx_ysid();//小程序原始id
                        req.path = zhiFuBaoBean.getData().getPay_data(); ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版本
                        api.sendReq(req);
                    } else if ("3".equals(payType)) {
                        // A balance payment is complete once the server answers. The events close
                        // the confirm and booking screens and refresh order views, then this screen closes.
                        ToastUtils.showToast("支付完成");
                        LiveEventBus.get().with("closeConfirmOrderActivity").post("");
                        LiveEventBus.get().with("closeJiShiYuyueActivity").post("");
                        LiveEventBus.get().with("closeFuwuYuyueActivity").post("");
                        LiveEventBus.get().with("updateOrderListFragment").post("");
                        LiveEventBus.get().with("updateOrderDetailsActivity").post("");
                        finish();
                    }
                } else {
                    ToastUtils.showToast(zhiFuBaoBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                // On a network failure the dialog is closed and a generic error string is shown;
                // no state here changes, so the user can tap pay again after the 2000 ms gap.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Tells the payUp endpoint which order and pay type are about to be paid; the result is only
     * logged and nothing waits on it.
     */
    private void payUp() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("out_trade_no", orderNo);
        map.put("pay_type", payType);
        Logger.d("map", toLogString(map));
        OkgoUtils.upJson(MyUrl.payUp, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("支付前置", response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d("支付前置失败", response.body());
            }
        });
    }

    /**
     * Same body as payUp but sent to payDown when a canclePayActivity event arrives; the response
     * and any failure are only logged.
     */
    private void payDown() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("out_trade_no", orderNo);
        map.put("pay_type", payType);
        Logger.d("map", toLogString(map));
        OkgoUtils.upJson(MyUrl.payDown, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("支付取消前置", response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d("支付取消前置失败", response.body());
            }
        });
    }


    /*
     *  我的钱包
     */
    private void initDate() {
        // Loads the wallet for the balance-pay path. On success it opens the password dialog with
        // the current balance, order number and pay type, and the dialog's callback stores the
        // password and calls pay(), which then takes the type 3 branch.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", toLogString(map));
        OkgoUtils.postRequest(MyUrl.myWallet, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("我的钱包", response.body());
                MyWalletActivityBean myWalletActivityBean = new Gson().fromJson(response.body(), MyWalletActivityBean.class);
                if (Contans.LOGIN_CODE1 == myWalletActivityBean.getCode()) {
                    new DialogPasswordHint(mContext, myWalletActivityBean.getData().getMoney(), orderNo, payType, new DialogPasswordHint.setOnDialogClickListener() {
                        @Override
                        public void onClick(String enteredPassword) {
                            password = enteredPassword;
                            pay();
                        }
                    });
                } else {
                    ToastUtils.showToast(myWalletActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /*
     *  根据订单号判断该订单是否已支付
     */
    private void initDate2() {
        // Asks ispay about the payment id saved by the type-2 branch. type is "2" for
        // ServerAddTimeActivity, "1" for ConfirmOrderActivity, and left out for any other caller.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("pay_order_id", order_num);
        if ("ServerAddTimeActivity".equals(from)) {
            map.put("type", "2");
        } else if ("ConfirmOrderActivity".equals(from)) {
            map.put("type", "1");
        }
        Logger.d("map", toLogString(map));
        OkgoUtils.upJson(MyUrl.ispay, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("根据订单号判断该订单是否已支付", response.body());
                GoodsConfirmOrderActivityBean2 goodsConfirmOrderActivityBean = new Gson().fromJson(response.body(), GoodsConfirmOrderActivityBean2.class);
                if (Contans.LOGIN_CODE1 == goodsConfirmOrderActivityBean.getCode()) {
                    // pay_status "1" only shows a toast and keeps the screen open; "2" posts the
                    // same close and refresh events as a balance payment, then finishes; any other
                    // status does nothing.
                    if ("1".equals(goodsConfirmOrderActivityBean.getData().getPay_status())) {
                        ToastUtils.showToast("支付取消或失败");
                    } else if ("2".equals(goodsConfirmOrderActivityBean.getData().getPay_status())) {
                        ToastUtils.showToast("支付成功");
                        LiveEventBus.get().with("closeConfirmOrderActivity").post("");
                        LiveEventBus.get().with("closeJiShiYuyueActivity").post("");
                        LiveEventBus.get().with("closeFuwuYuyueActivity").post("");
                        LiveEventBus.get().with("updateOrderListFragment").post("");
                        LiveEventBus.get().with("updateOrderDetailsActivity").post("");
                        finish();
                    }
                } else {
                    ToastUtils.showToast(goodsConfirmOrderActivityBean.getMsg());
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
