/*
 * Lets the user pick a service time for the chosen technicians. initDate posts the token and the
 * technician_ids extra to the time-list endpoint, stores the days in mDays, inflates one tab per
 * day into ll_days and shows the first day. showDay records the selected index, highlights its tab
 * and fills items with that day's times, marking the unavailable ones. A row tap looks up the time
 * by selectedDay and the row position, and rejects a time whose is_can is not "1". Otherwise it
 * posts a ChoiceTimeBean with the day's shijianchuo, the day and the time on
 * ConfirmOrderActivityTime.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.ChoiceServerTimeActivityBean;
import com.dorlaria.comehome.bean.ChoiceTimeBean;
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
 * 选择服务时间：按天列出半小时一档的时间，选中后交给确认订单页
 */
public class ChoiceServerTimeActivity extends BaseActivity {

    private final List<ChoiceServerTimeActivityBean.DataBean> mDays = new ArrayList<>();
    private final List<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Index into mDays of the day whose times fill the list. Row positions in the click handler
     * are positions within that day's times, so this must match what showDay last drew.
     */
    private int selectedDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = findViewById(R.id.listView);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the day that showDay last drew, so the row position indexes that day's
                // times.
                ChoiceServerTimeActivityBean.DataBean bean = mDays.get(selectedDay);
                ChoiceServerTimeActivityBean.DataBean.TimesBean time = bean.getTimes().get(position);
                // Unavailable times stay in the list and can be tapped, but a tap only shows a
                // toast.
                if (!"1".equals(time.getIs_can())) {
                    ToastUtils.showToast("该时间不可预约");
                    return;
                }
                LiveEventBus.get().with("ConfirmOrderActivityTime").post(new ChoiceTimeBean(bean.getShijianchuo(), bean.getDay(), time.getTime()));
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
        return "选择服务时间";
    }

    private void showDay(int index) {
        selectedDay = index;
        LinearLayout llDays = findViewById(R.id.ll_days);
        // Tab i corresponds to mDays.get(i) because tabs are added in mDays order. Only the
        // selected tab gets themeColor; every other tab is reset to color22.
        for (int i = 0; i < llDays.getChildCount(); i++) {
            ((TextView) llDays.getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.themeColor : R.color.color22));
        }
        items.clear();
        for (ChoiceServerTimeActivityBean.DataBean.TimesBean time : mDays.get(index).getTimes()) {
            // For example, time 09:30 with is_can "0" is listed as "09:30  不可预约".
            items.add("1".equals(time.getIs_can()) ? time.getTime() : time.getTime() + "  不可预约");
        }
        adapter.notifyDataSetChanged();
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("technician_ids", getIntent().getStringExtra("technician_ids"));
        OkgoUtils.postRequest(MyUrl.timelist, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("服务时间", response.body());
                ChoiceServerTimeActivityBean bean = new Gson().fromJson(response.body(), ChoiceServerTimeActivityBean.class);
                if (Contans.LOGIN_CODE1 != bean.getCode()) {
                    ToastUtils.showToast(bean.getMsg());
                    return;
                }
                mDays.clear();
                mDays.addAll(bean.getData());
                LinearLayout llDays = findViewById(R.id.ll_days);
                llDays.setVisibility(View.VISIBLE);
                // Old tabs are removed so that a reload does not duplicate them.
                llDays.removeAllViews();
                for (int i = 0; i < mDays.size(); i++) {
                    // The loop index is copied to a final local so each tab's listener captures
                    // its own day.
                    final int index = i;
                    TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_day_tab, llDays, false);
                    tab.setText(mDays.get(i).getDay());
                    tab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDay(index);
                        }
                    });
                    llDays.addView(tab);
                }
                // When no days come back, the list stays empty and selectedDay stays 0, so there
                // is no row to tap.
                if (!mDays.isEmpty()) {
                    showDay(0);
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
