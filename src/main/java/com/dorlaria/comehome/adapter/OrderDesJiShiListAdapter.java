/*
 * Lists the technicians of an order, showing each one's avatar, name, car price and distance, a
 * change marker when the technician's flag is "1", and a phone icon only for some order states.
 * The order state and waitservice_refund_money are shared by all rows; they are set through
 * setWaitservice_refund_money and read on every bind. Taps on a row go to an OnItemClickListener
 * together with the position it was bound at.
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
import com.dorlaria.comehome.bean.OrderDetailsActivityBean;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.OnItemClickListener;

import java.util.List;

public class OrderDesJiShiListAdapter extends RecyclerView.Adapter<OrderDesJiShiListAdapter.ViewHolder> {
    private Context mContext;
    private List<OrderDetailsActivityBean.DataBean.TechnicianinfoBean> mList;

    /**
     * Both start as null; until setWaitservice_refund_money is called, none of the state checks in
     * onBindViewHolder match, so every row shows the phone icon.
     */
    private String waitservice_refund_money, orderState;

    public OrderDesJiShiListAdapter(List<OrderDetailsActivityBean.DataBean.TechnicianinfoBean> list, Context contex) {
        this.mList = list;
        this.mContext = contex;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_des_jishi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderDetailsActivityBean.DataBean.TechnicianinfoBean bean = mList.get(position);
        GlideUtil.ShowImage(mContext, bean.getTechnician_avatar(), holder.ivHead);
        holder.tvName.setText(bean.getTechnician_username());
        // The car price follows a yen sign with no space, so 15 shows as ¥15.
        holder.tvLufei.setText("¥" + bean.getTechnician_car_price());
        holder.tvJuli.setText(bean.getTechnician_distance());

        // Both branches set visibility because rows are reused; a row that last showed the marker
        // must hide it for a technician whose flag is not "1".
        if ("1".equals(bean.getIs_change_technician())) {
            holder.tvGenghuan.setVisibility(View.VISIBLE);
        } else {
            holder.tvGenghuan.setVisibility(View.GONE);
        }

        //订单状态 0 1 2 5 6 7 或待服务退款时不显示电话
        if ("5".equals(orderState) || "6".equals(orderState)) {
            holder.ivPhone.setVisibility(View.GONE);
        } else if ("7".equals(orderState)) {
            holder.ivPhone.setVisibility(View.GONE);
        } else if ("0".equals(orderState)) {
            holder.ivPhone.setVisibility(View.GONE);
        } else if ("1".equals(orderState) || "2".equals(orderState)) {
            holder.ivPhone.setVisibility(View.GONE);
        } else if ("3".equals(orderState) && "2".equals(waitservice_refund_money)) {
            holder.ivPhone.setVisibility(View.GONE);
        } else {
            holder.ivPhone.setVisibility(View.VISIBLE);
        }

        // The handler reports the position captured at bind time and reads onItemClickListener
        // only when tapped, so the listener must be set before the first tap.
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

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Sets the values read by every row, but rows that are already bound keep their current icon
     * visibility until they are bound again, so the caller should refresh the adapter after this
     * call.
     */
    public void setWaitservice_refund_money(String refund_money, String orderState) {
        this.waitservice_refund_money = refund_money;
        this.orderState = orderState;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_genghuan)
        TextView tvGenghuan;
        @BindView(R.id.tv_lufei)
        TextView tvLufei;
        @BindView(R.id.tv_juli)
        TextView tvJuli;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the seven @BindView fields by finding the matching views inside itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
