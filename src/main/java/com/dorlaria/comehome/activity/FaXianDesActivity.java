/*
 * Shows one evaluation, identified by the "id" intent extra, together with a card for the
 * technician who was rated. onCreate binds the views and calls initDate. initDate posts the token,
 * evaluation id and location to MyUrl.foundinfo and parses the reply into FaXianDesActivityBean.
 * On success it fills two image lists, starts the banner, writes the review and technician fields,
 * and stores technician_id. A tap on the technician card then passes technician_id to
 * JiShiDetailActivity.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.BannerBean;
import com.dorlaria.comehome.bean.FaXianDesActivityBean;
import com.dorlaria.comehome.utils.BannerHolder2;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.ImageZoom;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaXianDesActivity extends BaseActivity {


    /**
     * id is read once in onCreate. technician_id stays null until a successful response sets it.
     */
    private String id, technician_id;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.iv_pingjia)
    ImageView ivPingjia;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_zhenshimiaoshu)
    TextView tvZhenshimiaoshu;
    @BindView(R.id.tv_fuwujineng)
    TextView tvFuwujineng;
    @BindView(R.id.tv_fuwutaidu)
    TextView tvFuwutaidu;

    @BindView(R.id.iv_head2)
    RoundImageView ivHead2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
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
    @BindView(R.id.tv_banner_num)
    TextView tvBannerNum;
    @BindView(R.id.ll_jishi_des)
    LinearLayout llJishiDes;

    @Override
    public int setBaseView() {
        return R.layout.activity_fa_xian_des;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initDate so that the response callback can write into them.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initDate();
    }

    /**
     * Both lists hold the same image URLs in the same order, so banner position i matches zoom
     * index i. initDate runs once per onCreate, so both lists start empty.
     */
    private List<BannerBean> banners = new ArrayList<>();
    private List<String> banners2 = new ArrayList<>();

    /**
     * Runs only after the lists are filled, because setCanLoop reads the size at call time. With
     * one image looping is off, and with three it is on.
     */
    private void initBanner() {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerHolder2();
            }
        }, banners)
                .setPointViewVisible(false)
                .setPageIndicator(new int[]{R.drawable.banner_gray, R.drawable.banner_dot})
                .startTurning(3000)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The tapped banner position indexes banners2 directly, so the zoom viewer
                        // opens on the same image.
                        ImageZoom.show(FaXianDesActivity.this, position, banners2);
                    }
                })
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // position is zero-based, so the first of 3 pages shows "1/3".
                        tvBannerNum.setText((position + 1) + "/" + banners.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setCanLoop(banners.size() > 1);

    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("evaluation_id", id);
        // TextUtils.isEmpty treats null and "" alike, so a missing stored coordinate sends the
        // fixed default pair. The stored value is read a second time when it is present.
        map.put("lat", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE)) ? "38.03647" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("lng", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE)) ? "114.53952" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));

        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.foundinfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("发现详情", response.body());
                Gson gson = new Gson();
                FaXianDesActivityBean bean = gson.fromJson(response.body(), FaXianDesActivityBean.class);
                // Only a code equal to Contans.LOGIN_CODE1 counts as success. Any other code shows
                // the server's msg as a toast.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    for (int i = 0; i < bean.getData().getImages().size(); i++) {
                        banners.add(new BannerBean("", bean.getData().getImages().get(i), ""));
                        banners2.add(bean.getData().getImages().get(i));
                    }
                    // Set here because onPageSelected fires only when the page changes, not for
                    // the first page shown.
                    tvBannerNum.setText("1/" + banners.size());

                    initBanner();
                    GlideUtil.ShowCircleImg(mContext, bean.getData().getUser_avatar(), ivHead);
                    tvName.setText(bean.getData().getUsername());
                    tvTime.setText(bean.getData().getCreatetime());
                    tvContext.setText(bean.getData().getContent());
                    // Saved for onClick, which forwards it as the "id" extra.
                    technician_id = bean.getData().getTechnician_id();

                    // Only type "1", "2" or "3" changes the label and icon. Any other value leaves
                    // both as the layout set them.
                    switch (bean.getData().getType()) {
                        case "1":
                            tvPingjia.setText("好评");
                            ivPingjia.setImageResource(R.mipmap.haoping);
                            break;
                        case "2":
                            tvPingjia.setText("中评");
                            ivPingjia.setImageResource(R.mipmap.zhongping);
                            break;
                        case "3":
                            tvPingjia.setText("差评");
                            ivPingjia.setImageResource(R.mipmap.chaping);
                            break;
                    }

                    // The raw rating value is shown between a fixed prefix and a fixed suffix, so
                    // the value "4" reads as 真实描述：4星.
                    tvZhenshimiaoshu.setText("真实描述：" + bean.getData().getEvaluation_true_description() + "星");
                    tvFuwujineng.setText("服务技能：" + bean.getData().getEvaluation_service_skill() + "星");
                    tvFuwutaidu.setText("服务态度：" + bean.getData().getEvaluation_service_attitude() + "星");

                    GlideUtil.ShowImage(mContext, bean.getData().getTechnician_avatar(), ivHead2);
                    tvName2.setText(bean.getData().getTechnician_name());
                    // Any sex value other than "1", including null, shows the nv icon.
                    if ("1".equals(bean.getData().getSex())) {//1男，2女
                        ivSex.setImageResource(R.mipmap.nan);
                    } else {
                        ivSex.setImageResource(R.mipmap.nv);
                    }
                    // Level "0" clears the badge, because resource id 0 means no image. Unlisted
                    // codes leave the previous image.
                    switch (bean.getData().getLevel_id()) {//【0暂无级别1新秀，2资深，3王牌】
                        case "0":
                            ivPicLevel.setImageResource(0);
                            break;
                        case "1":
                            ivPicLevel.setImageResource(R.mipmap.xinxiu);
                            break;
                        case "2":
                            ivPicLevel.setImageResource(R.mipmap.zishen);
                            break;
                        case "3":
                            ivPicLevel.setImageResource(R.mipmap.wangpai);
                            break;
                    }
                    tvPingfen.setText(bean.getData().getEvaluation_score() + "分");
                    tvServerNum.setText("已服务：" + bean.getData().getOrder_count() + "单");
                    // The distance is shown exactly as the server sent it, with no unit added.
                    tvJuli.setText(bean.getData().getDistance());


                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network and HTTP failures end here and show a generic string resource instead of
                // server text.
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    @Override
    public String setTitleText() {
        return "详情";
    }

    @OnClick(R.id.ll_jishi_des)
    public void onClick() {
        // If this runs before a successful response, the extra carries a null technician_id.
        startActivity(new Intent(mContext,JiShiDetailActivity.class).putExtra("id", technician_id));
    }


}
