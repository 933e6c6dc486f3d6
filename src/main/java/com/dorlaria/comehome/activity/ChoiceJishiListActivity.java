/*
 * Multi-select list of technicians for a project. initDate posts the token, the intent extra "id"
 * and the stored location to the order-technician endpoint. On success it rebuilds mList and the
 * labels, then re-checks the rows whose ids appear in the comma-separated technician_ids extra.
 * The OK button collects the ids of checked rows in list order and rejects an empty selection with
 * a toast. Otherwise it posts the ids joined by commas on updateConfirmOrderActivitytechnician_ids
 * and closes the screen.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.ClassifyListActivityBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择技师：能做该项目的技师，可多选，确定后把技师id用逗号连起来交给确认订单页
 */
public class ChoiceJishiListActivity extends BaseActivity {

    private final List<ClassifyListActivityBean.DataBeanX.DataBean> mList = new ArrayList<>();
    private final List<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Kept as a field because the OK handler reads the checked positions and the load callback
     * sets them.
     */
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = findViewById(R.id.listView);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, items);
        listView.setAdapter(adapter);
        View btnOk = findViewById(R.id.btn_ok);
        btnOk.setVisibility(View.VISIBLE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> ids = new ArrayList<>();
                // The array returns false for positions never checked, so unchecked rows and rows
                // never touched are both skipped.
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < mList.size(); i++) {
                    if (checked.get(i)) {
                        ids.add(mList.get(i).getId());
                    }
                }
                if (ids.isEmpty()) {
                    ToastUtils.showToast("请选择技师");
                    return;
                }
                // For example, checked technicians with ids 5 and 9 are posted as "5,9".
                LiveEventBus.get().with("updateConfirmOrderActivitytechnician_ids").post(TextUtils.join(",", ids));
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
        return "选择技师";
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("id", getIntent().getStringExtra("id"));
        // When no latitude or longitude is stored, the fixed default coordinates written here are
        // sent instead.
        map.put("lat", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE)) ? "38.03647" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("lng", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE)) ? "114.53952" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        OkgoUtils.postRequest(MyUrl.orderTechnicianList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("选择技师", response.body());
                ClassifyListActivityBean bean = new Gson().fromJson(response.body(), ClassifyListActivityBean.class);
                if (Contans.LOGIN_CODE1 != bean.getCode()) {
                    ToastUtils.showToast(bean.getMsg());
                    return;
                }
                String current = getIntent().getStringExtra("technician_ids");
                // A null or empty extra means nothing is preselected; otherwise, for example,
                // "5,9" becomes the list [5, 9].
                List<String> chosen = Arrays.asList(TextUtils.isEmpty(current) ? new String[0] : current.split(","));
                mList.clear();
                // mList is cleared and refilled, and items is rebuilt in the same order, so
                // position i always maps to mList.get(i).
                mList.addAll(bean.getData().getData());
                items.clear();
                for (ClassifyListActivityBean.DataBeanX.DataBean item : mList) {
                    // Each row shows the username, project name and distance separated by two
                    // spaces.
                    items.add(item.getUsername() + "  " + item.getProject_name() + "  " + item.getDistance());
                }
                adapter.notifyDataSetChanged();
                // Checks are set after notifyDataSetChanged so the new rows exist. An id is
                // preselected only if it exactly equals one from the extra.
                for (int i = 0; i < mList.size(); i++) {
                    listView.setItemChecked(i, chosen.contains(mList.get(i).getId()));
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
