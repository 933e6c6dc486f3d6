/*
 * Lists service workers in a RecyclerView, one row each, and reports row taps to a listener. A row
 * shows the avatar, name, project, a sex icon, a level badge, score, order count, distance, up to
 * three labels and an availability tag. The caller's list is kept by reference, so rows show it as
 * it is at bind time, and getItemCount reads its current size. onCreateViewHolder inflates a row
 * and ViewHolder binds its views through ButterKnife. onBindViewHolder then rewrites the views
 * from the bean at that position; this matters because RecyclerView reuses holders, so each view
 * must be set again for every row.
 */
package com.dorlaria.comehome.adapter;

import android.app.Activity;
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
import com.dorlaria.comehome.bean.ClassifyListActivityBean;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.OnItemClickListener;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShopJiShiListAdapter extends RecyclerView.Adapter<ShopJiShiListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The elements carry the display data that onBindViewHolder reads. This is the caller's own
     * list, not a copy.
     */
    private List<ClassifyListActivityBean.DataBeanX.DataBean> mList;
    /**
     * Package-visible and set through setOnItemClickListener. It must be set before any row is
     * tapped, since onClick calls it directly.
     */
    OnItemClickListener onItemClickListener;
    public ShopJiShiListAdapter(List<ClassifyListActivityBean.DataBeanX.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself; parent is still passed
        // so the row keeps the layout params from its XML.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_jishi,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ClassifyListActivityBean.DataBeanX.DataBean bean = mList.get(position);
        GlideUtil.ShowImage(mContext,bean.getAvatar(),holder.ivHead);
        holder.tvName.setText(bean.getUsername());
        holder.tvProName.setText(bean.getProject_name());
        // Sex is compared as a string: only "1" selects the nan icon, and any other value,
        // including null, selects nv. Putting the literal first keeps a null sex from throwing.
        if ("1".equals(bean.getSex())){
            holder.ivSex.setImageResource(R.mipmap.nan);
        }else {
            holder.ivSex.setImageResource(R.mipmap.nv);
        }
        // The level id is matched as a string and must not be null, because a switch on a String
        // calls hashCode. "0" passes resource id 0, which leaves the view with no image; "1" to
        // "3" pick the three badge icons.
        switch (bean.getLevel_id()){
            case "0":
                holder.ivPicLevel.setImageResource(0);
                break;
            case "1":
                holder.ivPicLevel.setImageResource(R.mipmap.xinxiu);
                break;
            case "2":
                holder.ivPicLevel.setImageResource(R.mipmap.zishen);
                break;
            case "3":
                holder.ivPicLevel.setImageResource(R.mipmap.wangpai);
                break;
        }
        // Score and order count are joined with fixed units, so a score of 4.9 and 120 orders show
        // as 4.9分 and 已服务：120单.
        holder.tvPingfen.setText(bean.getEvaluation_score()+"分");
        holder.tvServerNum.setText("已服务："+bean.getOrder_count()+"单");
        // The distance is shown exactly as the bean formats it; no unit is added here.
        holder.tvJuli.setText(bean.getDistance());
        // The certification line is the same fixed text for every row and is not taken from the
        // bean.
        holder.tvRenzheng.setText("头像认证 • 实名认证 • 资质认证");
        // There are only three label views. An empty list makes the row INVISIBLE rather than
        // GONE, which keeps the row's height. Unused slots are set to GONE so the shown labels
        // close up. Sizes above three show the first three.
        switch (bean.getMy_labels().size()){
            case 0:
                holder.llBiaoqian.setVisibility(View.INVISIBLE);
                break;
            case 1:
                holder.llBiaoqian.setVisibility(View.VISIBLE);
                holder.tvBiaoqian1.setText(bean.getMy_labels().get(0));
                holder.tvBiaoqian1.setVisibility(View.VISIBLE);
                holder.tvBiaoqian2.setVisibility(View.GONE);
                holder.tvBiaoqian3.setVisibility(View.GONE);
                break;
            case 2:
                holder.llBiaoqian.setVisibility(View.VISIBLE);
                holder.tvBiaoqian1.setText(bean.getMy_labels().get(0));
                holder.tvBiaoqian2.setText(bean.getMy_labels().get(1));
                holder.tvBiaoqian1.setVisibility(View.VISIBLE);
                holder.tvBiaoqian2.setVisibility(View.VISIBLE);
                holder.tvBiaoqian3.setVisibility(View.GONE);
                break;
            default:
            case 3:
                holder.llBiaoqian.setVisibility(View.VISIBLE);
                holder.tvBiaoqian1.setText(bean.getMy_labels().get(0));
                holder.tvBiaoqian2.setText(bean.getMy_labels().get(1));
                holder.tvBiaoqian3.setText(bean.getMy_labels().get(2));
                holder.tvBiaoqian1.setVisibility(View.VISIBLE);
                holder.tvBiaoqian2.setVisibility(View.VISIBLE);
                holder.tvBiaoqian3.setVisibility(View.VISIBLE);
                break;
        }

        // Availability codes "1", "2" and "3" each set the text, the text colour and the
        // background together, so a reused row takes all three from the new bean. As with the
        // level switch, a null code throws NullPointerException.
        switch (bean.getIs_can_appointment()){
            case "1":
                holder.tvState.setText("可预约");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.banner_theme_4));
                break;
            case "2":
                holder.tvState.setText("服务中");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.banner_lan_4));
                break;
            case "3":
                holder.tvState.setText("不可预约");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.color22));
                holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.banner_gray_4));
                break;
        }

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position this row was bound at. A new listener replaces the old one
                // on every bind, so a reused row does not report the position of the row it showed
                // before.
                onItemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count tracks the list's current size, so changes to the list show only after the
        // caller sends a notify call.
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.iv_pic_level)
        ImageView ivPicLevel;
        @BindView(R.id.tv_pingfen)
        TextView tvPingfen;
        @BindView(R.id.tv_server_num)
        TextView tvServerNum;
        @BindView(R.id.tv_juli)
        TextView tvJuli;
        @BindView(R.id.tv_renzheng)
        TextView tvRenzheng;
        @BindView(R.id.tv_biaoqian_1)
        TextView tvBiaoqian1;
        @BindView(R.id.tv_biaoqian_2)
        TextView tvBiaoqian2;
        @BindView(R.id.tv_biaoqian_3)
        TextView tvBiaoqian3;
        @BindView(R.id.ll_biaoqian)
        LinearLayout llBiaoqian;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_pro_name)
        TextView tvProName;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //自定义点击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener. Rows that are already bound use the new one too, since
        // onClick reads this field only when it runs.
        this.onItemClickListener = onItemClickListener;
    }

    // 开始倒计时
    private void startTime() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // UI thread
                        for (int i=0;i<mList.size();i++){
                            long time = mList.get(i).getUseTime();
                            if (time>1000){
                                long times = time-1000;
                                mList.get(i).setUseTime(times);
                                if (times<=1000&&mList.get(i).isTimeFlag()){
                                    mList.get(i).setTimeFlag(false);
                                    notifyItemChanged(i);
                                }else {
                                    mList.get(i).setTimeFlag(true);
                                    notifyItemChanged(i);
                                }
                            }

                        }

                    }
                });
            }
        }, 0, 1000);
    }

    private void setTime(ViewHolder holder,int position) throws ParseException {
        ClassifyListActivityBean.DataBeanX.DataBean bean = mList.get(position);
        long time = bean.getUseTime();
        if (time>1000){
            holder.tvState.setVisibility(View.VISIBLE);
            setTimeShow(time/1000,holder);

        }else {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText("服务中 00:00");
        }
    }
    private void setTimeShow(long time,ViewHolder holder) {
        long hour = time/3600;
        int hours = (int) hour;
        int minute = (int) ((time/60)%60);
        int second = (int) (time%60);
        long day = hour/24;
        second-=1;
        if (second<0){
            second=59;
            minute-=1;
            if (minute<0){
                minute=59;
                hours-=1;
            }
        }
        String timeMain = minute<10?"0"+minute:""+minute;
        String timeSub = second<10?"0"+second:""+second;
        holder.tvState.setText( "服务中 "+timeMain+":"+timeSub);
    }

}
