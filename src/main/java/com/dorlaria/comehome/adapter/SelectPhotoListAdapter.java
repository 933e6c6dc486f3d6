/*
 * Shows a list of photo strings in a RecyclerView: each row loads its string through GlideUtil
 * into iv_head, except the add-tile item, which shows a local picture. Rows are inflated from
 * item_select_photo, and ButterKnife binds their views in the holder. The list is kept by
 * reference, not copied, so changes made to it by the caller show after the adapter is notified.
 */
package com.dorlaria.comehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.OnItemClickListener;

import java.util.List;

/**
 * Picked photos with a remove button, plus the add tile: an item equal to
 * String.valueOf(R.mipmap.tianjiatupian) shows that picture and no remove button. The listener
 * gets the tapped view, R.id.iv_head or R.id.iv_close, and the position.
 */
public class SelectPhotoListAdapter extends RecyclerView.Adapter<SelectPhotoListAdapter.ViewHolder> {
    private List<String> mList;
    private Context mContext;
    OnItemClickListener onItemClickListener;

    public SelectPhotoListAdapter(List<String> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout's params apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String item = mList.get(position);
        // Holders are recycled, so both branches set ivClose's visibility; otherwise a reused row
        // would keep its last item's state.
        if (String.valueOf(R.mipmap.tianjiatupian).equals(item)) {
            // parseInt gives back the resource id, since the item string was made from it by
            // String.valueOf.
            holder.ivHead.setImageResource(Integer.parseInt(item));
            holder.ivClose.setVisibility(View.GONE);
        } else {
            GlideUtil.ShowImage(mContext, item, holder.ivHead);
            holder.ivClose.setVisibility(View.VISIBLE);
        }
        // One listener serves both views; the receiver tells them apart by view id. The position
        // is the one at bind time.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so setOnItemClickListener must run before any tap.
                onItemClickListener.onItemClick(view, position);
            }
        };
        holder.ivHead.setOnClickListener(click);
        holder.ivClose.setOnClickListener(click);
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
        ImageView ivHead;
        @BindView(R.id.iv_close)
        ImageView ivClose;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
