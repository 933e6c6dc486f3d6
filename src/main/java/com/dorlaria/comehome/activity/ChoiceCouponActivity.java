/*
 * Lets the user pick a coupon that is usable for a given order amount. initDate posts the token
 * and the intent extra "money" to the coupon-list endpoint. On success it refills mList, builds
 * one two-line label per coupon in items, and shows a no-data text when the list is empty. A
 * LOGIN_CODE2 reply passes its message to UtilBox.anewLogin, and any other code shows the message.
 * Tapping a row posts the matching coupon bean on the ConfirmOrderActivityYouhuiquan channel and
 * closes the screen.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.ChoiceCouponActivityBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择优惠券：订单金额（money）可用的优惠券，选中后交给确认订单页
 */
public class ChoiceCouponActivity extends BaseActivity {

    private final List<ChoiceCouponActivityBean.DataBeanX.DataBean> mList = new ArrayList<>();
    private final List<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = findViewById(R.id.listView);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The full coupon bean is posted, not the label, so the receiver gets every coupon
                // field.
                LiveEventBus.get().with("ConfirmOrderActivityYouhuiquan").post(mList.get(position));
                finish();
            }
        });
        initDate();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_choice_list;
    }

    @Override
    public String setTitleText() {
        return "选择优惠券";
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("money", getIntent().getStringExtra("money"));
        OkgoUtils.postRequest(MyUrl.couponList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("选优惠券", response.body());
                ChoiceCouponActivityBean bean = new Gson().fromJson(response.body(), ChoiceCouponActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Both lists are cleared before refilling so they stay index-aligned, which
                    // the row click depends on.
                    mList.clear();
                    mList.addAll(bean.getData().getData());
                    items.clear();
                    for (ChoiceCouponActivityBean.DataBeanX.DataBean item : mList) {
                        // coupon_type_id "2" shows a discount and any other type shows a price;
                        // for example, a discount of 8.5 gives "8.5折" and a price of 10 gives
                        // "¥10".
                        String value = "2".equals(item.getCoupon_type_id()) ? item.getDiscount() + "折" : "¥" + item.getPrice();
                        // Only the exact string "0.00" counts as no threshold (无门槛); for example,
                        // a doorsill of 50.00 gives "满50.00元使用".
                        String doorsill = "0.00".equals(item.getDoorsill()) ? "无门槛" : "满" + item.getDoorsill() + "元使用";
                        // Each label holds the value and threshold on the first line and the
                        // expiry date on the second.
                        items.add(value + "  " + doorsill + "\n" + item.getUse_end_time() + "到期");
                    }
                    adapter.notifyDataSetChanged();
                    // The no-data view in the shared list layout gets its text here and is shown
                    // only when no coupon came back.
                    TextView noData = findViewById(R.id.iv_no_data);
                    noData.setText("暂无可用优惠券");
                    noData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    // A LOGIN_CODE2 reply goes to UtilBox.anewLogin with the server message
                    // instead of a toast.
                    UtilBox.anewLogin(mContext, bean.getMsg());
                } else {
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
