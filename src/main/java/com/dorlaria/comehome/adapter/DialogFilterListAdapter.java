/*
 * Renders ShaixuanBean options in item_dialog_filter rows, where each bean's check flag sets both
 * the name colour and the check mark's visibility. A tap on the row sends its view and position to
 * the listener. The adapter never changes which bean is checked, so the listener must update the
 * flags and refresh for a new choice to show.
 */
package com.dorlaria.comehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.ShaixuanBean;
import com.dorlaria.comehome.utils.OnItemClickListener;

import java.util.List;

/**
 * The filter popup's options; the checked one shows its mark and the theme colour.
 */
public class DialogFilterListAdapter extends RecyclerView.Adapter<DialogFilterListAdapter.ViewHolder> {
    private List<ShaixuanBean> mList;
    private Context mContext;
    /**
     * Set through setOnItemClickListener before the list can be tapped, because the click handler
     * calls it without a null check.
     */
    OnItemClickListener onItemClickListener;

    public DialogFilterListAdapter(List<ShaixuanBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ShaixuanBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // Colour and mark are both reset on every bind, so a reused holder never keeps the checked
        // look of the option it showed before.
        holder.tvName.setTextColor(mContext.getResources().getColor(bean.isCheck() ? R.color.themeColor : R.color.color22));
        // INVISIBLE rather than GONE keeps the mark's space in the layout whether or not the
        // option is checked.
        holder.ivCheck.setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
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
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
