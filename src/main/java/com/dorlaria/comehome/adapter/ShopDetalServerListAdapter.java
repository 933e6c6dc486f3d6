/*
 * Shows a list of service items in a RecyclerView, one row per element, and reports row taps to a
 * listener. Each row shows an image, a name, a time, a price and a sold count. The list and
 * context come in through the constructor and are kept as given. Rows are inflated from one
 * layout, ButterKnife looks up their views in ViewHolder, and onBindViewHolder fills them from the
 * element at that position. setOnItemClickListener must be called before any row is tapped,
 * because the click handler calls the listener directly.
 */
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
import com.dorlaria.comehome.bean.ShopDetalTwoFragmentBean;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.OnItemClickListener;
import com.dorlaria.comehome.view.RoundImageView;

import java.util.List;

public class ShopDetalServerListAdapter extends RecyclerView.Adapter<ShopDetalServerListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The list is typed with a wildcard, and onBindViewHolder casts each element to
     * ShopDetalTwoFragmentBean.DataBeanX.DataBean, so any other element type throws
     * ClassCastException when its row is bound.
     */
    private List<?> mList;
    OnItemClickListener onItemClickListener;
    public ShopDetalServerListAdapter(List<?> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout._tuijian_server_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ShopDetalTwoFragmentBean.DataBeanX.DataBean dataBean = (ShopDetalTwoFragmentBean.DataBeanX.DataBean) mList.get(position);
        GlideUtil.ShowImage(mContext,dataBean.getService_image(),holder.ivHead);
        holder.tvServerName.setText(dataBean.getService_name());
        holder.tvTimes.setText(dataBean.getTime_name());
        holder.tvMoney.setText(dataBean.getPrice());
        // The sold count is appended to a fixed prefix, so a count of 12 shows as 已售：12.
        holder.tvYishouNum.setText("已售："+dataBean.getSale_out());
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position this row was last bound at; a new listener is set on every
                // bind, so a reused row does not report its earlier position.
                onItemClickListener.onItemClick(view,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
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
        @BindView(R.id.tv_xiadan)
        TextView tvXiadan;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



    //自定义点击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
