package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.adapter.MyGuanzhuJiShiListAdapter;
import com.dorlaria.comehome.bean.ClassifyListActivityBean;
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
 * 我的关注：关注的技师，下拉刷新、上拉加载；点一行打开技师；在技师页关注或取消（"updateMyGuanZhuActivity"）后重新加载
 */
public class MyGuanZhuActivity extends BaseActivity {

    private final List<ClassifyListActivityBean.DataBeanX.DataBean> mList = new ArrayList<>();
    private MyGuanzhuJiShiListAdapter mAdapter;
    private TwinklingRefreshLayout refresh;
    private TextView ivNoData;
    private int page = 1;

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
        ivNoData = findViewById(R.id.iv_no_data);
        ivNoData.setText("暂无关注");
        refresh = findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                initDate();
            }
        });
        mAdapter = new MyGuanzhuJiShiListAdapter(mList, mContext);
        mAdapter.setOnItemClickListener((view, position) -> startActivity(new Intent(mContext, JiShiDetailActivity.class)
                .putExtra("id", mList.get(position).getId())));
        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
        LiveEventBus.get().with("updateMyGuanZhuActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                page = 1;
                initDate();
            }
        });
        initDate();
    }

    private static String location(String key, String def) {
        String value = SharedPreferenceUtil.getStringData(key);
        return TextUtils.isEmpty(value) ? def : value;
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page + "");
        map.put("lat", location(Contans.LOCATION_LATITUDE, "38.03647"));
        map.put("lng", location(Contans.LOCATION_LONGITUDE, "114.53952"));
        OkgoUtils.postRequest(MyUrl.myCollectTechnician, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("我的关注", response.body());
                refresh.finishRefreshing();
                refresh.finishLoadmore();
                ClassifyListActivityBean bean = new Gson().fromJson(response.body(), ClassifyListActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    if (1 == page) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getData());
                    mAdapter.notifyDataSetChanged();
                    ivNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    if (page > 1) {
                        page--;
                    }
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refresh.finishRefreshing();
                refresh.finishLoadmore();
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
