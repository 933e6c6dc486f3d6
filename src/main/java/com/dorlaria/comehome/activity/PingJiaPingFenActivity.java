/*
 * Fetches a technician's rating data from the server and shows an overall score above a plain list
 * of review rows. onCreate builds a string adapter over items and then starts the request. On a
 * success code the callback rewrites tvScore, replaces items with one string per review built by
 * row, and refreshes the list; otherwise it toasts the server message.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.PingJiaPingFenActivityBean;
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
 * 技师评分：综合评分和用户评价
 */
public class PingJiaPingFenActivity extends BaseActivity {

    /**
     * Backing list shared with adapter; it must be changed in place, not replaced, because the
     * adapter keeps this same list reference.
     */
    private final List<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvScore = findViewById(R.id.tv_score);
        ListView listView = findViewById(R.id.listView);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        initDate();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_ping_jia_ping_fen;
    }

    @Override
    public String setTitleText() {
        return "评分";
    }

    /**
     * 评价行：用户名、好评/中评/差评、内容和时间
     */
    public static String row(PingJiaPingFenActivityBean.DataBeanX.DataBean item) {
        // "1" gives 好评 and "2" gives 中评. Any other value, including null, falls through to 差评,
        // since equals called on a constant string never throws.
        String type = "1".equals(item.getType()) ? "好评" : "2".equals(item.getType()) ? "中评" : "差评";
        // Builds three lines separated by newlines: for example username "A", type "2", content
        // "ok" and createtime "t" give "A  中评", then "ok", then "t".
        return item.getUsername() + "  " + type + "\n" + item.getContent() + "\n" + item.getCreatetime();
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("technician_id", getIntent().getStringExtra("id"));
        // Only the first page is requested, so the list shows just what that page returns.
        map.put("page", "1");
        OkgoUtils.postRequest(MyUrl.technicianEvaluaiton, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("技师评分", response.body());
                PingJiaPingFenActivityBean bean = new Gson().fromJson(response.body(), PingJiaPingFenActivityBean.class);
                // On any other code the score and rows keep their previous values.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    tvScore.setText("综合评分：" + bean.getData().getScore() + "分");
                    // Cleared before refilling so that a repeated load replaces rows instead of
                    // appending duplicates.
                    items.clear();
                    for (PingJiaPingFenActivityBean.DataBeanX.DataBean item : bean.getData().getData()) {
                        items.add(row(item));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure leaves the previous score and rows untouched and only shows
                // the generic error string.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
