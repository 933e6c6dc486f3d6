package com.dorlaria.comehome.activity;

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
import com.dorlaria.comehome.bean.RegisterActivityCodeBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One screen with one paged list (refresh, recycleView, iv_no_data): pull to refresh loads page 1
 * again, load more asks for the next page, and a refused or failed page is not counted.
 */
public abstract class PagedListActivity<T> extends BaseActivity {

    protected final List<T> mList = new ArrayList<>();
    protected int page = 1;
    protected TwinklingRefreshLayout refresh;
    private TextView ivNoData;
    private RecyclerView.Adapter<?> adapter;

    /** The list's endpoint; it gets token and page, plus what putParams adds. */
    protected abstract String listUrl();

    protected void putParams(Map<String, String> map) {
    }

    /** The rows of an answered page, or null when the answer is a refusal (its msg is shown). */
    protected abstract List<T> rows(String body);

    /** Shows the list through adapter, with emptyText (null: the layout's) when it is empty, and loads page 1. */
    protected void initList(RecyclerView.Adapter<?> adapter, String emptyText) {
        this.adapter = adapter;
        ivNoData = findViewById(R.id.iv_no_data);
        if (emptyText != null) {
            ivNoData.setText(emptyText);
        }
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
        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(adapter);
        initDate();
    }

    protected void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page + "");
        putParams(map);
        OkgoUtils.postRequest(listUrl(), this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d(setTitleText(), response.body());
                refresh.finishRefreshing();
                refresh.finishLoadmore();
                List<T> rows = rows(response.body());
                if (rows != null) {
                    if (1 == page) {
                        mList.clear();
                    }
                    mList.addAll(rows);
                    adapter.notifyDataSetChanged();
                    ivNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    if (page > 1) {
                        page--;
                    }
                    ToastUtils.showToast(new Gson().fromJson(response.body(), RegisterActivityCodeBean.class).getMsg());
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
