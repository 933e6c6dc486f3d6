package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.adapter.MyRefundListAdapter;
import com.dorlaria.comehome.bean.MyRefundListActivityBean;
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
 * 我的退款：退款订单列表，下拉刷新、上拉加载；点一行打开订单详情
 */
public class MyRefundListActivity extends BaseActivity {

    private final List<MyRefundListActivityBean.DataBeanX.DataBean> mList = new ArrayList<>();
    private MyRefundListAdapter mAdapter;
    private TwinklingRefreshLayout refresh;
    private View ivNoData;
    private int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_my_refund_list;
    }

    @Override
    public String setTitleText() {
        return "我的退款";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refresh = findViewById(R.id.refresh);
        ivNoData = findViewById(R.id.iv_no_data);
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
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
        mAdapter = new MyRefundListAdapter(mList, mContext);
        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, position) -> startActivity(new Intent(mContext, OrderDetailsActivity.class)
                .putExtra("orderState", mList.get(position).getOrder_status())
                .putExtra("id", mList.get(position).getId())));
        initDate();
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page + "");
        OkgoUtils.postRequest(MyUrl.refundOrderList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("退款列表", response.body());
                refresh.finishRefreshing();
                refresh.finishLoadmore();
                MyRefundListActivityBean bean = new Gson().fromJson(response.body(), MyRefundListActivityBean.class);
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
