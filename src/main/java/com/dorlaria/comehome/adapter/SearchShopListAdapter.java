/*
 * Turns a list of SearchShopListBean entries into shop search rows. Each row shows an avatar,
 * name, opening hours, service count and review count. The caller's list is kept by reference, and
 * both item counting and binding read it. Each row's tap passes its bound position to the listener
 * supplied through setOnItemClickListener, which must be set before taps arrive.
 */
package com.dorlaria.comehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.SearchShopListBean;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.OnItemClickListener;
import com.dorlaria.comehome.view.RoundImageView;

import java.util.List;

public class SearchShopListAdapter extends RecyclerView.Adapter<SearchShopListAdapter.ViewHolder> {

    private List<SearchShopListBean.DataBeanX.DataBean> mList;
    private Context mContext;
    /**
     * Null until setOnItemClickListener is called, and the row click invokes it without a null
     * check.
     */
    OnItemClickListener onItemClickListener;

    public SearchShopListAdapter(List<SearchShopListBean.DataBeanX.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SearchShopListBean.DataBeanX.DataBean bean = mList.get(position);

        GlideUtil.ShowImage(mContext,bean.getAvatar(),holder.ivHead);
        // The shop-name view is filled from getUsername.
        holder.tvShopName.setText(bean.getUsername());
        // Start "09:00" and end "21:00" give "营业时间：09:00至21:00". A null part is concatenated as
        // the text "null".
        holder.tvOpenTime.setText("营业时间："+ bean.getStart_business_time()+"至"+bean.getEnd_business_time());
        holder.tvServerNum.setText("服务次数："+bean.getTotal_sale_out());
        holder.tvPingjiaNum.setText("评价：" + bean.getEvaluation_count());

        // The final position is captured here, so the listener receives the index from this
        // holder's latest bind.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list as it is now. Changes made by the caller need an adapter notify
        // to be shown.
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        RoundImageView ivHead;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_open_time)
        TextView tvOpenTime;
        @BindView(R.id.tv_server_num)
        TextView tvServerNum;
        @BindView(R.id.tv_pingjia_num)
        TextView tvPingjiaNum;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields above through the matching ViewBinding. The Unbinder it
            // returns is discarded.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
