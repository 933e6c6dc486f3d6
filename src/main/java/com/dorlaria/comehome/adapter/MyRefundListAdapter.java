/*
 * Shows refund records from a MyRefundListActivityBean list in a RecyclerView using the
 * _my_refund_item_list row layout and forwards row clicks to an OnItemClickListener. Each bind
 * reads the first technician entry for the avatar and name, and shows an extra marker when there
 * is more than one technician. It then fills the project image, title, price, count and total.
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
import com.dorlaria.comehome.bean.MyRefundListActivityBean;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.OnItemClickListener;
import com.dorlaria.comehome.view.RoundImageView;

import java.util.List;

public class MyRefundListAdapter extends RecyclerView.Adapter<MyRefundListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so the owner must notify the adapter after changing it.
     */
    private List<MyRefundListActivityBean.DataBeanX.DataBean> mList;
    private Context mContext;

    public MyRefundListAdapter(List<MyRefundListActivityBean.DataBeanX.DataBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_duo)
        ImageView ivDuo;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.iv_pic)
        RoundImageView ivPic;
        @BindView(R.id.tv_titile)
        TextView tvTitile;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_total_money)
        TextView tvTotalMoney;
        @BindView(R.id.btn_left)
        TextView btnLeft;
        @BindView(R.id.btn_right)
        TextView btnRight;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row, while parent still supplies the
        // layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout._my_refund_item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MyRefundListActivityBean.DataBeanX.DataBean bean = mList.get(position);
        //师傅头像信息
        GlideUtil.ShowCircleImg(mContext, bean.getTechnicianinfo().get(0).getTechnician_avatar(), holder.ivHead);
        // Each bean must have at least one technicianinfo entry; get(0) throws
        // IndexOutOfBoundsException on an empty list.
        holder.tvName.setText(bean.getTechnicianinfo().get(0).getTechnician_username());
        // The marker is shown only for two or more technicians and is hidden otherwise, because
        // the holder may be recycled from a row that showed it.
        if (bean.getTechnicianinfo().size() > 1) holder.ivDuo.setVisibility(View.VISIBLE);
        else holder.ivDuo.setVisibility(View.GONE);

        //项目信息
        GlideUtil.ShowImage(mContext, bean.getProject_service_image(), holder.ivPic);
        holder.tvTitile.setText(bean.getProject_service_name());
        // The price gets a yen sign prefix and the count an X prefix, so 3 items read X3. The
        // total is shown as returned, with no currency sign.
        holder.tvPrice.setText("¥ " + bean.getProject_service_price());
        holder.tvNum.setText("X" + bean.getProject_service_count());
        holder.tvTotalMoney.setText(bean.getTotal_money());

        // 点击事件
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so setOnItemClickListener must run before rows can be
                // clicked. The position passed is the one captured when the row was bound.
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    // 点击监听回调
    OnItemClickListener onItemClickListener;

    //将监听回调activity传递过来
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
