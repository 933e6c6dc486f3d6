/*
 * Paged list of followed technicians, built on PagedListActivity. This class supplies the layout,
 * title, list URL, extra lat and lng parameters, and a parser that returns rows only for the
 * success code. Tapping a row opens JiShiDetailActivity with that row's id. Any
 * "updateMyGuanZhuActivity" event resets the page and reloads the list.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.adapter.MyGuanzhuJiShiListAdapter;
import com.dorlaria.comehome.bean.ClassifyListActivityBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;

import java.util.List;
import java.util.Map;

/**
 * 我的关注：关注的技师，下拉刷新、上拉加载；点一行打开技师；在技师页关注或取消（"updateMyGuanZhuActivity"）后重新加载
 */
public class MyGuanZhuActivity extends PagedListActivity<ClassifyListActivityBean.DataBeanX.DataBean> {

    @Override
    public int setBaseView() {
        return R.layout.activity_my_refund_list;
    }

    @Override
    public String setTitleText() {
        return "我的关注";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyGuanzhuJiShiListAdapter mAdapter = new MyGuanzhuJiShiListAdapter(mList, mContext);
        // `position` indexes the same mList the adapter was given, so the id passed on belongs to
        // the tapped row.
        mAdapter.setOnItemClickListener((view, position) -> startActivity(new Intent(mContext, JiShiDetailActivity.class)
                .putExtra("id", mList.get(position).getId())));
        initList(mAdapter, "暂无关注");
        LiveEventBus.get().with("updateMyGuanZhuActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // page is set back to 1 before initDate, so the reload starts again from the first
                // page and does not continue paging.
                page = 1;
                initDate();
            }
        });
    }

    /**
     * Returns the stored value, or `def` when the stored string is null or empty. For example,
     * with nothing saved for the key, `def` comes back.
     */
    private static String location(String key, String def) {
        String value = SharedPreferenceUtil.getStringData(key);
        return TextUtils.isEmpty(value) ? def : value;
    }

    @Override
    protected String listUrl() {
        return MyUrl.myCollectTechnician;
    }

    @Override
    protected void putParams(Map<String, String> map) {
        // These fixed coordinates are sent only when no location has been stored.
        map.put("lat", location(Contans.LOCATION_LATITUDE, "38.03647"));
        map.put("lng", location(Contans.LOCATION_LONGITUDE, "114.53952"));
    }

    @Override
    protected List<ClassifyListActivityBean.DataBeanX.DataBean> rows(String body) {
        ClassifyListActivityBean bean = new Gson().fromJson(body, ClassifyListActivityBean.class);
        // Any code other than the success code returns null rather than an empty list.
        return Contans.LOGIN_CODE1 == bean.getCode() ? bean.getData().getData() : null;
    }
}
