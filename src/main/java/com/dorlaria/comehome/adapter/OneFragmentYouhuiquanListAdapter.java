/*
 * Shows up to five coupon rows from OneFragmentBean3 ListBean entries, each with a price or
 * discount, a threshold text and an end time, and forwards row taps to an OnItemClickListener.
 * onBindViewHolder resets the views that vary by coupon type before applying type-specific
 * changes, because rows are reused. getItemCount caps the count at five regardless of the list
 * size.
 */
package com.dorlaria.comehome.adapter;

import android.annotation.SuppressLint;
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
import com.dorlaria.comehome.bean.OneFragmentBean3;
import com.dorlaria.comehome.utils.OnItemClickListener;

import java.util.List;

public class OneFragmentYouhuiquanListAdapter extends RecyclerView.Adapter<OneFragmentYouhuiquanListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Elements are held untyped; onBindViewHolder casts each one to
     * OneFragmentBean3.DataBean.ListBean, so only lists of that type can be bound without a
     * ClassCastException.
     */
    private List<?> mList;

    public OneFragmentYouhuiquanListAdapter(List<?> list, Context contex) {
        this.mList = list;
        this.mContext = contex;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout._onefragment_youhuiquan_item_list, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        OneFragmentBean3.DataBean.ListBean bean = (OneFragmentBean3.DataBean.ListBean) mList.get(position);
        holder.tvYouhui.setText(bean.getPrice());
        // tvMoneyB is made visible again on every bind because a reused row that last showed a
        // type "2" coupon would otherwise keep it hidden; tvTimes is hidden for every row.
        holder.tvMoneyB.setVisibility(View.VISIBLE);
        holder.tvTimes.setVisibility(View.GONE);
        // The threshold is compared as text, so only exactly "0.00" gets the 无门槛 label; a value of
        // "50.00" produces 满50.00元使用.
        if ("0.00".equals(bean.getDoorsill())) {
            holder.tvDes.setText("无门槛");
        } else {
            holder.tvDes.setText("满" + bean.getDoorsill() + "元使用");
        }
        // A type "2" coupon shows the discount with a suffix instead of the price and hides
        // tvMoneyB, with or without a threshold.
        if ("2".equals(bean.getCoupon_type_id())) {
            holder.tvMoneyB.setVisibility(View.GONE);
            holder.tvYouhui.setText(bean.getDiscount()+"折");
        }
        // The use end time is followed by 到期.
        holder.tvYishouNum.setText(bean.getUse_end_time() + "到期");
        // The handler reports the position captured at bind time and reads onItemClickListener
        // only when tapped, so the listener must be set before the first tap.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });


    }


    /**
     * At most five rows: a list of 8 gives 5, a list of 3 gives 3, and an empty list gives 0.
     */
    @Override
    public int getItemCount() {
        if (mList.size() <= 5) {
            return mList.size();
        } else {
            return 5;
        }
    }

    OnItemClickListener onItemClickListener;

    /**
     * Replacing the listener also affects rows that are already bound, since their handlers read
     * this field at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_money_b)
        TextView tvMoneyB;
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
