/*
 * Lists an order's add-clock beans in item_order_jiazhong rows, showing each one's name, its
 * total_money after a yuan sign, and its paytime as given. It is display only: there is no
 * listener, only one view type, and no formatting of the paytime value.
 */
package com.dorlaria.comehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.OrderDetailsActivityBean;

import java.util.List;

/**
 * The order's paid add-time entries: what was added, its price and when it was paid.
 */
public class OrderDesJiazhongListAdapter extends RecyclerView.Adapter<OrderDesJiazhongListAdapter.ViewHolder> {
    /**
     * Held by reference. The adapter never changes it, and getItemCount reads its size each time.
     */
    private List<OrderDetailsActivityBean.DataBean.DataAddclockBean> mList;
    private Context mContext;

    public OrderDesJiazhongListAdapter(List<OrderDetailsActivityBean.DataBean.DataAddclockBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_jiazhong, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderDetailsActivityBean.DataBean.DataAddclockBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // total_money is joined as it arrives, so 88 prints as ¥88, with no rounding and no added
        // decimals.
        holder.tvMoney.setText("¥" + bean.getTotal_money());
        holder.tvTime.setText(bean.getPaytime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
