/*
 * Lists the opened cities for the user to pick from. onCreate attaches a plain-text ArrayAdapter
 * over items and posts an empty parameter map to the open-city endpoint. On success the cities go
 * into mList and their names into items in the same order, so one row position indexes both lists.
 * Tapping a row wraps that city's name and id in a CityBean, posts it on the
 * updateSettledJiShiActivity event channel and closes the screen.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.CityBean;
import com.dorlaria.comehome.bean.OneFragmentBean2;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择城市：开通城市列表，选中后交给入驻页（updateSettledJiShiActivity）
 */
public class ChoiceCityActivity2 extends BaseActivity {

    /**
     * Kept parallel to items: row i in the list view corresponds to mList.get(i), which the click
     * handler relies on.
     */
    private final List<OneFragmentBean2.DataBean> mList = new ArrayList<>();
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
                CityBean cityBean = new CityBean();
                cityBean.setCity(mList.get(position).getName());
                cityBean.setCityId(mList.get(position).getId());
                // The receiver listens on this exact channel name, so the string must match on
                // both sides.
                LiveEventBus.get().with("updateSettledJiShiActivity").post(cityBean);
                finish();
            }
        });
        // An empty map is passed, so no token or other parameter is sent.
        OkgoUtils.postRequest(MyUrl.openCity, this, new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("城市列表", response.body());
                OneFragmentBean2 bean = new Gson().fromJson(response.body(), OneFragmentBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Items are appended without clearing first. The request runs once per
                    // onCreate, so both lists start empty.
                    mList.addAll(bean.getData());
                    for (OneFragmentBean2.DataBean item : mList) {
                        items.add(item.getName());
                    }
                    adapter.notifyDataSetChanged();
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

    @Override
    public int setBaseView() {
        return R.layout.activity_choice_list;
    }

    @Override
    public String setTitleText() {
        return "选择城市";
    }
}
