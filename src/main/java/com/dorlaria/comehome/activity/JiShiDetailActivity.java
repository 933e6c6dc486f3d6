/*
 * Shows one technician's profile screen. onCreate reads the "id" extra, initViews attaches
 * adapters to the shared lists mList and mList2, and initDate posts to the technician info
 * endpoint and fills views, lists and the fields link_url, shopId and picurl from the reply.
 * onViewClicked handles taps, and the share, store and avatar-zoom branches read those fields, so
 * they hold null or empty values until a successful reply arrives. initcollect posts a collect
 * request and, on success, reloads through initDate and posts "1" on the "updateMyGuanZhuActivity"
 * event channel. onActivityResult and onDestroy pass activity events on to the share API.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.adapter.JiShiPhotoListAdapter;
import com.dorlaria.comehome.adapter.JiShiServerListAdapter;
import com.dorlaria.comehome.bean.JiShiDetailActivityBean;
import com.dorlaria.comehome.dialog.DialogRenzhengHint;
import com.dorlaria.comehome.dialog.DialogShareHint;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.ImageZoom;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.OnItemClickListener;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;
import com.dorlaria.comehome.view.NoScrollRecycleView;
import com.dorlaria.comehome.view.RoundImageView32;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiShiDetailActivity extends BaseActivity {

    @BindView(R.id.btn_finsh)
    ImageView btnFinsh;
    @BindView(R.id.iv_head_pic)
    RoundImageView32 ivHeadPic;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_guanzhu)
    ImageView ivGuanzhu;
    @BindView(R.id.iv_pic_level)
    ImageView ivPicLevel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_state)
    TextView tvNameState;
    @BindView(R.id.recycleView_photo)
    RecyclerView recycleViewPhoto;
    @BindView(R.id.tv_juli_jishi_des)
    TextView tvJuliJishiDes;
    @BindView(R.id.tv_duibidu_jishi_des)
    TextView tvDuibiduJishiDes;
    @BindView(R.id.tv_num_guanzhu)
    TextView tvNumGuanzhu;
    @BindView(R.id.tv_num_order)
    TextView tvNumOrder;
    @BindView(R.id.tv_num_pingfne)
    TextView tvNumPingfne;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.recycleView_xiangmu)
    NoScrollRecycleView recycleViewXiangmu;
    @BindView(R.id.btn_guanzhu)
    LinearLayout btnGuanzhu;
    @BindView(R.id.btn_pingfen)
    LinearLayout btnPingfen;
    @BindView(R.id.btn_look_zizhi)
    LinearLayout btnLookZizhi;
    @BindView(R.id.btn_dianpu)
    LinearLayout btnDianpu;
    @BindView(R.id.btn_fenxiang)
    LinearLayout btnFenxiang;
    @BindView(R.id.tv_touxiangrenzheng)
    LinearLayout tvTouxiangrenzheng;
    @BindView(R.id.tv_shimingrenzheng)
    LinearLayout tvShimingrenzheng;
    @BindView(R.id.tv_zizhirenzheng)
    LinearLayout tvZizhirenzheng;
    /**
     * Technician id taken from the launching intent. It is sent as technician_id and collect_id,
     * and it is passed on to the rating, certification and package screens, so a missing extra
     * carries null into all of them.
     */
    private String id;
    private JiShiPhotoListAdapter mAdapter;
    /**
     * Photo album URLs. They are cleared and refilled in place, then the adapter is notified,
     * because the adapter was built over this same list object.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Project entries for the lower list. Tap positions from mAdapter2 index into this list to
     * pick the package id.
     */
    private List<JiShiDetailActivityBean.DataBean.ProjectListBean> mList2= new ArrayList<>();
    private JiShiServerListAdapter mAdapter2;

    /**
     * Page URL used by every share platform option. It is set only when the info request succeeds.
     */
    private String link_url;
    //是否显示评价
    private String is_show_comments;

    /**
     * One-element list holding the avatar URL, so ImageZoom can show the avatar with the same
     * list-based call used for album photos.
     */
    private List<String> mList3 = new ArrayList<>();
    /**
     * Avatar URL from the last successful info reply. It is used both to load ivHeadPic and for
     * zoom on tap.
     */
    private String picurl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Resets the system UI flags to plain visible before SetTranslanteBar applies this
        // screen's bar style.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        SetTranslanteBar();
        // id is read before initDate because the request body needs it.
        id = getIntent().getStringExtra("id");
        // Views and adapters are set up before the request starts, so the response callback always
        // finds mAdapter and mAdapter2 ready to notify.
        initViews();
        initDate();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_ji_shi_detail;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    /**
     * Qualification, collect and share require a login token. The avatar, rating, store and back
     * taps work without one.
     */
    @OnClick({R.id.iv_head_pic, R.id.btn_pingfen, R.id.btn_look_zizhi,
            R.id.btn_guanzhu,R.id.btn_dianpu,R.id.btn_fenxiang,R.id.btn_finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_pic:
                // Before the first successful reply, picurl is null and mList3 is empty.
                ImageZoom.show(this, picurl, mList3);
                break;
            case R.id.btn_pingfen:
                startActivity(new Intent(mContext, PingJiaPingFenActivity.class)
                        .putExtra("id", id));
                break;
            case R.id.btn_look_zizhi:
                // An empty stored token counts as logged out. goLogin is shown with a prompt, and
                // return skips the action.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                    UtilBox.goLogin(mContext,"请先登录");
                    return;
                }
                // The dialog's listener opens the certification info page for this technician.
                new DialogRenzhengHint(mContext, new DialogRenzhengHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(mContext, AuthenticationInformationLookActivity.class)
                        .putExtra("id",id));
                    }
                });

                break;
            case R.id.btn_guanzhu:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                    UtilBox.goLogin(mContext,"请先登录");
                    return;
                }
                initcollect();
                break;
            case R.id.btn_dianpu:
                // shopId comes from technician_info.shop_id and stays null until the info request
                // succeeds.
                startActivity(new Intent(mContext, ShopDetailsActivity.class)
                .putExtra("id",shopId));
                break;
            case R.id.btn_fenxiang:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                    UtilBox.goLogin(mContext,"请先登录");
                    return;
                }
                //分享
                new DialogShareHint(mContext, new DialogShareHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The share payload is rebuilt on every dialog tap from link_url, with the
                        // app logo as thumbnail, a fixed title and a one-space description. The
                        // four platform branches below share the same payload.
                        UMImage image = new UMImage(JiShiDetailActivity.this, R.mipmap.logo);
                        UMWeb web = new UMWeb(link_url);
                        web.setTitle("如约至家");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(" ");
                        switch (view.getId()) {
                            case R.id.btn_weixn:
                                // Each branch first checks that the target client app is
                                // installed. If it is not, a toast is shown and nothing is shared.
                                if (UMShareAPI.get(mContext).isInstall(JiShiDetailActivity.this, SHARE_MEDIA.WEIXIN)) {
                                    new ShareAction(JiShiDetailActivity.this)
                                            .withMedia(web)//分享内容
                                            .setPlatform(SHARE_MEDIA.WEIXIN)//分享到微信
                                            .setCallback(new UMShareListener() {
                                                // All four share callbacks are empty, so start,
                                                // success, error and cancel produce no visible
                                                // feedback here.
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            })//回调监听器
                                            .share();
                                } else {
                                    ToastUtils.showToast("请先安装微信客户端");
                                }
                                break;
                            case R.id.btn_pengyouquan:
                                // Moments sharing goes through the WeChat app, so the install
                                // check uses WEIXIN while the platform is WEIXIN_CIRCLE.
                                if (UMShareAPI.get(mContext).isInstall(JiShiDetailActivity.this, SHARE_MEDIA.WEIXIN)) {
                                    new ShareAction(JiShiDetailActivity.this)
                                            .withMedia(web)//分享内容
                                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//分享到朋友圈
                                            .setCallback(new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            })//回调监听器
                                            .share();
                                } else {
                                    ToastUtils.showToast("请先安装微信客户端");
                                }
                                break;
                            case R.id.btn_qq:
                                // QQ direct share. Like the QZONE branch below, it needs the QQ
                                // client installed.
                                if (UMShareAPI.get(mContext).isInstall(JiShiDetailActivity.this, SHARE_MEDIA.QQ)) {
                                    new ShareAction(JiShiDetailActivity.this)
                                            .withMedia(web)//分享内容
                                            .setPlatform(SHARE_MEDIA.QQ)//分享到QQ
                                            .setCallback(new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            })//回调监听器
                                            .share();
                                } else {
                                    ToastUtils.showToast("请先安装QQ客户端");
                                }
                                break;
                            case R.id.btn_qqkongjian:
                                // QZONE sharing is gated on the QQ client being installed, the
                                // same check as the QQ branch.
                                if (UMShareAPI.get(mContext).isInstall(JiShiDetailActivity.this, SHARE_MEDIA.QQ)) {
                                    new ShareAction(JiShiDetailActivity.this)
                                            .withMedia(web)//分享内容
                                            .setPlatform(SHARE_MEDIA.QZONE)//分享到QQ空间
                                            .setCallback(new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            })//回调监听器
                                            .share();
                                } else {
                                    ToastUtils.showToast("请先安装QQ客户端");
                                }
                                break;
                            // The QR code option opens a separate screen with type "3" instead of
                            // sharing link_url.
                            case R.id.btn_erweima:

                                startActivity(new Intent(mContext, ErWeiMaActivity.class)
                                        .putExtra("type","3"));

                                break;
                        }
                    }
                });



                break;
            case R.id.btn_finsh:
                finish();
                break;
        }
    }

    /**
     * Store id for the "shop" button, filled from the info reply.
     */
    private String shopId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share API, so share flows that return through this
        // activity can deliver their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases share API resources tied to this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * Builds both lists over the shared mList and mList2 objects. initDate later fills those
     * objects and only notifies the adapters.
     */
    private void initViews() {
        //初始化图片适配器
        mAdapter = new JiShiPhotoListAdapter(mList, mContext);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal layout makes the album a single scrollable row.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleViewPhoto.setLayoutManager(mLayoutManager);
        recycleViewPhoto.setAdapter(mAdapter);

        //图片放大
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the zoom viewer at the tapped position over the full album list, so the
                // user can swipe through the other photos.
                ImageZoom.show(JiShiDetailActivity.this, position, mList);
            }
        });

        //初始化底部
        mAdapter2 = new JiShiServerListAdapter(mList2, mContext);
        // Vertical project list inside a NoScrollRecycleView. The enclosing page does the
        // scrolling.
        recycleViewXiangmu.setLayoutManager(new LinearLayoutManager(mContext));
        recycleViewXiangmu.setAdapter(mAdapter2);



        // Opens the package screen with both the technician id and the project id of the tapped
        // row. This relies on mList2 still matching what the adapter shows.
        mAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //选中套餐时
                startActivity(new Intent(mContext, FuwuTaocanActivity.class)
                .putExtra("jishiId",id)
                .putExtra("id",mList2.get(position).getId()));

            }
        });


    }

    /**
     * Loads the technician info and refreshes the whole screen. It runs on create and again after
     * each successful collect request, so every step here must be safe to repeat.
     */
    private void initDate() {

        Map<String, String> map = new HashMap<>();
        // The token is sent even when empty, so logged-out users still load the profile.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        //技师id
        map.put("technician_id", id);

        // If no latitude or longitude is stored, fixed fallback coordinates are sent instead. An
        // empty stored latitude gives "38.03647", so the distance text always comes from some
        // coordinate pair.
        map.put("lat", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE))
                ? "38.03647" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("lng", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE))
                ? "114.53952" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));

        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.technicianInfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("技师详情", response.body());
                JiShiDetailActivityBean bean = new Gson().fromJson(response.body(), JiShiDetailActivityBean.class);
                // Only the success code fills the screen. Any other code just shows the server
                // message and leaves the previous content in place.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {


                    // 分享dialog中使用
                    link_url = bean.getData().getLink_url();

                    // Stored for the store button, which is handled outside this callback.
                    shopId=bean.getData().getTechnician_info().getShop_id();

                    //是否显示评价
                     is_show_comments = SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW);

                    //1显示，其他不显示
                    if("1".equals(is_show_comments)){
                        btnPingfen.setVisibility(View.VISIBLE);
                    }else {
                        btnPingfen.setVisibility(View.GONE);
                    }


                    //姓名
                    tvName.setText(bean.getData().getTechnician_info().getUsername());
                    //项目名称
                    tvNameState.setText(bean.getData().getTechnician_info().getProject_name());

                    //男
                    if ("1".equals(bean.getData().getTechnician_info().getSex())) {
                        ivSex.setImageResource(R.mipmap.nan_1);
                    } else {
                        //女
                        ivSex.setImageResource(R.mipmap.nv_1);
                    }


                    //距您
                    tvJuliJishiDes.setText("距您" + bean.getData().getTechnician_info().getDistance());

                    //对比度
                    tvDuibiduJishiDes.setText("人脸对比度" + bean.getData().getTechnician_info().getFace_similarity_comparison() + "%");

                    // The avatar URL is replaced and the one-item mList3 rebuilt on each reload,
                    // so zoom always shows the current avatar.
                    picurl = bean.getData().getTechnician_info().getAvatar();

                    // 查看大图使用
                    mList3.clear();

                    mList3.add(picurl);

                    // 头像
                    GlideUtil.ShowImage(mContext, picurl, ivHeadPic);


                    // Level ids "0" to "3" map to no icon, rookie, senior and ace. Resource 0
                    // clears the image. Any other id leaves whatever icon was shown before.
                    switch (bean.getData().getTechnician_info().getLevel_id()) {
                        case "0":
                            //无等级图标
                            ivPicLevel.setImageResource(0);
                            break;
                        case "1":
                            //新秀
                            ivPicLevel.setImageResource(R.mipmap.xinxiu);
                            break;
                        case "2":
                            //资深
                            ivPicLevel.setImageResource(R.mipmap.zishen);
                            break;
                        case "3":
                            //王牌
                            ivPicLevel.setImageResource(R.mipmap.wangpai);
                            break;
                    }
                    //粉丝/收藏数量
                    tvNumGuanzhu.setText(bean.getData().getTechnician_info().getCollect_count());
                    //订单数量
                    tvNumOrder.setText(bean.getData().getTechnician_info().getOrder_count());
                    //评分数量
                    tvNumPingfne.setText(bean.getData().getTechnician_info().getEvaluation_score());

                    // The collect icon follows is_collect from the server. This reload is how a
                    // collect tap updates it.
                    if ("1".equals(bean.getData().getTechnician_info().getIs_collect())) {
                        //收藏
                        ivGuanzhu.setImageResource(R.mipmap.shoucang);
                    } else {
                        //未收藏
                        ivGuanzhu.setImageResource(R.mipmap.shoucangaa);
                    }

                    //介绍
                    tvJianjie.setText("                     正规绿色服务，" + bean.getData().getTechnician_info().getPersonal_profile());

                    // The notes field is parsed as HTML, so tags in the reply are shown as
                    // formatted text rather than literally.
                    tvContext.setText(Html.fromHtml(bean.getData().getTechnician_info().getOrder_need_know()));

                    //图片条目数据

                    mList.clear();
                    // clear then addAll keeps the list object the adapter holds, so repeated
                    // reloads replace the photos instead of adding to them.
                    mList.addAll(bean.getData().getTechnician_info().getPhoto_album());
                    mAdapter.notifyDataSetChanged();

                    //项目条目数据
                    mList2.clear();
                    // The same in-place refresh is used for projects. Item taps read ids from this
                    // list afterward.
                    mList2.addAll(bean.getData().getProject_list());
                    mAdapter2.notifyDataSetChanged();

                } else {
                    // A non-success reply shows the server's message text as a toast.
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or transport failures show a generic error string resource instead of a
                // server message.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });

    }

    /**
     * Sends a collect request for this technician. type is fixed at "2", and collect_id carries
     * the technician id.
     */
    private void initcollect() {

        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        //技师id
        map.put("collect_id", id);

        map.put("type", "2");


        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.collect, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("收藏", response.body());
                // The reply is parsed with the detail bean only to read code and msg. Its data
                // part is not used here.
                JiShiDetailActivityBean bean = new Gson().fromJson(response.body(), JiShiDetailActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {

                    // On success, the screen re-fetches from the server instead of flipping the
                    // icon locally, so the collect icon and count match the server's state.
                    initDate();

                    // Posts "1" on the "updateMyGuanZhuActivity" channel so any subscriber can
                    // refresh its own list.
                    LiveEventBus.get().with("updateMyGuanZhuActivity")
                            .post("1");

                }
                // The server message is shown as a toast for both success and failure codes.
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On request failure, the generic network error string is shown and the screen is
                // not reloaded.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });

    }


}
