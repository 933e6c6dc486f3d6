/*
 * Paged list of the user's own reviews. PagedListActivity does the loading into mList, and the
 * inner adapter renders that same list. Each row shows the technician name with a rating label,
 * the creation time and the content. Tapping a row opens PingJiaCenterActivity with the review's
 * id.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.MyPingJiaListActivityBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.MyUrl;

import java.util.List;

/**
 * 我的评价：我写过的评价，下拉刷新、上拉加载；点一条打开评价详情（PingJiaCenterActivity，id 为评价 id）
 */
public class MyPingJiaListActivity extends PagedListActivity<MyPingJiaListActivityBean.DataBeanX.DataBean> {

    /**
     * Rating labels looked up by index. onBindViewHolder only produces indexes 1 to 3, so index 0
     * is never read there.
     */
    private static final String[] TYPES = {"", "好评", "中评", "差评"};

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
        initList(new PingJiaAdapter(), "暂无评价");
    }

    @Override
    protected String listUrl() {
        return MyUrl.mycenterevaluationList;
    }

    @Override
    protected List<MyPingJiaListActivityBean.DataBeanX.DataBean> rows(String body) {
        MyPingJiaListActivityBean bean = new Gson().fromJson(body, MyPingJiaListActivityBean.class);
        return Contans.LOGIN_CODE1 == bean.getCode() ? bean.getData().getData() : null;
    }

    private class PingJiaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            // The child views are looked up again on every bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_pingjia, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final MyPingJiaListActivityBean.DataBeanX.DataBean bean = mList.get(position);
            View item = holder.itemView;
            // "2" maps to 2 and "3" maps to 3. Anything else, including "1" or null, maps to 1.
            // For example, type "3" shows TYPES[3] after the name.
            int type = "2".equals(bean.getType()) ? 2 : "3".equals(bean.getType()) ? 3 : 1;
            ((TextView) item.findViewById(R.id.tv_name)).setText(bean.getTechnician_username() + "  " + TYPES[type]);
            ((TextView) item.findViewById(R.id.tv_time)).setText(bean.getCreatetime());
            ((TextView) item.findViewById(R.id.tv_content)).setText(bean.getContent());
            // The listener is set again on every bind, so a recycled row opens the review now
            // shown in it. `bean` is final so the listener can capture it.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, PingJiaCenterActivity.class).putExtra("id", bean.getId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows mList, the same list the parent fills.
            return mList.size();
        }
    }
}
