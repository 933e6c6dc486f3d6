package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.MyPingJiaListActivityBean;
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
 * 我的评价：我写过的评价，下拉刷新、上拉加载；点一条打开评价详情（PingJiaCenterActivity，id 为评价 id）
 */
public class MyPingJiaListActivity extends BaseActivity {

    private static final String[] TYPES = {"", "好评", "中评", "差评"};
    private final List<MyPingJiaListActivityBean.DataBeanX.DataBean> mList = new ArrayList<>();
    private TwinklingRefreshLayout refresh;
    private RecyclerView recycleView;
    private TextView ivNoData;
    private int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_my_refund_list;
    }

    @Override
    public String setTitleText() {
        return "我的评价";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivNoData = findViewById(R.id.iv_no_data);
        ivNoData.setText("暂无评价");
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
        recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(new PingJiaAdapter());
        initDate();
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page + "");
        OkgoUtils.postRequest(MyUrl.mycenterevaluationList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("我的评价", response.body());
                refresh.finishRefreshing();
                refresh.finishLoadmore();
                MyPingJiaListActivityBean bean = new Gson().fromJson(response.body(), MyPingJiaListActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    if (1 == page) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getData());
                    recycleView.getAdapter().notifyDataSetChanged();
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

    private class PingJiaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_pingjia, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final MyPingJiaListActivityBean.DataBeanX.DataBean bean = mList.get(position);
            View item = holder.itemView;
            int type = "2".equals(bean.getType()) ? 2 : "3".equals(bean.getType()) ? 3 : 1;
            ((TextView) item.findViewById(R.id.tv_name)).setText(bean.getTechnician_username() + "  " + TYPES[type]);
            ((TextView) item.findViewById(R.id.tv_time)).setText(bean.getCreatetime());
            ((TextView) item.findViewById(R.id.tv_content)).setText(bean.getContent());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, PingJiaCenterActivity.class).putExtra("id", bean.getId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
