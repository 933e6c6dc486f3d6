/*
 * Lists the add-time options for an order and turns a tapped option into a payable order. Both
 * steps go through addClock against the same endpoint. onCreate calls it with an empty clock id to
 * load the options into mList and their display strings into items. A row tap calls it with that
 * option's id, and the success response's amount and trade number are then passed to PayActivity
 * before this screen closes.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.ServerAddTimeActivityBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我要加钟：选择加钟时长，下单后去支付
 */
public class ServerAddTimeActivity extends BaseActivity {

    /**
     * Options from the last list load; index i here matches row i in items, which the item click
     * relies on.
     */
    private final List<ServerAddTimeActivityBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Display strings shown by adapter, rebuilt from mList on every list load.
     */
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
                // The tapped row's position picks the option id from mList, so the two lists must
                // keep the same length and order.
                addClock(mList.get(position).getId());
            }
        });
        // An empty clock id requests the option list rather than an order.
        addClock("");
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_choice_list;
    }

    @Override
    public String setTitleText() {
        return "我要加钟";
    }

    /**
     * 不带clock_id时返回可选的加钟，带clock_id时生成加钟订单
     */
    private void addClock(final String clockId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // order_id and shop_id come from the launching intent and are sent with both the list
        // request and the order request.
        map.put("order_id", getIntent().getStringExtra("order_id"));
        map.put("shop_id", getIntent().getStringExtra("shop_id"));
        map.put("clock_id", clockId);
        OkgoUtils.postRequest(MyUrl.orderaddClock, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("加钟", response.body());
                ServerAddTimeActivityBean bean = new Gson().fromJson(response.body(), ServerAddTimeActivityBean.class);
                // A non-success code is checked first, so neither branch below runs and only the
                // server message is shown.
                if (Contans.LOGIN_CODE1 != bean.getCode()) {
                    ToastUtils.showToast(bean.getMsg());
                } else if (clockId.isEmpty()) {
                    mList.clear();
                    mList.addAll(bean.getData().getList());
                    items.clear();
                    for (ServerAddTimeActivityBean.DataBean.ListBean item : mList) {
                        // Each row reads the name, two spaces, a yen sign and the price; for
                        // example name "A" and price "99" give "A  ¥99".
                        items.add(item.getName() + "  ¥" + item.getPrice());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // The "from" extra identifies this screen to PayActivity; totalMoney and
                    // orderNo come from the order response.
                    startActivity(new Intent(mContext, PayActivity.class)
                            .putExtra("from", "ServerAddTimeActivity")
                            .putExtra("totalMoney", bean.getData().getTotal_money())
                            .putExtra("orderNo", bean.getData().getOut_trade_no()));
                    // Finishing here means that returning from payment does not land back on the
                    // option list.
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
}
