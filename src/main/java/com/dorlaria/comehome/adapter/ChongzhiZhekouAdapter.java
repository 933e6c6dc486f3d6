/*
 * Binds a list of package beans to item_chongzhi_zhekou rows, showing each bean's money and
 * give_money after fixed prefixes and choosing the row background from the bean's check flag. A
 * row tap sends the view and the row position to the listener set with setOnItemClickListener. The
 * adapter never changes a check flag itself.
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
import com.dorlaria.comehome.bean.ChongzhiZhekouActivityBean;
import com.dorlaria.comehome.utils.OnItemClickListener;

import java.util.List;

/**
 * The recharge packages: amount and gift; the checked one has the theme border.
 */
public class ChongzhiZhekouAdapter extends RecyclerView.Adapter<ChongzhiZhekouAdapter.ViewHolder> {
    /**
     * Kept by reference from the constructor, not copied, so the caller's later edits appear once
     * it notifies the adapter.
     */
    private List<ChongzhiZhekouActivityBean.DataBean> mList;
    private Context mContext;
    /**
     * Must be set before any row is tapped, because the click handler calls it with no null check.
     */
    OnItemClickListener onItemClickListener;

    public ChongzhiZhekouAdapter(List<ChongzhiZhekouActivityBean.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chongzhi_zhekou, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ChongzhiZhekouActivityBean.DataBean bean = mList.get(position);
        holder.tvMoney.setText("充¥" + bean.getMoney());
        holder.tvGiveMoney.setText("送¥" + bean.getGive_money());
        // The background is set again on every bind because holders are reused. A bean whose check
        // is true gets bg_lv_border_8 and any other bean gets bg_white_cor8, so moving the
        // selection needs the caller to flip the flags and rebind both rows.
        holder.llItem.setBackground(mContext.getResources().getDrawable(bean.isCheck() ? R.drawable.bg_lv_border_8 : R.drawable.bg_white_cor8));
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
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_give_money)
        TextView tvGiveMoney;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
