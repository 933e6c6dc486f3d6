/*
 * Shows a list of InviteLogBean entries, one row per entry with its mobile number, creation time
 * and coupon price, and shows at most five rows until the caller switches to the full list. The
 * constructor records the list's size as totalNum, setmListSize later replaces that count together
 * with the isMore flag, and getItemCount reads both each time the RecyclerView asks for the count.
 * onBindViewHolder fills the ViewHolder's bound views by position.
 */
package com.dorlaria.comehome.adapter;

import android.annotation.SuppressLint;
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
import com.dorlaria.comehome.bean.InviteFriendsActivityBean;
import com.dorlaria.comehome.utils.OnItemClickListener;

import java.util.List;

public class MyYaoqingListAdapter extends RecyclerView.Adapter<MyYaoqingListAdapter.ViewHolder> {
    private Context mContext;
    private List<InviteFriendsActivityBean.DataBean.InviteLogBean> mList;
    private int totalNum;
    private boolean isMore;

    public MyYaoqingListAdapter(List<InviteFriendsActivityBean.DataBean.InviteLogBean> list, Context contex) {
        this.mList = list;
        this.mContext = contex;
        // totalNum starts as the list's own size, so a new adapter over eight entries shows five
        // rows.
        totalNum = list.size();
        isMore = false;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout._my_yaoqing_item_list, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InviteFriendsActivityBean.DataBean.InviteLogBean bean = mList.get(position);
        holder.tvZhanghao.setText(bean.getMobile());
        holder.tvTime.setText(bean.getCreatetime());
        // The price is shown after a yen sign and a space, so a price of 20 displays as "¥ 20".
        holder.tvMoney.setText("¥ " + bean.getCoupon_price());
    }


    /**
     * With isMore false, a totalNum above five caps the count at 5; otherwise the count is
     * mList.size(). Example: totalNum 8 gives 5, and after setmListSize(true, 8) the count becomes
     * mList.size().
     */
    @Override
    public int getItemCount() {
        if (isMore) {
            return mList.size();
        } else {
            if (totalNum > 5) {
                return 5;
            } else {
                return mList.size();
            }
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the flag and count; the RecyclerView sees them on its next getItemCount call, so
     * the caller needs to request a refresh, such as notifyDataSetChanged, for the row count to
     * change on screen.
     */
    public void setmListSize(boolean isMore, int totalNum) {
        this.totalNum = totalNum;
        this.isMore = isMore;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_zhanghao)
        TextView tvZhanghao;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields by finding the matching views inside itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
