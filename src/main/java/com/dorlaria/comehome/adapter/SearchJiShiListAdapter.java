/*
 * Turns a list of ClassifyListActivityBean entries into search-result rows. Each row shows an
 * avatar, name, project, sex icon, shop-type icon, level badge, score, order count, distance, up
 * to three labels, shop name and an appointment-state label. onBindViewHolder reads the entry at
 * each position from the caller's list, which is kept by reference and never copied. A row tap
 * forwards the bound position to the listener set through setOnItemClickListener. A private
 * one-second timer can count each entry's useTime down and redraw rows, and private helpers render
 * a remaining time as a "服务中 mm:ss" state text.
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

public class SearchJiShiListAdapter extends RecyclerView.Adapter<SearchJiShiListAdapter.ViewHolder> {

    /**
     * Shared with whoever built the adapter. The timer below changes useTime and timeFlag on these
     * same entries.
     */
    private List<ClassifyListActivityBean.DataBeanX.DataBean> mList;
    private Context mContext;
    /**
     * Null until setOnItemClickListener runs. Row clicks call it directly, so it must be set
     * before any row can be tapped.
     */
    OnItemClickListener onItemClickListener;

    public SearchJiShiListAdapter(List<ClassifyListActivityBean.DataBeanX.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * Each tick hops onto the UI thread through mContext cast to Activity, so mContext must be an
     * Activity for this to work. The hop is needed because the list is also read by binding on
     * that thread, and notifyItemChanged belongs there as well.
     */
    private void startTime() {
        Timer timer = new Timer();
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0 ; i<mList.size(); i++) {
                            long useTime=mList.get(i).getUseTime();
                            // Only entries with more than 1000 left are counted down. An entry at
                            // 1000 or less is left unchanged and is not redrawn.
                            if(useTime>1000){
                                long t = useTime - 1000;
                                mList.get(i).setUseTime(t);
                                // Example: useTime 1800 with timeFlag true becomes 800 and the
                                // flag turns false. The same entry with timeFlag false, or any
                                // result above 1000, sets the flag true. Either way the row is
                                // redrawn on every tick.
                                if (t <=1000 && mList.get(i).isTimeFlag()) {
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
        // The 1000 subtracted from useTime on each tick matches this period.
        timer.schedule(timerTask, 0, 1000);//每1秒执行一次timeTask
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes the parent's layout params but leaves attaching to
        // RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_jishi, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The final position is captured by the click listener below, so a tap reports the index
        // from this holder's latest bind.
        ClassifyListActivityBean.DataBeanX.DataBean bean = mList.get(position);

        GlideUtil.ShowImage(mContext, bean.getAvatar(), holder.ivHead);
        holder.tvName.setText(bean.getUsername());
        holder.tvProName.setText(bean.getProject_name());
        // "1".equals also copes with a null sex. Any value other than "1", null included, shows
        // the other icon.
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
        // A String switch throws NullPointerException on a null level. A value outside "0" to "3"
        // leaves whatever badge a recycled holder last showed.
        switch (bean.getLevel_id()) {
            case "0":
                // Resource id 0 gives the ImageView no drawable, so level "0" shows no badge.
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
        holder.tvPingfen.setText(bean.getEvaluation_score()+"分");
        holder.tvServerNum.setText("已服务："+bean.getOrder_count()+"单");
        holder.tvJuli.setText(bean.getDistance());
        holder.tvRenzheng.setText("头像认证 • 实名认证 • 资质认证");
        // Up to three labels are shown. Zero hides the row but keeps its space. More than three
        // show the first three.
        switch (bean.getMy_labels().size()) {
            case 0:
                // Only the row is hidden. The three label views keep their earlier text and
                // visibility, and the other cases reset them on the next bind.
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
            // default sits above case 3 with no break, so any size from 4 up falls into the
            // three-label code.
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
        holder.tvShopName.setText(bean.getShop_name());

        // Only "1", "2" and "3" restyle the state label. Other values keep a recycled holder's
        // previous text, colour and background, and null throws NullPointerException.
        switch (bean.getIs_can_appointment()) {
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
        // A new listener is set on every bind and replaces the one from this holder's previous
        // bind.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list live. A caller that changes the list must notify the adapter so
        // the count and rows stay in step.
        return mList.size();
    }

    /**
     * Each field below is filled by the matching ViewBinding class when ButterKnife.bind runs in
     * the constructor.
     */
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
            // The returned Unbinder is not kept, so the fields stay set for the life of the
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both branches make the state label visible. Above 1000, whole seconds are passed on: useTime
     * 65500 gives 65. At 1000 or less, the text is fixed at 00:00.
     */
    private void setTime(ViewHolder holder, int position) throws ParseException {
        ClassifyListActivityBean.DataBeanX.DataBean bean = mList.get(position);
        if (bean.getUseTime() > 1000) {
            holder.tvState.setVisibility(View.VISIBLE);
            setTimeShow(bean.getUseTime()/1000, holder);
        } else {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText("服务中 00:00");
        }
    }

    /**
     * Splits the seconds into minutes within the hour and seconds within the minute, then steps
     * back one second. Example: 65 gives 1 and 5, which becomes "01:04". Only minutes and seconds
     * reach the text, so 3700 seconds shows "01:39".
     */
    private void setTimeShow(long seconds, ViewHolder holder) {
        long between = seconds;//计算差多少秒
        long hour = between / 3600L;//除以小时

        int hours = (int) hour;//小时

        int minute = (int) (between / 60 % 60);//分钟

        int second = (int) (between % 60);//秒

        //计算天数
        long days = hour / 24;//相差天数

        // Borrow chain: 60 seconds is minute 1, second 0. The second drops to -1, so it becomes 59
        // and the minute becomes 0, giving "00:59".
        second--;
        if (second < 0) {
            minute--;
            second = 59;
            if (minute < 0) {
                hours--;
                minute = 59;
            }
        }

        // Each part is padded to two digits, so minute 4 and second 7 give "04:07".
        String time = "";
        if (minute < 10) {
            time += "0"+minute;
        } else {
            time += minute;
        }
        time += ":";
        if (second < 10) {
            time += "0" + second;
        } else {
            time += second;
        }

        holder.tvState.setText("服务中 "+time);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
