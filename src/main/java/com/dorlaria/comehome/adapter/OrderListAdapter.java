/*
 * Turns each order bean into an item_order_list card. The card shows the joined technician names,
 * the service image, name, price, count and total. It then shows a state label and up to two
 * action buttons, chosen from order_status and, for statuses 1 to 3, a refund value. Both buttons
 * and the row share one click handler that passes the tapped view and the position, leaving the
 * listener to tell them apart by the view it receives. A button with no action is hidden with
 * GONE.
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
import com.dorlaria.comehome.bean.OrderListFragmentBean;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.OnItemClickListener;
import com.dorlaria.comehome.view.RoundImageView;

import java.util.List;

/**
 * Order cards. The buttons carry the action as their text, by the order's state and refund state,
 * as the order details screen labels them; the list hands on the tapped button or the row.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    private List<OrderListFragmentBean.DataBeanX.OrderListBean.DataBean> mList;
    private Context mContext;
    /**
     * Required before any tap, because the shared click handler calls it with no null check.
     */
    OnItemClickListener onItemClickListener;

    public OrderListAdapter(List<OrderListFragmentBean.DataBeanX.OrderListBean.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        OrderListFragmentBean.DataBeanX.OrderListBean.DataBean bean = mList.get(position);
        // Names are joined with 、 placed before every name but the first. For technicians A and B
        // the text is A、B, and an empty technician list leaves the label blank.
        StringBuilder names = new StringBuilder();
        for (OrderListFragmentBean.DataBeanX.OrderListBean.DataBean.TechnicianinfoBean jishi : bean.getTechnicianinfo()) {
            names.append(names.length() == 0 ? "" : "、").append(jishi.getTechnician_username());
        }
        holder.tvJishiName.setText(names);
        GlideUtil.ShowImage(mContext, bean.getProject_service_image(), holder.ivHead);
        holder.tvServerName.setText(bean.getProject_service_name());
        holder.tvMoney.setText("¥" + bean.getProject_service_price());
        holder.tvNum.setText("x" + bean.getProject_service_count());
        holder.tvTotal.setText("合计：¥" + bean.getTotal_money());
        String state = "";
        String left = "";
        String right = "";
        // The refund value comes from waitservice_refund_money when order_status is 3 and from
        // waitorder_refund_money otherwise. It is used only in the branch for statuses 1 to 3.
        String refund = "3".equals(bean.getOrder_status()) ? bean.getWaitservice_refund_money() : bean.getWaitorder_refund_money();
        // Each branch sets only the strings it needs; the rest stay empty and their buttons are
        // hidden below. A status outside 0 to 7 leaves the state blank and hides both buttons.
        switch (bean.getOrder_status()) {
            case "0":
                state = "待支付";
                left = "取消订单";
                right = "立即付款";
                break;
            case "1":
            case "2":
            case "3":
                // Statuses 1 and 2 share one label and 3 has its own, and the refund value can
                // then replace it.
                state = "3".equals(bean.getOrder_status()) ? "待服务" : "待接单";
                // Refund value 1 sets only the state, so both buttons stay empty and hidden. For
                // example, status 3 with waitservice_refund_money 2 gives 已退款 with a single 删除订单
                // button. With any refund value other than 1 or 2 it gives 待服务, 申请退款 and 我要加钟.
                if ("1".equals(refund)) {
                    state = "退款审核中";
                } else if ("2".equals(refund)) {
                    state = "已退款";
                    left = "删除订单";
                } else {
                    left = "申请退款";
                    // Only status 3 gets a right button; for statuses 1 and 2 it stays empty and
                    // is hidden.
                    right = "3".equals(bean.getOrder_status()) ? "我要加钟" : "";
                }
                break;
            case "4":
                state = "服务中";
                left = "我要加钟";
                right = "服务完成";
                break;
            case "5":
                state = "待评价";
                right = "去评价";
                break;
            case "6":
                state = "已完成";
                left = "删除订单";
                right = "再来一单";
                break;
            case "7":
                state = "已拒绝";
                left = "删除订单";
                break;
        }
        holder.tvState.setText(state);
        holder.btnLeft.setText(left);
        // Text and visibility are set on every bind, because a reused card may still show the
        // buttons of the order it held before.
        holder.btnLeft.setVisibility(left.isEmpty() ? View.GONE : View.VISIBLE);
        holder.btnRight.setText(right);
        holder.btnRight.setVisibility(right.isEmpty() ? View.GONE : View.VISIBLE);
        // One handler serves both buttons and the row, passing the tapped view with the position
        // captured at bind time.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        };
        holder.btnLeft.setOnClickListener(click);
        holder.btnRight.setOnClickListener(click);
        holder.llItem.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_jishi_name)
        TextView tvJishiName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.iv_head)
        RoundImageView ivHead;
        @BindView(R.id.tv_server_name)
        TextView tvServerName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.btn_left)
        TextView btnLeft;
        @BindView(R.id.btn_right)
        TextView btnRight;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
