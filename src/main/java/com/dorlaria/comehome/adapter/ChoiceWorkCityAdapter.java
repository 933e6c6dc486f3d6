/*
 * Reads the caller's list on every bind and never changes the selection itself. To change which
 * cities are highlighted, the caller toggles isCheck on an item and notifies the adapter, which
 * repaints the cell. Each row's holder is bound by ButterKnife to tv_name.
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
import com.dorlaria.comehome.bean.SettledJiShiActivityBean;
import com.dorlaria.comehome.utils.OnItemClickListener;

import java.util.List;

/**
 * The join forms' city grid: each open city's name, highlighted when checked; a tap passes the
 * position on. The list is the caller's, kept by reference.
 */
public class ChoiceWorkCityAdapter extends RecyclerView.Adapter<ChoiceWorkCityAdapter.ViewHolder> {
    private Context mContext;
    private List<SettledJiShiActivityBean.DataBean> mList;
    /**
     * Must be set before any row can be tapped, because the click handler calls it without a null
     * check.
     */
    OnItemClickListener onItemClickListener;

    public ChoiceWorkCityAdapter(Context mContext, List<SettledJiShiActivityBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choice_work_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        SettledJiShiActivityBean.DataBean bean = mList.get(position);
        holder.tvName.setText(bean.getCity_name());
        // A checked city gets the theme background with white text; an unchecked one gets the gray
        // background with color22 text.
        holder.tvName.setBackgroundResource(bean.isCheck() ? R.drawable.banner_theme_4 : R.drawable.banner_gray_4);
        holder.tvName.setTextColor(mContext.getResources().getColor(bean.isCheck() ? R.color.white : R.color.color22));
        // The position is the one captured at bind time, so after changing the list the caller
        // must notify before taps will index it correctly.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
