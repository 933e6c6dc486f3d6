/*
 * Fills the rows of a RecyclerView with one DataBean each, using the item_search_jishi layout.
 * Each row shows an avatar loaded through GlideUtil, the name, sex and shop icons, a level badge,
 * the score, order count, distance, up to three labels, the shop name and the appointment state.
 * Row clicks go to an OnItemClickListener together with the row's position. The adapter keeps the
 * caller's list by reference. Private helpers count each item's useTime down once a second and
 * write it as minutes and seconds into the state view.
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

public class ClassifyJiShiListAdapter extends RecyclerView.Adapter<ClassifyJiShiListAdapter.ViewHolder> {

    /**
     * Used to inflate rows, read resources and load images. startTime casts it to Activity, so
     * that path needs an Activity here.
     */
    private Context mContext;
    /**
     * The same list object the caller passed in. Changes made through it appear only after a
     * notify call, and the timer changes its items in place.
     */
    private List<ClassifyListActivityBean.DataBeanX.DataBean> mList;

    /**
     * Called on every row click, so it must be set before the first click or onClick throws
     * NullPointerException.
     */
    OnItemClickListener onItemClickListener;

    public ClassifyJiShiListAdapter(List<ClassifyListActivityBean.DataBeanX.DataBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    /**
     * 开始计时
     */
    private void startTime() {
        // The Timer runs its task on a background thread, which is why the body below is posted
        // back to the UI thread.
        Timer timer = new Timer();
        // Delay 0 and period 1000: the first tick runs at once and later ones about every second.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    // Runs on the UI thread, where the list may be read and notifyItemChanged may
                    // be called.
                    public void run() {
                        //修改时间
                        for (int i = 0; i < mList.size(); i++) {
                            // useTime is treated as milliseconds and lowered by 1000 on each tick.
                            long orderTime = mList.get(i).getUseTime();
                            // Items at 1000 or below are skipped, so a countdown stops once it
                            // reaches 1000.
                            if (orderTime > 1000) {
                                orderTime = orderTime - 1000;
                                mList.get(i).setUseTime(orderTime);
                                // The flag is cleared only on the tick that reaches 1000; every
                                // other tick sets it. Example: starting from 3000 with the flag
                                // true, the first tick gives 2000 and the flag stays true, and the
                                // second gives 1000 and clears it. Either way the row is redrawn.
                                if (orderTime <= 1000 && mList.get(i).isTimeFlag()) {
                                    mList.get(i).setTimeFlag(false);
                                    notifyItemChanged(i);
                                } else {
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


    /**
     * Rows are inflated with parent but attachToRoot false, because RecyclerView attaches them
     * itself.
     */
    @Override
    public ClassifyJiShiListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //生成的holder需要view，所以要设置view
        return new ClassifyJiShiListAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_jishi, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Holders are reused, so each branch below sets every value it controls; values a branch
        // does not set keep what an earlier item left.
        ClassifyListActivityBean.DataBeanX.DataBean item = mList.get(position);
        //头像
        GlideUtil.ShowImage(mContext, item.getAvatar(), holder.ivHead);
        //用户名称
        holder.tvName.setText(item.getUsername());
        //项目名称
        holder.tvProName.setText(item.getProject_name());
        //男女图片
        if ("1".equals(item.getSex())) {
            // Because the literal is compared, a null sex falls through to the else branch instead
            // of throwing.
            holder.ivSex.setImageResource(R.mipmap.nan);
        } else {
            holder.ivSex.setImageResource(R.mipmap.nv);
        }
        //官方店  非官方店
        if ("1".equals(item.getIs_own_shop())) {
            holder.ivShopPic.setImageResource(R.mipmap.guanfang);
        } else {
            holder.ivShopPic.setImageResource(R.mipmap.dianpu);
        }

        //头像上的级别
        switch (item.getLevel_id()) {
            // Switching on a String throws on null. A level outside "0" to "3" leaves whatever
            // badge the reused holder showed, and "0" clears the image with resource id 0.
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
        //评分
        holder.tvPingfen.setText(item.getEvaluation_score() + "分");
        //服务单数
        holder.tvServerNum.setText("已服务：" + item.getOrder_count() + "单");
        //距离
        holder.tvJuli.setText(item.getDistance());
        //认证 模拟
        holder.tvRenzheng.setText("头像认证 • 实名认证 • 资质认证");
        // Three label views: a larger list shows its first three.
        switch (item.getMy_labels().size()) {
            // With no labels, INVISIBLE hides the label row but keeps its space, while unused
            // single labels below use GONE.
            case 0:
                holder.llBiaoqian.setVisibility(View.INVISIBLE);
                break;
            case 1:
                holder.llBiaoqian.setVisibility(View.VISIBLE);
                holder.tvBiaoqian1.setText(item.getMy_labels().get(0));
                holder.tvBiaoqian1.setVisibility(View.VISIBLE);
                holder.tvBiaoqian2.setVisibility(View.GONE);
                holder.tvBiaoqian3.setVisibility(View.GONE);
                break;
            case 2:
                holder.llBiaoqian.setVisibility(View.VISIBLE);
                holder.tvBiaoqian1.setText(item.getMy_labels().get(0));
                holder.tvBiaoqian2.setText(item.getMy_labels().get(1));
                holder.tvBiaoqian1.setVisibility(View.VISIBLE);
                holder.tvBiaoqian2.setVisibility(View.VISIBLE);
                holder.tvBiaoqian3.setVisibility(View.GONE);
                break;
            // Default has no break before case 3, so any count above three runs the three-label
            // code and shows indexes 0 to 2.
            default:
            case 3:
                holder.llBiaoqian.setVisibility(View.VISIBLE);
                holder.tvBiaoqian1.setText(item.getMy_labels().get(0));
                holder.tvBiaoqian2.setText(item.getMy_labels().get(1));
                holder.tvBiaoqian3.setText(item.getMy_labels().get(2));
                holder.tvBiaoqian1.setVisibility(View.VISIBLE);
                holder.tvBiaoqian2.setVisibility(View.VISIBLE);
                holder.tvBiaoqian3.setVisibility(View.VISIBLE);
                break;
        }
        //店铺名称
        holder.tvShopName.setText(item.getShop_name());
        //是否可预约
        switch (item.getIs_can_appointment()) {
            // A null value throws, and any value other than "1", "2" or "3" leaves the text and
            // colours from the last item bound to this holder.
            case "1":
                //可预约
                holder.tvState.setText("可预约");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.banner_theme_4));
                break;
            case "2":
                //服务中
                holder.tvState.setText("服务中");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.banner_lan_4));
                break;
            case "3":
                //不可预约
                holder.tvState.setText("不可预约");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.color22));
                holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.banner_gray_4));
                break;
        }
        //item点击事件
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when the row was bound; the listener receives it as
                // it was then.
                onItemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the list's size at call time, so the count follows changes to the shared list.
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * An inner class. ButterKnife.bind in the constructor creates the matching
     * ViewHolder_ViewBinding, which fills the annotated fields below.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.iv_head)
        RoundImageView ivHead;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.iv_shop_pic)
        ImageView ivShopPic;
        @BindView(R.id.tv_pro_name)
        TextView tvProName;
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
        @BindView(R.id.ll_item)
        LinearLayout llItem;
    }


    /**
     * 设置显示时间
     */
    private void setTime(ViewHolder holder, int position) throws ParseException {
        // Takes the item at position from the shared list, so position must be a valid index.
        ClassifyListActivityBean.DataBeanX.DataBean item = mList.get(position);
        // Values above 1000 ms are shown as a countdown, and anything else shows a fixed zero
        // time.
        if (item.getUseTime() > 1000) {
            holder.tvState.setVisibility(View.VISIBLE);
            // Converts milliseconds to whole seconds. Example: 125000 becomes 125 and is shown as
            // "服务中 02:04".
            setTimeShow(item.getUseTime() / 1000, holder);
        } else {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText("服务中 00:00");
        }
    }

    /**
     * 时间格式转换
     */
    private void setTimeShow(long useTimeLong, ViewHolder holder) {

        // Only minutes and seconds reach the text, so the minutes wrap every hour. For example,
        // 3725 seconds gives f = 2 and s = 5.
        int h = (int) (useTimeLong / 3600);
        long day = useTimeLong / 3600 / 24;
        int s = (int) (useTimeLong % 60);
        int f = (int) (useTimeLong / 60 % 60);
        String hStr, fStr, sStr;
        // One second is taken off before display, borrowing from the minutes when the seconds are
        // zero. Example: 120 gives s = 0 and f = 2, which become 1 and 59, shown as "01:59". For
        // 3600 both are zero, so the minutes become 59 as well and the text is "59:59".
        if (s - 1 < 0) {
            f = f - 1;
            if (f < 0) {
                h = h - 1;
                f = 59;
                s = 59;
            } else {
                s = 59;
            }
        } else {
            s = s - 1;
        }
        String time;
        // Pads minutes and seconds to two digits, so 4 seconds shows as "04".
        if (f < 10) {
            fStr = "0" + f;
        } else {
            fStr = "" + f;
        }
        if (s < 10) {
            sStr = "0" + s;
        } else {
            sStr = "" + s;
        }
        time = "服务中 " + fStr + ":" + sStr;
        holder.tvState.setText(time);
    }
}
