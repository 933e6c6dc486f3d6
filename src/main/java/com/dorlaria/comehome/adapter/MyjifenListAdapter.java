/*
 * Shows a list of JifenDesListActivityBean ListBean entries, one row per entry with its memo,
 * creation time and score, and forwards taps on a row to an OnItemClickListener.
 * onCreateViewHolder inflates one layout per row, onBindViewHolder fills it and attaches the tap
 * handler, and getItemCount returns the full list size. The listener is supplied separately
 * through setOnItemClickListener.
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
import com.dorlaria.comehome.bean.JifenDesListActivityBean;
import com.dorlaria.comehome.utils.OnItemClickListener;

import java.util.List;

public class MyjifenListAdapter extends RecyclerView.Adapter<MyjifenListAdapter.ViewHolder> {
    private Context mContext;
    private List<JifenDesListActivityBean.DataBean.ListBean> mList;

    public MyjifenListAdapter(List<JifenDesListActivityBean.DataBean.ListBean> list, Context contex) {
        this.mList = list;
        this.mContext = contex;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout._my_jifen_item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        JifenDesListActivityBean.DataBean.ListBean bean = mList.get(position);
        holder.tvTitleJifen.setText(bean.getMemo());
        holder.tvTimeJifen.setText(bean.getCreatetime());
        holder.tvMoneyJifen.setText(bean.getScore());

        // A new handler is attached on every bind, so a reused row reports the position it was
        // last bound to; onItemClickListener is read only when the tap happens, so it has to be
        // set before the first tap.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // No cap: every entry gets a row, and an empty list shows none.
        return mList.size();
    }

    OnItemClickListener onItemClickListener;

    /**
     * Replacing the listener also affects rows that are already bound, because their handlers read
     * this field at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_jifen)
        TextView tvTitleJifen;
        @BindView(R.id.tv_time_jifen)
        TextView tvTimeJifen;
        @BindView(R.id.tv_money_jifen)
        TextView tvMoneyJifen;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
