/*
 * Shows a read-only list of technician beans in item_confirm_jishi rows: the avatar loaded through
 * GlideUtil, the user name, and car_price after a fixed travel-fee label. There is no click
 * handling and only one view type. Each row comes only from the bean at its position, so a change
 * shows only after the caller refreshes the adapter.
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
import com.dorlaria.comehome.bean.ConfirmOrderActivityBean;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.view.RoundImageView;

import java.util.List;

/**
 * The order's technicians, each with its round-trip travel fee.
 */
public class ConfirmJiShiListAdapter extends RecyclerView.Adapter<ConfirmJiShiListAdapter.ViewHolder> {
    /**
     * Held by reference from the constructor. getItemCount reads its size on every call, so it
     * must not be null.
     */
    private List<ConfirmOrderActivityBean.DataBean.TechniciansListBean> mList;
    private Context mContext;

    public ConfirmJiShiListAdapter(List<ConfirmOrderActivityBean.DataBean.TechniciansListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_confirm_jishi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConfirmOrderActivityBean.DataBean.TechniciansListBean bean = mList.get(position);
        // Every view is set on each bind, because a reused holder would otherwise keep the
        // previous technician's avatar or text.
        GlideUtil.ShowImage(mContext, bean.getAvatar(), holder.ivHead);
        holder.tvName.setText(bean.getUsername());
        holder.tvCarPrice.setText("往返路费¥" + bean.getCar_price());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        RoundImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_car_price)
        TextView tvCarPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
