package com.dorlaria.comehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.JiShiDetailActivityBean;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.OnItemClickListener;
import com.dorlaria.comehome.view.RoundImageView;

import java.util.List;

/**
 * The technician's service packages: picture, name, duration, price and sales.
 */
public class JiShiServerListAdapter extends RecyclerView.Adapter<JiShiServerListAdapter.ViewHolder> {
    private List<JiShiDetailActivityBean.DataBean.ProjectListBean> mList;
    private Context mContext;
    OnItemClickListener onItemClickListener;

    public JiShiServerListAdapter(List<JiShiDetailActivityBean.DataBean.ProjectListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout._tuijian_server_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        JiShiDetailActivityBean.DataBean.ProjectListBean bean = mList.get(position);
        GlideUtil.ShowImage(mContext, bean.getService_image(), holder.ivHead);
        holder.tvServerName.setText(bean.getService_name());
        holder.tvTimes.setText(bean.getTime_name());
        holder.tvMoney.setText(bean.getPrice());
        holder.tvYishouNum.setText("已售：" + bean.getSale_out());
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        RoundImageView ivHead;
        @BindView(R.id.tv_server_name)
        TextView tvServerName;
        @BindView(R.id.tv_times)
        TextView tvTimes;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_yishou_num)
        TextView tvYishouNum;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
