/*
 * Binds a list of technician beans to rows of the item_search_jishi layout in a RecyclerView and
 * reports row clicks through a caller-supplied OnItemClickListener. onBindViewHolder maps bean
 * fields to the views held in ViewHolder, turning string codes into images, text and colours. A
 * Timer-driven countdown in startTime lowers each bean's useTime by 1000 per second and notifies
 * the adapter of changed rows. setTime and setTimeShow format a remaining useTime as a
 * minutes:seconds state label.
 */
package com.dorlaria.comehome.adapter;

import android.annotation.SuppressLint;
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
import com.dorlaria.comehome.view.RoundImageView;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyGuanzhuJiShiListAdapter extends RecyclerView.Adapter<MyGuanzhuJiShiListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so the
     * owner must call a notify method after changing it.
     */
    private List<ClassifyListActivityBean.DataBeanX.DataBean> mList;
    /**
     * Used for inflation, image loading and resources; startTime also casts it to Activity, so it
     * must be one whenever the countdown runs.
     */
    private Context mContext;

    public MyGuanzhuJiShiListAdapter(List<ClassifyListActivityBean.DataBeanX.DataBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    private void startTime() {

        // java.util.Timer runs its task on its own background thread. Each tick therefore posts
        // the list update to the UI thread before touching the list or notifying the adapter.
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                ((Activity) mContext).runOnUiThread(new Runnable() {      // UI thread
                    @Override
                    public void run() {
                        // Each tick walks every item; an item whose useTime is already 1000 or
                        // less is skipped and keeps both its value and its flag.
                        for (int i = 0; i < mList.size(); i++) {
                            long time = mList.get(i).getUseTime();
                            if (time>1000){
                                time = time-1000;
                                mList.get(i).setUseTime(time);
                                // After the decrement, an item that has just reached 1000 or less
                                // with timeFlag set has the flag cleared; every other decremented
                                // item has the flag set. For example, 2500 becomes 1500 and sets
                                // the flag; the next tick turns it into 500 and clears it. Either
                                // way the row is notified.
                                if (time<=1000&&mList.get(i).isTimeFlag()){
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
        };
        // A delay of 0 runs the first tick immediately, then one tick every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        RoundImageView ivHead;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_pro_name)
        TextView tvProName;
        @BindView(R.id.iv_pic_level)
        ImageView ivPicLevel;
        @BindView(R.id.iv_shop_pic)
        ImageView ivShopPic;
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
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the binding class named after this holder class with
            // _ViewBinding appended and runs its constructor, which fills the @BindView fields
            // above from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public MyGuanzhuJiShiListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to parent,
        // while parent still supplies the layout params.
        return new MyGuanzhuJiShiListAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_jishi, parent, false));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull MyGuanzhuJiShiListAdapter.ViewHolder holder, final int position) {
        ClassifyListActivityBean.DataBeanX.DataBean bean = mList.get(position);
        // Holders are recycled, so each view written here overwrites whatever the previous row
        // left in it.
        GlideUtil.ShowImage(mContext, bean.getAvatar(), holder.ivHead);
        holder.tvName.setText(bean.getUsername());
        holder.tvProName.setText(bean.getProject_name());
        // Only the exact string "1" selects the first image. Any other value, null included, falls
        // to the else branch, since equals is called on the literal.
        if ("1".equals(bean.getSex())) {
            holder.ivSex.setImageResource(R.mipmap.nan);
        } else {
            holder.ivSex.setImageResource(R.mipmap.nv);
        }
        if ("1".equals(bean.getIs_own_shop())) {
            holder.ivShopPic.setImageResource(R.mipmap.guanfang);
        } else {
            holder.ivShopPic.setImageResource(R.mipmap.dianpu);
        }
        switch (bean.getLevel_id()) {
            case "0":
                // Resource id 0 makes setImageResource clear the image, so level "0" shows no
                // badge.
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
        // The score and order count are concatenated as returned; a null from either getter would
        // show as the text null.
        holder.tvPingfen.setText(bean.getEvaluation_score() + "分");
        holder.tvServerNum.setText("已服务：" + bean.getOrder_count() + "单");
        holder.tvJuli.setText(bean.getDistance());
        holder.tvRenzheng.setText("头像认证 • 实名认证 • 资质认证");
        // Three label views: more than 3 labels show the first three. With 0 the row is
        // INVISIBLE, so it keeps its height.
        switch (bean.getMy_labels().size()) {
            // Each non-empty case sets the row and every label view it uses back to VISIBLE,
            // because a recycled holder may have hidden them for a shorter list.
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
            case 2:
                holder.llBiaoqian.setVisibility(View.VISIBLE);
                holder.tvBiaoqian1.setText(bean.getMy_labels().get(0));
                holder.tvBiaoqian2.setText(bean.getMy_labels().get(1));
                holder.tvBiaoqian1.setVisibility(View.VISIBLE);
                holder.tvBiaoqian2.setVisibility(View.VISIBLE);
                holder.tvBiaoqian3.setVisibility(View.GONE);
                break;
            case 1:
                holder.llBiaoqian.setVisibility(View.VISIBLE);
                holder.tvBiaoqian1.setText(bean.getMy_labels().get(0));
                holder.tvBiaoqian1.setVisibility(View.VISIBLE);
                holder.tvBiaoqian2.setVisibility(View.GONE);
                holder.tvBiaoqian3.setVisibility(View.GONE);
                break;
            case 0:
                holder.llBiaoqian.setVisibility(View.INVISIBLE);
                break;
        }
        holder.tvShopName.setText(bean.getShop_name());
        // Each state sets the text, text colour and background together, so a recycled label never
        // mixes one state's colour with another state's background.
        switch (bean.getIs_can_appointment()) {
            case "1"://可预约
                holder.tvState.setText("可预约");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.banner_theme_4));
                break;
            case "2"://服务中
                holder.tvState.setText("服务中");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.banner_lan_4));
                break;
            case "3"://不可预约
                holder.tvState.setText("不可预约");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.color22));
                holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.banner_gray_4));
                break;
        }
        // A new listener is attached on every bind and captures the position given to this bind,
        // which is the index reported on click.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onItemClickListener is called without a null check, so setOnItemClickListener
                // must have run before any row can be clicked.
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Shows the remaining useTime as a countdown. Above 1000 it is turned into whole seconds by
     * integer division and formatted, so 1999 gives 1 second. Otherwise the label shows a fixed
     * zero time.
     */
    private void setTime(@NonNull ViewHolder holder, final int position) throws ParseException {
        ClassifyListActivityBean.DataBeanX.DataBean bean = mList.get(position);
        if (bean.getUseTime() > 1000) {
            holder.tvState.setVisibility(View.VISIBLE);
            setTimeShow(bean.getUseTime() / 1000, holder);
        } else {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText("服务中 00:00");
        }
    }

    /**
     * Formats seconds as minutes:seconds after first taking one second off, with minutes taken
     * modulo 60 so hours never appear in the text. For example, 125 gives 2 minutes and 5 seconds,
     * which prints 02:04 after the decrement. 120 gives 0 seconds, which borrows a minute and
     * prints 01:59.
     */
    private void setTimeShow(long seconds, ViewHolder holder) {
        //要显示的分钟和秒
        long temp_time = seconds / 60;
        //秒
        int endtime_second = (int) (seconds % 60);
        //时
        int endtime_hour = (int) (seconds / 3600);
        //分
        int endtime_minute = (int) (temp_time % 60);
        //天
        long endtime_days = seconds / (3600 * 24);
        // When borrowing, a negative second becomes 59 and takes one minute, and a negative minute
        // becomes 59 and takes one hour. So 3600 seconds, with 0 minutes and 0 seconds, prints
        // 59:59.
        endtime_second--;
        if (endtime_second < 0) {
            endtime_second = 59;
            endtime_minute--;
            if (endtime_minute < 0) {
                endtime_minute = 59;
                endtime_hour--;
            }
        }
        String stateText = "服务中 ";
        StringBuilder stringBuilder = new StringBuilder();
        // Parts below 10 get a leading zero; since both parts stay within 0 to 59, each always
        // prints as two digits.
        if (endtime_minute < 10) {
            stringBuilder.append("0").append(endtime_minute);
        } else {
            stringBuilder.append(endtime_minute + "");
        }
        stringBuilder.append(":");
        if (endtime_second < 10) {
            stringBuilder.append("0").append(endtime_second);
        } else {
            stringBuilder.append(endtime_second + "");
        }
        stateText = stateText + stringBuilder.toString();
        holder.tvState.setText(stateText);
    }

    /**
     * Package-private and null until setOnItemClickListener runs.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
