/*
 * Shows coupons in a RecyclerView and turns each coupon's fields into display text: a threshold
 * line, the discount or amount, a claimed state and the validity period. Each row is inflated from
 * one layout, ButterKnife binds its five views in ViewHolder, and onBindViewHolder fills them from
 * the element at that position. Taps on a row go to the listener given to setOnItemClickListener,
 * which must be set before the first tap.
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
import com.dorlaria.comehome.bean.CounponListActivityBean;
import com.dorlaria.comehome.utils.OnItemClickListener;

import java.util.List;

public class ShopYouhuiquanListAdapter extends RecyclerView.Adapter<ShopYouhuiquanListAdapter.ViewHolder> {
    private Context mContext;
    private List<?> mList;
    OnItemClickListener onItemClickListener;
    public ShopYouhuiquanListAdapter(List<?> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout._shop_youhuiquan_item_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Elements must be CounponListActivityBean.DataBean, because the wildcard list is cast
        // here; any other type throws ClassCastException.
        CounponListActivityBean.DataBean dataBean = (CounponListActivityBean.DataBean) mList.get(position);
        // The threshold is compared as exact text, so only the string "0.00" shows 无门槛. For
        // example, "100.00" shows 满100.00元使用.
        if ("0.00".equals(dataBean.getDoorsill())){
            holder.tvDes.setText("无门槛");
        }else {
            holder.tvDes.setText("满"+dataBean.getDoorsill()+"元使用");
        }

        // Type id "2" shows the discount followed by 折, so 8.5 becomes 8.5折. Any other type,
        // including null, shows the price after a ¥ sign.
        if ("2".equals(dataBean.getCoupon_type_id())){
            holder.tvYouhui.setText(dataBean.getDiscount()+"折");
        }else {
            holder.tvYouhui.setText("¥"+dataBean.getPrice());
        }

        // Only is_upper "1" shows the claimed look. Both branches set the background and the text,
        // so a reused row is fully reset.
        if ("1".equals(dataBean.getIs_upper())){
            holder.tvTimes.setBackground(mContext.getResources().getDrawable(R.drawable.banner_d2));
            holder.tvTimes.setText("已领取");
        }else {
            holder.tvTimes.setBackground(mContext.getResources().getDrawable(R.drawable.banner_theme_6));
            holder.tvTimes.setText("领取");
        }
        // The start and end times are joined with a tilde, exactly as the bean gives them.
        holder.tvYishouNum.setText("使用期限："+dataBean.getUse_begin_time()+"~"+dataBean.getUse_end_time());
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_youhui)
        TextView tvYouhui;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_times)
        TextView tvTimes;
        @BindView(R.id.tv_yishou_num)
        TextView tvYishouNum;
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
