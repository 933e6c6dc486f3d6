package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.adapter.MyjifenListAdapter;
import com.dorlaria.comehome.bean.JifenDesListActivityBean;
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
 * 积分明细：我的积分和积分记录，下拉刷新、上拉加载
 */
public class JifenDesListActivity extends BaseActivity {

    private final List<JifenDesListActivityBean.DataBean.ListBean> mList = new ArrayList<>();
    private MyjifenListAdapter mAdapter;
    private TwinklingRefreshLayout refresh;
    private TextView tvJifen, ivNoData;
    private int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_jifen_des_list;
    }

    @Override
    public String setTitleText() {
        return "积分明细";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvJifen = findViewById(R.id.tv_jifen);
        ivNoData = findViewById(R.id.iv_no_data);
        ivNoData.setText("暂无积分记录");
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
        mAdapter = new MyjifenListAdapter(mList, mContext);
        // 积分记录只作显示
        mAdapter.setOnItemClickListener((view, position) -> {
        });
        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
        initDate();
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page + "");
        OkgoUtils.postRequest(MyUrl.scoreList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("积分明细", response.body());
                refresh.finishRefreshing();
                refresh.finishLoadmore();
                JifenDesListActivityBean bean = new Gson().fromJson(response.body(), JifenDesListActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    tvJifen.setText(bean.getData().getScore());
                    if (1 == page) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getList());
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
