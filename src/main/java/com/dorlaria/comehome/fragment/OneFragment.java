/*
 * The home tab: a city label and picker, a banner, three recommendation slots, service-category
 * tiles, platform coupons and a paged list of nearby technicians. Most requests send cityMap's
 * token and city id. initDate loads the index data, coupons and first technician page together,
 * while initJishi alone serves paging and the filter. A pull-down, a new located city or a picked
 * city sets page to 1 and calls initDate; load-more increments page and calls initJishi. The
 * index, technician and unread responses check a bound view for null, since unbind clears those
 * fields.
 */
package com.dorlaria.comehome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.activity.ChongzhiZhekouActivity;
import com.dorlaria.comehome.activity.ClassifyListActivity;
import com.dorlaria.comehome.activity.EnterpriseGroupActivity;
import com.dorlaria.comehome.activity.JiShiDetailActivity;
import com.dorlaria.comehome.activity.MessageSystemListActivity;
import com.dorlaria.comehome.activity.SearchActivity;
import com.dorlaria.comehome.activity.SettledJiShiActivity;
import com.dorlaria.comehome.activity.SettledShopActivity;
import com.dorlaria.comehome.activity.WebView2Activity;
import com.dorlaria.comehome.activity.XieYiActivity;
import com.dorlaria.comehome.adapter.ClassifyJiShiListAdapter;
import com.dorlaria.comehome.adapter.OneFragmentYouhuiquanListAdapter;
import com.dorlaria.comehome.bean.BannerBean;
import com.dorlaria.comehome.bean.CardBean;
import com.dorlaria.comehome.bean.CityBean;
import com.dorlaria.comehome.bean.ClassifyListActivityBean;
import com.dorlaria.comehome.bean.OneFragmentBean;
import com.dorlaria.comehome.bean.OneFragmentBean2;
import com.dorlaria.comehome.bean.OneFragmentBean3;
import com.dorlaria.comehome.bean.OneFragmentBean4;
import com.dorlaria.comehome.bean.RegisterActivityCodeBean;
import com.dorlaria.comehome.bean.ShaixuanBean;
import com.dorlaria.comehome.dialog.DialogDaiKaiFaHint;
import com.dorlaria.comehome.dialog.DialogFilterHint;
import com.dorlaria.comehome.dialog.DialogRuzhuHint;
import com.dorlaria.comehome.utils.BannerHolder2;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;
import com.dorlaria.comehome.view.NoScrollRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页：城市、轮播、服务分类、领券、推荐和附近技师
 */
public class OneFragment extends Fragment {

    /**
     * ButterKnife fills these fields in onCreateView and sets them to null in onDestroyView's
     * unbind.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_address)
    LinearLayout btnAddress;
    @BindView(R.id.btn_search)
    LinearLayout btnSearch;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.btn_xiuxiananmo)
    LinearLayout btnXiuxiananmo;
    @BindView(R.id.btn_zhongyituina)
    LinearLayout btnZhongyituina;
    @BindView(R.id.btn_yangshengsap)
    LinearLayout btnYangshengsap;
    @BindView(R.id.btn_gengduofenlei)
    LinearLayout btnGengduofenlei;
    @BindView(R.id.btn_youhuiquan)
    LinearLayout btnYouhuiquan;
    @BindView(R.id.btn_jifenzhuanqu)
    LinearLayout btnJifenzhuanqu;
    @BindView(R.id.btn_chongzhizhekou)
    LinearLayout btnChongzhizhekou;
    @BindView(R.id.btn_shenqingruzhu)
    LinearLayout btnShenqingruzhu;
    @BindView(R.id.btn_shangmenfuwu)
    LinearLayout btnShangmenfuwu;
    @BindView(R.id.btn_daodianfuwu)
    LinearLayout btnDaodianfuwu;
    @BindView(R.id.btn_shaixuan)
    LinearLayout btnShaixuan;
    @BindView(R.id.id_recycleView_oneFragment)
    NoScrollRecycleView idRecycleViewOneFragment;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    @BindView(R.id.refresh_onefragment)
    TwinklingRefreshLayout refreshOnefragment;
    @BindView(R.id.iv_msg_state)
    ImageView ivMsgState;
    @BindView(R.id.btn_msg)
    RelativeLayout btnMsg;
    @BindView(R.id.btn_pingtaidanbao)
    LinearLayout btnPingtaidanbao;
    @BindView(R.id.btn_guanfangrenzheng)
    LinearLayout btnGuanfangrenzheng;
    @BindView(R.id.btn_feiyongtouming)
    LinearLayout btnFeiyongtouming;
    @BindView(R.id.btn_shuangyuebaotui)
    LinearLayout btnShuangyuebaotui;
    @BindView(R.id.iv_pic_1)
    ImageView ivPic1;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.iv_pic_2)
    ImageView ivPic2;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.iv_pic_3)
    ImageView ivPic3;
    @BindView(R.id.tv_title_3)
    TextView tvTitle3;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_NestedScrollView)
    NestedScrollView llNestedScrollView;

    Unbinder unbinder;
    /**
     * One-based page of the technician list. Pull-down, city change and filter set it to 1, and
     * load-more increments it; for example, two load-mores after a refresh request page 3.
     */
    private int page = 1;
    /**
     * 筛选：1综合排序 2距离最近 3评分最高 4接单最多
     */
    private String type = "1";
    /**
     * Filter options handed to DialogFilterHint together with the current type; onCreateView adds
     * the four codes.
     */
    private List<ShaixuanBean> mListShaixuan = new ArrayList<>();
    /**
     * The list object handed to the banner in setPages. It is cleared and refilled in place, so
     * replacing the reference would leave the banner reading the old list.
     */
    private List<BannerBean> banners = new ArrayList<>();
    /**
     * Service categories from initType, in server order; the three tiles use indices 0 to 2.
     */
    private List<OneFragmentBean2.DataBean> mListType = new ArrayList<>();
    /**
     * Technicians across all loaded pages; the adapter shares this list and item clicks index into
     * it.
     */
    private List<ClassifyListActivityBean.DataBeanX.DataBean> mListjishi = new ArrayList<>();
    private ClassifyJiShiListAdapter mAdapterjishi;
    /**
     * Platform coupons shown by mAdapterYouhuiquan, which shares this list.
     */
    private List<OneFragmentBean3.DataBean.ListBean> mListYouhuiquan = new ArrayList<>();
    private OneFragmentYouhuiquanListAdapter mAdapterYouhuiquan;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Shows the saved city name, or "定位中" until a located city is posted.
        String city = SharedPreferenceUtil.getStringData(Contans.LOCATION_CITY2);
        tvAddress.setText(TextUtils.isEmpty(city) ? "定位中" : city);
        mListShaixuan.add(new ShaixuanBean("1", "综合排序"));
        mListShaixuan.add(new ShaixuanBean("2", "距离最近"));
        mListShaixuan.add(new ShaixuanBean("3", "评分最高"));
        mListShaixuan.add(new ShaixuanBean("4", "接单最多"));
        // initView runs first so the adapters and the banner exist before any response arrives.
        initView(view);
        initDate();
        initType();
        // MainActivity posts the located city; the home follows it.
        LiveEventBus.get().with("updateOneFragment", CityBean.class).observe(getViewLifecycleOwner(), new Observer<CityBean>() {
            @Override
            public void onChanged(CityBean cityBean) {
                // Only the name is saved; LOCATION_CITYID is left as it was, so cityMap keeps
                // sending the previously stored city id.
                SharedPreferenceUtil.SaveData(Contans.LOCATION_CITY2, cityBean.getCity());
                tvAddress.setText(cityBean.getCity());
                // Reset before initDate so the technician list is replaced rather than appended
                // to.
                page = 1;
                initDate();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread dot is checked on every resume, so messages read on another screen clear it
        // on return.
        initUnread();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, and pending callbacks test for that before
        // touching views.
        unbinder.unbind();
    }

    private void initView(View view) {
        ProgressLayout header = new ProgressLayout(getActivity());
        header.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refreshOnefragment.setFloatRefresh(true);
        refreshOnefragment.setHeaderView(header);
        refreshOnefragment.setBottomView(new LoadingView(getActivity()));
        // Pull-down reloads everything from page 1 through initDate; load-more fetches only the
        // next technician page.
        refreshOnefragment.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is advanced before initJishi reads it into the request.
                page++;
                initJishi();
            }
        });

        mAdapterjishi = new ClassifyJiShiListAdapter(mListjishi, getActivity());
        idRecycleViewOneFragment.setLayoutManager(new LinearLayoutManager(getActivity()));
        idRecycleViewOneFragment.setAdapter(mAdapterjishi);
        mAdapterjishi.setOnItemClickListener(new com.dorlaria.comehome.utils.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen with the id of the tapped technician.
                startActivity(new Intent(getActivity(), JiShiDetailActivity.class).putExtra("id", mListjishi.get(position).getId()));
            }
        });

        RecyclerView recycleViewYouhuiquan = view.findViewById(R.id.recycleView_youhuiquan);
        mAdapterYouhuiquan = new OneFragmentYouhuiquanListAdapter(mListYouhuiquan, getActivity());
        recycleViewYouhuiquan.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleViewYouhuiquan.setAdapter(mAdapterYouhuiquan);
        mAdapterYouhuiquan.setOnItemClickListener(new com.dorlaria.comehome.utils.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Claiming a platform coupon needs a token; without one the user is sent to log
                // in.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                    UtilBox.goLogin(getActivity(), "请先登录");
                    return;
                }
                getCoupon(MyUrl.getPlatformCoupon, mListYouhuiquan.get(position).getId());
            }
        });

        // Each page is drawn by a BannerHolder2, and the banner reads from the banners list given
        // here.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerHolder2();
            }
        }, banners)
                .setPageIndicator(new int[]{R.drawable.banner_gray, R.drawable.banner_dot})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        BannerBean bean = banners.get(position);
                        // A link takes precedence and opens in WebView2Activity. Otherwise the id,
                        // which initDate fills from custom_form_id, opens EnterpriseGroupActivity;
                        // with neither, the tap does nothing.
                        if (!TextUtils.isEmpty(bean.getLink())) {
                            startActivity(new Intent(getActivity(), WebView2Activity.class).putExtra("url", bean.getLink()).putExtra("from", "oneFragment"));
                        } else if (!TextUtils.isEmpty(bean.getId())) {
                            startActivity(new Intent(getActivity(), EnterpriseGroupActivity.class).putExtra("id", bean.getId()));
                        }
                    }
                });
    }

    /**
     * Builds a fresh map on each call so initJishi can add its paging keys. The token may be empty
     * when logged out, and city_id falls back to the fixed id "38" when none is stored.
     */
    private Map<String, String> cityMap() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("city_id", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID)) ? "38" : SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID));
        return map;
    }

    /**
     * 轮播、推荐、优惠券和第一页技师
     */
    private void initDate() {
        // The three requests go out together and answer in any order; initDate does not wait for
        // this one before calling initYouhuiquan and initJishi.
        OkgoUtils.postRequest(MyUrl.indexindex, this, cityMap(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("首页", response.body());
                OneFragmentBean bean = new Gson().fromJson(response.body(), OneFragmentBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Also skips drawing after onDestroyView has unbound the views.
                    if (tvAddress == null) {
                        return;
                    }
                    banners.clear();
                    // Each banner item is copied into a BannerBean from its custom_form_id, image
                    // and link_url.
                    for (OneFragmentBean.DataBean.BannerListBean item : bean.getData().getBanner()) {
                        banners.add(new BannerBean(item.getCustom_form_id(), item.getImage(), item.getLink_url()));
                    }
                    banner.notifyDataSetChanged();
                    // Looping is enabled only with two or more banners.
                    banner.setCanLoop(banners.size() > 1);
                    ImageView[] pics = {ivPic1, ivPic2, ivPic3};
                    TextView[] titles = {tvTitle1, tvTitle2, tvTitle3};
                    List<OneFragmentBean.DataBean.FoundBean> found = bean.getData().getFound();
                    // All three slots are always set: with two found items, the third gets an
                    // empty title and a null image.
                    for (int i = 0; i < 3; i++) {
                        titles[i].setText(i < found.size() ? found.get(i).getTitle() : "");
                        GlideUtil.ShowImage(getActivity(), i < found.size() ? found.get(i).getImage() : null, pics[i]);
                    }
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
        initYouhuiquan();
        initJishi();
    }

    private void initJishi() {
        Map<String, String> map = cityMap();
        map.put("page", page + "");
        map.put("type", type);
        // Stored coordinates are sent when present, fixed default coordinates otherwise.
        map.put("lat", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE)) ? "38.03647" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("lng", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE)) ? "114.53952" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        OkgoUtils.postRequest(MyUrl.technicianList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("首页技师", response.body());
                if (refreshOnefragment == null) {
                    return;
                }
                // Both finish calls run because one request serves either a pull-down or a
                // load-more.
                refreshOnefragment.finishRefreshing();
                refreshOnefragment.finishLoadmore();
                ClassifyListActivityBean bean = new Gson().fromJson(response.body(), ClassifyListActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Page 1 replaces the list and later pages append; a later page with no items
                    // leaves the list unchanged.
                    if (page == 1) {
                        mListjishi.clear();
                    }
                    mListjishi.addAll(bean.getData().getData());
                    mAdapterjishi.notifyDataSetChanged();
                    // The empty view shows only when no technician has been loaded at all.
                    ivNoData.setVisibility(mListjishi.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The refresh layout may already be unbound when the error arrives.
                if (refreshOnefragment != null) {
                    refreshOnefragment.finishRefreshing();
                    refreshOnefragment.finishLoadmore();
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Fills the coupon list; a failed request or a non-success code leaves the list as it was,
     * with no message.
     */
    private void initYouhuiquan() {
        OkgoUtils.postRequest(MyUrl.platformCouponList, this, cityMap(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("平台优惠券", response.body());
                OneFragmentBean3 bean = new Gson().fromJson(response.body(), OneFragmentBean3.class);
                // The adapter field is not cleared by unbind, so it is non-null once initView has
                // run.
                if (Contans.LOGIN_CODE1 == bean.getCode() && mAdapterYouhuiquan != null) {
                    mListYouhuiquan.clear();
                    mListYouhuiquan.addAll(bean.getData().getList());
                    mAdapterYouhuiquan.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 领取优惠券：平台券带coupon_id，新人券只需token
     */
    private void getCoupon(String url, String couponId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        if (couponId != null) {
            map.put("coupon_id", couponId);
        }
        OkgoUtils.postRequest(url, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("领取优惠券", response.body());
                RegisterActivityCodeBean bean = new Gson().fromJson(response.body(), RegisterActivityCodeBean.class);
                // Any code other than LOGIN_CODE2, success included, only shows the server's
                // message.
                if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    UtilBox.anewLogin(getActivity(), bean.getMsg());
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Results are only stored for the tiles; nothing is drawn, and a failure goes unreported.
     */
    private void initType() {
        OkgoUtils.postRequest(MyUrl.serviceType, this, cityMap(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("服务分类", response.body());
                OneFragmentBean2 bean = new Gson().fromJson(response.body(), OneFragmentBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    mListType.clear();
                    mListType.addAll(bean.getData());
                }
            }
        });
    }

    private void initUnread() {
        // Logged out: the dot is hidden and no request is sent.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
            ivMsgState.setVisibility(View.GONE);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        OkgoUtils.postRequest(MyUrl.isHaveUnread, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("未读消息", response.body());
                OneFragmentBean4 bean = new Gson().fromJson(response.body(), OneFragmentBean4.class);
                if (Contans.LOGIN_CODE1 == bean.getCode() && ivMsgState != null) {
                    // is_have_unread "1" shows the dot; any other value hides it.
                    ivMsgState.setVisibility("1".equals(bean.getData().getIs_have_unread()) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * 开通城市或服务分类的选择器，选中后回调选中的一项
     */
    private void showPicker(String url, final OnPicked onPicked) {
        // Both openCity and serviceType answers are parsed as OneFragmentBean2, a list of items
        // with an id and a name.
        OkgoUtils.postRequest(url, this, cityMap(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                OneFragmentBean2 bean = new Gson().fromJson(response.body(), OneFragmentBean2.class);
                if (Contans.LOGIN_CODE1 != bean.getCode()) {
                    ToastUtils.showToast(bean.getMsg());
                    return;
                }
                final List<OneFragmentBean2.DataBean> data = bean.getData();
                final List<CardBean> cardItem = new ArrayList<>();
                // Picker entries carry their index, so options1 maps straight back to data; for
                // example, choosing the third name picks data.get(2).
                for (int i = 0; i < data.size(); i++) {
                    cardItem.add(new CardBean(i, data.get(i).getName()));
                }
                // A new picker is built on every call, once the answer arrives.
                OptionsPickerView<CardBean> pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The chosen item goes unchanged to the OnPicked the click handler
                        // supplied.
                        onPicked.picked(data.get(options1));
                    }
                }).build();
                pvOptions.setPicker(cardItem);
                pvOptions.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    private interface OnPicked {
        void picked(OneFragmentBean2.DataBean item);
    }

    private void goClassify(OneFragmentBean2.DataBean item) {
        // The current city label goes along as "address", with the category id and name.
        startActivity(new Intent(getActivity(), ClassifyListActivity.class)
                .putExtra("id", item.getId())
                .putExtra("title", item.getName())
                .putExtra("address", tvAddress.getText().toString()));
    }

    /**
     * 分类磁贴按服务分类的顺序对应前三个分类
     */
    private void goClassify(int index) {
        // Taps before initType has answered, or beyond the number of categories, do nothing; for
        // example, with two categories the third tile is ignored.
        if (mListType.size() > index) {
            goClassify(mListType.get(index));
        }
    }

    /**
     * Returns true after sending the user to log in; callers continue only on false.
     */
    private boolean needLogin() {
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
            UtilBox.goLogin(getActivity(), "请先登录");
            return true;
        }
        return false;
    }

    /**
     * Only ids listed here reach onViewClicked, so a new case in the switch also needs its id in
     * this list.
     */
    @OnClick({R.id.btn_address, R.id.btn_search, R.id.btn_xiuxiananmo, R.id.btn_zhongyituina, R.id.btn_yangshengsap, R.id.btn_gengduofenlei, R.id.btn_youhuiquan, R.id.btn_jifenzhuanqu, R.id.btn_chongzhizhekou, R.id.btn_shenqingruzhu, R.id.btn_shangmenfuwu, R.id.btn_daodianfuwu, R.id.btn_shaixuan, R.id.btn_msg, R.id.btn_pingtaidanbao, R.id.btn_guanfangrenzheng, R.id.btn_feiyongtouming, R.id.btn_shuangyuebaotui})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_address:
                showPicker(MyUrl.openCity, new OnPicked() {
                    @Override
                    public void picked(OneFragmentBean2.DataBean item) {
                        // A picked city saves both name and id, so later cityMap calls send the
                        // new id; the list restarts at page 1.
                        SharedPreferenceUtil.SaveData(Contans.LOCATION_CITY2, item.getName());
                        SharedPreferenceUtil.SaveData(Contans.LOCATION_CITYID, item.getId());
                        tvAddress.setText(item.getName());
                        page = 1;
                        initDate();
                    }
                });
                break;
            case R.id.btn_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.btn_xiuxiananmo:
                goClassify(0);
                break;
            case R.id.btn_zhongyituina:
                goClassify(1);
                break;
            case R.id.btn_yangshengsap:
                goClassify(2);
                break;
            case R.id.btn_gengduofenlei:
                showPicker(MyUrl.serviceType, new OnPicked() {
                    @Override
                    public void picked(OneFragmentBean2.DataBean item) {
                        goClassify(item);
                    }
                });
                break;
            case R.id.btn_youhuiquan:
                // The coupon tile claims the new-person coupon directly, and its result shows as a
                // toast.
                if (!needLogin()) {
                    getCoupon(MyUrl.getNewPeopleCoupon, null);
                }
                break;
            case R.id.btn_chongzhizhekou:
                if (!needLogin()) {
                    startActivity(new Intent(getActivity(), ChongzhiZhekouActivity.class));
                }
                break;
            case R.id.btn_shenqingruzhu:
                if (!needLogin()) {
                    new DialogRuzhuHint(getActivity(), new DialogRuzhuHint.setOnDialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirm (商家入驻) opens SettledShopActivity; any other reported view
                            // opens SettledJiShiActivity.
                            startActivity(new Intent(getActivity(), view.getId() == R.id.pw_dialog_confirm
                                    ? SettledShopActivity.class : SettledJiShiActivity.class));
                        }
                    });
                }
                break;
            case R.id.btn_shangmenfuwu:
                // Scrolls the NestedScrollView to the technician list's top offset within its
                // parent.
                llNestedScrollView.smoothScrollTo(0, idRecycleViewOneFragment.getTop());
                break;
            case R.id.btn_jifenzhuanqu:
            case R.id.btn_daodianfuwu:
                // Both tiles only show a not-yet-available notice, and the listener does nothing.
                new DialogDaiKaiFaHint(getActivity(), "暂无开通 敬请期待", new DialogDaiKaiFaHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case R.id.btn_shaixuan:
                new DialogFilterHint(getActivity(), mListShaixuan, type, new DialogFilterHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(String number) {
                        // A new filter restarts at page 1 and reloads only the technician list.
                        type = number;
                        page = 1;
                        initJishi();
                    }
                });
                break;
            case R.id.btn_msg:
                if (!needLogin()) {
                    startActivity(new Intent(getActivity(), MessageSystemListActivity.class));
                }
                break;
            case R.id.btn_pingtaidanbao:
            case R.id.btn_guanfangrenzheng:
            case R.id.btn_feiyongtouming:
            case R.id.btn_shuangyuebaotui:
                // All four guarantee tiles open the same XieYiActivity page, type "5".
                startActivity(new Intent(getActivity(), XieYiActivity.class).putExtra("type", "5"));
                break;
        }
    }
}
