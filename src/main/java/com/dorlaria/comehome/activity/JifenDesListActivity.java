/*
 * Lists the user's point records through the shared paging base class. It supplies the list URL,
 * the row adapter and a parser that turns each page's reply into rows. The parser also writes the
 * point total from every successful reply into the header text.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.adapter.MyjifenListAdapter;
import com.dorlaria.comehome.bean.JifenDesListActivityBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.MyUrl;

import java.util.List;

/**
 * 积分明细：我的积分和积分记录，下拉刷新、上拉加载
 */
public class JifenDesListActivity extends PagedListActivity<JifenDesListActivityBean.DataBean.ListBean> {

    private TextView tvJifen;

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
        // Looked up before initList because rows writes to this view for each reply.
        tvJifen = findViewById(R.id.tv_jifen);
        MyjifenListAdapter mAdapter = new MyjifenListAdapter(mList, mContext);
        // 积分记录只作显示
        mAdapter.setOnItemClickListener((view, position) -> {
        });
        initList(mAdapter, "暂无积分记录");
    }

    @Override
    protected String listUrl() {
        return MyUrl.scoreList;
    }

    /** The page's records; the total points show above them. */
    @Override
    protected List<JifenDesListActivityBean.DataBean.ListBean> rows(String body) {
        JifenDesListActivityBean bean = new Gson().fromJson(body, JifenDesListActivityBean.class);
        // For any code other than LOGIN_CODE1, this returns null instead of rows and leaves that
        // case to the paging base class.
        if (Contans.LOGIN_CODE1 != bean.getCode()) {
            return null;
        }
        // Each successful reply carries the total, so the header shows the value from the latest
        // page loaded.
        tvJifen.setText(bean.getData().getScore());
        return bean.getData().getList();
    }
}
