/*
 * Paged list of refund orders, built on PagedListActivity. rows() returns data only for the
 * success code. Tapping a row opens OrderDetailsActivity with the order's status and id. This
 * class also restyles the `refresh` layout with a theme-coloured progress header and a LoadingView
 * footer.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.adapter.MyRefundListAdapter;
import com.dorlaria.comehome.bean.MyRefundListActivityBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.MyUrl;

import java.util.List;

/**
 * 我的退款：退款订单列表，下拉刷新、上拉加载；点一行打开订单详情
 */
public class MyRefundListActivity extends PagedListActivity<MyRefundListActivityBean.DataBeanX.DataBean> {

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
        MyRefundListAdapter mAdapter = new MyRefundListAdapter(mList, mContext);
        // Both extras read the same mList entry, so the status and the id always describe the same
        // order.
        mAdapter.setOnItemClickListener((view, position) -> startActivity(new Intent(mContext, OrderDetailsActivity.class)
                .putExtra("orderState", mList.get(position).getOrder_status())
                .putExtra("id", mList.get(position).getId())));
        // Passes null where the other lists in this app pass an empty-list text.
        initList(mAdapter, null);
        // The header colour comes from themeColor. The header and footer are set after initList
        // has run.
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        // Float refresh lets the header appear over the list instead of pushing the rows down.
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
    }

    @Override
    protected String listUrl() {
        return MyUrl.refundOrderList;
    }

    @Override
    protected List<MyRefundListActivityBean.DataBeanX.DataBean> rows(String body) {
        MyRefundListActivityBean bean = new Gson().fromJson(body, MyRefundListActivityBean.class);
        // Any code other than the success code returns null rather than an empty list.
        return Contans.LOGIN_CODE1 == bean.getCode() ? bean.getData().getData() : null;
    }
}
