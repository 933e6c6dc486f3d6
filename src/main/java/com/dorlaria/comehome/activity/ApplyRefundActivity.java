/*
 * Shows a refund screen for an order the shop has not yet taken, and lets the user confirm a
 * refund or call the shop. onCreate reads the order id from the intent and loads the page data.
 * That data fills the amount, the waiting-time notice and the shop's avatar and name, and it
 * stores the shop's phone. The refund and call buttons each open a confirmation dialog before
 * posting a request. The call request sends the stored phone, so it relies on the page load having
 * succeeded first, and a successful refund posts events on the bus and closes the screen.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.ApplyRefundActivityBean;
import com.dorlaria.comehome.bean.OrderDetailsActivityBean2;
import com.dorlaria.comehome.dialog.DialogHint;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;
import com.dorlaria.comehome.view.RoundImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_tui_money)
    TextView tvTuiMoney;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv_shop)
    RoundImageView ivShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_shangjia_des)
    LinearLayout llShangjiaDes;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    /**
     * Order id from the intent extra "id"; both the page load and the refund request send it as
     * order_id.
     */
    private String id;
    /**
     * Shop mobile number, set only when the page load returns the success code and null until
     * then.
     */
    private String phone;

    @Override
    public int setBaseView() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initDate, whose success callback writes to tvTuiMoney and the
        // other bound views.
        ButterKnife.bind(this);
        // Stays null if the extra is missing, and is then sent as a null order_id.
        id = getIntent().getStringExtra("id");
        SetTranslanteBar();
        initDate();

    }

    /**
     * btn_back and btn_right both just close the screen; btn_left and btn_phone act only after the
     * user confirms in a DialogHint.
     */
    @OnClick({R.id.btn_back, R.id.btn_left, R.id.btn_right,R.id.btn_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_right:
                finish();
                break;
            case R.id.btn_left:
                // The listener runs waitOrderApplyRefund only when the user confirms in the
                // dialog.
                new DialogHint(mContext, "确认", "是否确认退款？", new DialogHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        waitOrderApplyRefund();
                    }
                });
                break;
            case R.id.btn_phone:
                new DialogHint(mContext, "确认", "是否确认联系商家？", new DialogHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the phone captured by initDate, which is still null if that load
                        // failed or has not yet returned.
                        getMobilePhone(phone);
                    }
                });
                break;
        }
    }

    /**
     * Posts the token and order_id to the refund-page endpoint. A success code fills the screen;
     * any other code only shows the server message.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", id);
        // the login token is left out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.applyRefundPagewa, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("待接单 申请退款页面", response.body());
                ApplyRefundActivityBean bean = new Gson().fromJson(response.body(), ApplyRefundActivityBean.class);
                // LOGIN_CODE1 marks success; any other code leaves every view unchanged.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Example: a total_money of 25.00 is shown as ¥25.00.
                    tvTuiMoney.setText("¥" + bean.getData().getTotal_money());

                    StringBuffer sb = new StringBuffer();
                    // The text is built as HTML so the waiting time shows in green (#00C3A1) and
                    // the advice in dark grey; each font element is closed before the next opens.
                    sb.append("<font color=#00C3A1>");
                    // Example: a value of 15 gives the text ending in 已超过15分.
                    sb.append("商家未接单时间已超过" + bean.getData().getShop_not_takeorder_usercan_cancelorder() + "分");
                    sb.append("</font>");

                    sb.append("<font color=#222222>");
                    sb.append("，您可以进行操作退款 建议您耐心等候商家，也可以主动联系商家");
                    sb.append("</font>");

                    tvDes.setText(Html.fromHtml(sb.toString()));

                    GlideUtil.ShowImage(mContext,bean.getData().getAvatar(),ivShop);
                    tvShopName.setText(bean.getData().getUsername());
                    // Saved for the call dialog; this is the only place phone is assigned.
                    phone = bean.getData().getMobile();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures show a generic error string, and the screen stays open with
                // whatever it already shows.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Posts the token and the shop's phone, and on the success code dials the mobile_phone value
     * the server returns.
     */
    private void getMobilePhone(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("phone", phone);
        // the login token is left out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.getMobilePhone, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("获取虚拟手机号", response.body());
                OrderDetailsActivityBean2 bean = new Gson().fromJson(response.body(), OrderDetailsActivityBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Any exception from dialing is caught and printed, so the callback still
                    // reaches the toast below.
                    try {
                        UtilBox.callPhone(mContext, bean.getData().getMobile_phone());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The server message is shown whether or not the code was a success.
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 待接单申请退款
     */
    private void waitOrderApplyRefund() {
        // Posts the token and order_id to the refund endpoint; the server message is shown for
        // every reply that parses.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", id);
        // the login token is left out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.waitOrderApplyRefund, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("待接单 申请退款", response.body());
                ApplyRefundActivityBean bean = new Gson().fromJson(response.body(), ApplyRefundActivityBean.class);
                ToastUtils.showToast(bean.getMsg());
                // Only on the success code does the screen notify other parts of the app and
                // close; otherwise it stays open so the user can retry.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Each of the three channels, updateOrderListFragment, updateFourFragment and
                    // updateOrderDetailsActivity, is posted an empty string before finish runs.
                    LiveEventBus.get().with("updateOrderListFragment").post("");
                    LiveEventBus.get().with("updateFourFragment").post("");
                    LiveEventBus.get().with("updateOrderDetailsActivity").post("");
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request leaves the order untouched on this screen and shows only the
                // generic error text.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
