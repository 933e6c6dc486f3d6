/*
 * Shows the technicians of one service type in two modes: a paged pull-to-refresh list, and a map
 * of avatar markers with a detail popup. Either mode opens the detail page for a tapped entry.
 * onCreate binds views and centers the map, either on the stored location or, when two stored city
 * values differ, on the district found for the address extra; it then starts the map and list
 * requests. The list request (initDate) pages by page and always sends the stored location, while
 * the map request (initDate2) sends the lat and lng fields, which follow the camera after each
 * move. Map entries live in ListMap, apart from the list rows, and each entry records the id of
 * its marker so taps can be matched back to it.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.adapter.ClassifyJiShiListAdapter;
import com.dorlaria.comehome.bean.ClassifyListActivityBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.OnItemClickListener;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;
import com.dorlaria.comehome.view.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the district search listener: onDistrictSearched receives the result of the
 * search started in onCreate and recenters the map.
 */
public class ClassifyListActivity extends BaseActivity implements DistrictSearch.OnDistrictSearchListener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.btn_liebiao)
    TextView btnLiebiao;
    @BindView(R.id.btn_ditu)
    TextView btnDitu;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.btn_close_tankuan)
    ImageView btnCloseTankuan;
    @BindView(R.id.iv_head_tankuan)
    RoundImageView ivHeadTankuan;
    @BindView(R.id.tv_name_tankuan)
    TextView tvNameTankuan;
    @BindView(R.id.iv_sex_tankuan)
    ImageView ivSexTankuan;
    @BindView(R.id.iv_pic_level)
    ImageView ivPicLevel;
    @BindView(R.id.tv_juli_tankuan)
    TextView tvJuliTankuan;
    @BindView(R.id.tv_state_tankuan)
    TextView tvStateTankuan;
    @BindView(R.id.tv_renzheng_tankuan)
    TextView tvRenzhengTankuan;
    @BindView(R.id.tv_fenshu)
    TextView tvFenshu;
    @BindView(R.id.tv_yifuwu)
    TextView tvYifuwu;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_leibie1_tankuan)
    TextView tvLeibie1Tankuan;
    @BindView(R.id.tv_leibie2_tankuan)
    TextView tvLeibie2Tankuan;
    @BindView(R.id.tv_leibie3_tankuan)
    TextView tvLeibie3Tankuan;
    @BindView(R.id.ll_item_tankuan)
    LinearLayout llItemTankuan;
    @BindView(R.id.ll_biaoqian)
    LinearLayout llBiaoqian;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;

    /**
     * Adapter for the list mode; it is given mListjishi itself, so changes to that list show once
     * notifyDataSetChanged is called.
     */
    private ClassifyJiShiListAdapter mAdapterjishi;
    /**
     * Rows of the list mode, grown page by page by initDate and cleared when page 1 loads.
     */
    private List<ClassifyListActivityBean.DataBeanX.DataBean> mListjishi = new ArrayList<>();
    /**
     * Page sent by initDate: reset to 1 on pull-down refresh and incremented before each load-more
     * request.
     */
    private int page = 1;

    /**
     * Service type from the intent extra "id", sent as service_type_id in both requests.
     */
    private String id;
    /**
     * Center sent by the map request. onCreate seeds it from the stored location, or from fixed
     * fallback numbers when none is stored, and each finished camera move overwrites it with the
     * camera target.
     */
    private double lat = 0;
    private double lng = 0;
    private String title;
    /**
     * Obtained once from the MapView in onCreate; every marker, camera and listener call in this
     * class goes through it.
     */
    AMap aMap;
    /**
     * Index into ListMap of the marker last tapped; it keeps its old value when a tap matches no
     * stored marker id.
     */
    int selectedIndex = 0;

    @Override
    public int setBaseView() {
        return R.layout.activity_classify_list;
    }

    @Override
    public String setTitleText() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Read before any request starts, since both requests send it as service_type_id.
        id = getIntent().getStringExtra("id");
        // Assigns the same fields ButterKnife just bound, by findViewById on the same ids.
        initIds();
        initViews();
        title = getIntent().getStringExtra("title");
        dingweiAddress = getIntent().getStringExtra("address");


        tvTitleText.setText(title);

        // Privacy show and agree flags are set before the map view and the district search are
        // created below.
        ServiceSettings.updatePrivacyShow(ClassifyListActivity.this, true, true);
        ServiceSettings.updatePrivacyAgree(ClassifyListActivity.this, true);
        // The MapView gets every lifecycle call from this activity: onCreate here, then onResume,
        // onPause, onSaveInstanceState and onDestroy below.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // An empty stored coordinate is replaced by the fixed default string before parsing, so
        // parseDouble sees either the stored text or the default.
        lat = Double.parseDouble(TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE)) ? "38.03647" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        lng = Double.parseDouble(TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE)) ? "114.53952" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        // When the two stored city values match, the map centers on the stored coordinates at zoom
        // 11; otherwise centering waits for onDistrictSearched, which uses the district found for
        // the address extra.
        if (SharedPreferenceUtil.getStringData(Contans.LOCATION_CITY).equals(SharedPreferenceUtil.getStringData(Contans.LOCATION_CITY2))) {
            LatLng center = new LatLng(lat, lng);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 11));
            
        } else {
            // The search runs asynchronously; if building it throws, only the stack trace is
            // printed and the camera stays where the map starts.
            try {
                DistrictSearch search = new DistrictSearch(getApplicationContext());
                DistrictSearchQuery query = new DistrictSearchQuery();
                query.setKeywords(dingweiAddress);//传入关键字
                query.setShowBoundary(true);//是否返回边界值
                search.setQuery(query);
                search.setOnDistrictSearchListener(ClassifyListActivity.this);///绑定监听器
                search.searchDistrictAsyn(); //开始搜索
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
        // The first map request uses the seeded lat and lng, before any camera move has updated
        // them.
        initDate2();
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // After each finished camera move the new center replaces lat and lng and only the
                // map list is requested again; the list mode is not reloaded.
                lat = cameraPosition.target.latitude;
                lng = cameraPosition.target.longitude;
                initDate2();
            }
        });
        AMap.OnMarkerClickListener mMarkerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The whole map is redrawn rather than one icon swapped: clearing drops every
                // marker, and markerRound++ makes avatar loads still pending from the earlier
                // round discard their result. Each entry then gets a new marker whose id replaces
                // the stored one once its avatar arrives.
                aMap.clear();
                markerRound++;
                // The tapped marker is matched by id against the ids stored on ListMap entries;
                // the match is redrawn with state "2" and all others with "1", which pick
                // different backgrounds in initMarker.
                for (int i = 0; i < ListMap.size(); i++) {
                    if (marker.getId().equals(ListMap.get(i).getMarkerId())) {
                        // selectedIndex keeps the index of the tapped entry. The popup fields and
                        // the popup click that opens the detail page read ListMap.get(selectedIndex).
                        selectedIndex = i;
                        initMarker(ListMap.get(i).getLat(), ListMap.get(i).getLng(), ListMap.get(i).getAvatar(), "2", i);
                    } else {
                        initMarker(ListMap.get(i).getLat(), ListMap.get(i).getLng(), ListMap.get(i).getAvatar(), "1", i);


                    }

                }
                // The popup is filled after the redraw loop, so selectedIndex already points at
                // the tapped entry.
                llItemTankuan.setVisibility(View.VISIBLE);
                GlideUtil.ShowImage(mContext, ListMap.get(selectedIndex).getAvatar(), ivHeadTankuan);
                tvNameTankuan.setText(ListMap.get(selectedIndex).getUsername());
                tvProName.setText(ListMap.get(selectedIndex).getProject_name());
                if ("1".equals(ListMap.get(selectedIndex).getSex())) {
                    ivSexTankuan.setImageResource(R.mipmap.nan);
                } else {
                    ivSexTankuan.setImageResource(R.mipmap.nv);
                }
                // Level "0" clears the image with resource 0; a value outside "0" to "3" matches
                // no case and leaves the previous entry's image in place.
                switch (ListMap.get(selectedIndex).getLevel_id()) {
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
                tvJuliTankuan.setText("距离您" + ListMap.get(selectedIndex).getDistance());
                // Statuses "1", "2" and "3" each set text, text color and background; any other
                // value leaves the previous status shown.
                switch (ListMap.get(selectedIndex).getIs_can_appointment()) {
                    case "1":
                        tvStateTankuan.setText("可预约");
                        tvStateTankuan.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvStateTankuan.setBackground(mContext.getResources().getDrawable(R.drawable.banner_theme_4));
                        break;
                    case "2":
                        tvStateTankuan.setText("服务中");
                        tvStateTankuan.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvStateTankuan.setBackground(mContext.getResources().getDrawable(R.drawable.banner_lan_4));
                        break;
                    case "3":
                        tvStateTankuan.setText("不可预约");
                        tvStateTankuan.setTextColor(mContext.getResources().getColor(R.color.color22));
                        tvStateTankuan.setBackground(mContext.getResources().getDrawable(R.drawable.banner_gray_4));
                        break;
                }
                tvFenshu.setText(ListMap.get(selectedIndex).getEvaluation_score() + "分");
                tvYifuwu.setText(ListMap.get(selectedIndex).getOrder_count() + "单");
                tvShopName.setText(ListMap.get(selectedIndex).getShop_name());
                // Up to three labels are shown, one per TextView (more show their first three). With
                // none, the row is INVISIBLE rather than GONE, so it still takes its space.
                switch (ListMap.get(selectedIndex).getMy_labels().size()) {
                    case 0:
                        llBiaoqian.setVisibility(View.INVISIBLE);

                        break;
                    case 1:
                        llBiaoqian.setVisibility(View.VISIBLE);
                        tvLeibie1Tankuan.setText(ListMap.get(selectedIndex).getMy_labels().get(0));
                        tvLeibie1Tankuan.setVisibility(View.VISIBLE);
                        tvLeibie2Tankuan.setVisibility(View.GONE);
                        tvLeibie3Tankuan.setVisibility(View.GONE);
                        break;
                    case 2:
                        llBiaoqian.setVisibility(View.VISIBLE);
                        tvLeibie1Tankuan.setText(ListMap.get(selectedIndex).getMy_labels().get(0));
                        tvLeibie2Tankuan.setText(ListMap.get(selectedIndex).getMy_labels().get(1));
                        tvLeibie1Tankuan.setVisibility(View.VISIBLE);
                        tvLeibie2Tankuan.setVisibility(View.VISIBLE);
                        tvLeibie3Tankuan.setVisibility(View.GONE);
                        break;
                    default:
                    case 3:
                        llBiaoqian.setVisibility(View.VISIBLE);
                        tvLeibie1Tankuan.setText(ListMap.get(selectedIndex).getMy_labels().get(0));
                        tvLeibie2Tankuan.setText(ListMap.get(selectedIndex).getMy_labels().get(1));
                        tvLeibie3Tankuan.setText(ListMap.get(selectedIndex).getMy_labels().get(2));

                        tvLeibie1Tankuan.setVisibility(View.VISIBLE);
                        tvLeibie2Tankuan.setVisibility(View.VISIBLE);
                        tvLeibie3Tankuan.setVisibility(View.VISIBLE);
                        break;
                }

                // Returning true reports the tap as handled by this listener.
                return true;
            }
        };
        aMap.setOnMarkerClickListener(mMarkerClickListener);

        // The list request runs last, with page still at 1, and does not depend on the map
        // request.
        initDate();
    }

    private void initIds() {
        btnBack = findViewById(R.id.btn_back);
        tvTitleText = findViewById(R.id.tv_title_text);
        btnLiebiao = findViewById(R.id.btn_liebiao);
        btnDitu = findViewById(R.id.btn_ditu);
        recycleView = findViewById(R.id.recycleView);
        refresh = findViewById(R.id.refresh);
        ivNoData = findViewById(R.id.iv_no_data);
        rlOne = findViewById(R.id.rl_one);
        rlTwo = findViewById(R.id.rl_two);
        mMapView = findViewById(R.id.map);
        btnCloseTankuan = findViewById(R.id.btn_close_tankuan);
        ivHeadTankuan = findViewById(R.id.iv_head_tankuan);
        tvNameTankuan = findViewById(R.id.tv_name_tankuan);
        ivSexTankuan = findViewById(R.id.iv_sex_tankuan);
        ivPicLevel = findViewById(R.id.iv_pic_level);
        tvJuliTankuan = findViewById(R.id.tv_juli_tankuan);
        tvStateTankuan = findViewById(R.id.tv_state_tankuan);
        tvRenzhengTankuan = findViewById(R.id.tv_renzheng_tankuan);
        tvFenshu = findViewById(R.id.tv_fenshu);
        tvYifuwu = findViewById(R.id.tv_yifuwu);
        tvShopName = findViewById(R.id.tv_shop_name);
        tvLeibie1Tankuan = findViewById(R.id.tv_leibie1_tankuan);
        tvLeibie2Tankuan = findViewById(R.id.tv_leibie2_tankuan);
        tvLeibie3Tankuan = findViewById(R.id.tv_leibie3_tankuan);
        llItemTankuan = findViewById(R.id.ll_item_tankuan);
        llBiaoqian = findViewById(R.id.ll_biaoqian);
        tvProName = findViewById(R.id.tv_pro_name);

    }


    @OnClick({R.id.btn_back, R.id.btn_ditu, R.id.btn_liebiao, R.id.ll_item_tankuan, R.id.btn_close_tankuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Hides the popup only; the markers keep their selected and unselected icons until the
            // next tap or reload.
            case R.id.btn_close_tankuan:

                llItemTankuan.setVisibility(View.GONE);
                break;
            // Map mode: the map tab gets the theme background and white text, the list tab gets
            // grey, and rlTwo replaces rlOne; btn_liebiao does the reverse, so exactly one of the
            // two is visible.
            case R.id.btn_ditu:
                btnLiebiao.setBackground(getResources().getDrawable(R.drawable.banner_gray_left));
                btnLiebiao.setTextColor(getResources().getColor(R.color.color66));
                btnDitu.setBackground(getResources().getDrawable(R.drawable.banner_theme_right));
                btnDitu.setTextColor(getResources().getColor(R.color.white));
                rlOne.setVisibility(View.GONE);
                rlTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_liebiao:
                btnLiebiao.setBackground(getResources().getDrawable(R.drawable.banner_theme_left));
                btnLiebiao.setTextColor(getResources().getColor(R.color.white));
                btnDitu.setBackground(getResources().getDrawable(R.drawable.banner_gray_right));
                btnDitu.setTextColor(getResources().getColor(R.color.color66));
                rlOne.setVisibility(View.VISIBLE);
                rlTwo.setVisibility(View.GONE);
                break;
            case R.id.ll_item_tankuan:
                // Opens the detail page for the entry whose popup is showing, passing its id as
                // the "id" extra.
                startActivity(new Intent(mContext, JiShiDetailActivity.class).putExtra("id", ListMap.get(selectedIndex).getId()));
                break;
        }
    }

    /**
     * Sets up the pull-to-refresh header and footer, whose callbacks drive initDate through page,
     * and the list adapter with its row click.
     */
    private void initViews() {
        //为刷新头部和刷新底部设置属性
        final ProgressLayout header = new ProgressLayout(mContext);
        header.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(header);
        refresh.setBottomView(new LoadingView(mContext));


        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                //这里是下拉刷新时要执行的代码
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                //这里是上拉加载时要执行的代码
                page++;
                initDate();
            }
        });
        mAdapterjishi = new ClassifyJiShiListAdapter(mListjishi, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapterjishi);
        mAdapterjishi.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mListjishi, the same list the adapter was given.
                startActivity(new Intent(mContext, JiShiDetailActivity.class).putExtra("id", mListjishi.get(position).getId()));
            }
        });
    }

    /**
     * Entries of the map mode, replaced as a whole on each successful map request. An entry's
     * position is the index passed to initMarker, and the marker id stored on it links taps back
     * to it.
     */
    private List<ClassifyListActivityBean.DataBeanX.DataBean> ListMap = new ArrayList<>();

    /** Counts aMap.clear() calls; an avatar that arrives after a later clear adds no marker. */
    private int markerRound;

    /**
     * Set in onDestroy; the map request callback checks it before touching the map or views.
     */
    private boolean isOnDestroy = false;

    @Override
    protected void onDestroy() {

        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        super.onDestroy();
        mMapView.onDestroy();
        // The flag is set here so map responses that arrive later skip their map and view work.
        isOnDestroy = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 加载头像后生成标记图片并添加到地图，记录标记id
     */

    public void initMarker(double latitude, double longitude, String avatarUrl, String state, int i) {

        // Each call inflates its own marker layout, so every marker gets its own head image and
        // bitmap.
        LatLng markerPosition = new LatLng(latitude, longitude);
        View markerView = LayoutInflater.from(mContext).inflate(R.layout.marker_dingwei, null, false);
        CircleImageView ivHead = markerView.findViewById(R.id.iv_head);
        ImageView ivBg = markerView.findViewById(R.id.iv_bg);
        // State "1" selects the unselected background; any other value, such as "2" from a tap,
        // selects the other one.
        if ("1".equals(state)) {
            ivBg.setImageResource(R.mipmap.dinweitudd);

        } else {
            ivBg.setImageResource(R.mipmap.dinweitud);
        }

        // The marker is only added when the avatar arrives, and only while the map has not been
        // cleared since. If the image load fails, onResourceReady is not called and this entry
        // gets no marker or marker id.
        final int round = markerRound;
        // Glide loads the avatar into the head view of the inflated layout, which is never
        // attached to a window; the marker icon is drawn from that layout once the image is set.
        Glide.with(mContext)

                .load(avatarUrl)
                .into(new DrawableImageViewTarget(ivHead) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // super puts the drawable on ivHead first, so the snapshot taken next
                        // already shows the avatar.
                        super.onResourceReady(resource, transition);
                        if (round != markerRound) {
                            return;
                        }
                        // The icon is this layout rendered to a bitmap, with the background chosen
                        // above and the avatar just loaded.
                        Bitmap bitmap = getViewBitmap(markerView);
                        MarkerOptions markerOption = new MarkerOptions()
                                .position(markerPosition)
                                .draggable(false)
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                .setFlat(true);


                        Marker marker = aMap.addMarker(markerOption);
                        // i still indexes the entry this marker was built for, since ListMap has
                        // not been cleared since. The marker click looks entries up by this id.
                        ListMap.get(i).setMarkerId(marker.getId());


                    }
                });


    }

    /**
     * 将View转化为Bitmap图片
     */
    public Bitmap getViewBitmap(View view) {

        // Measures with UNSPECIFIED specs so the view takes the size it asks for, lays it out at
        // that size from 0,0, then draws it into the drawing cache and builds a Bitmap from the
        // cache.
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return Bitmap.createBitmap(view.getDrawingCache());
    }

    private void dropInto(Marker marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final LatLng markerLatlng = marker.getPosition();
        Projection proj = aMap.getProjection();
        Point markerPoint = proj.toScreenLocation(markerLatlng);

        final LatLng startLatLng = proj.fromScreenLocation(new Point(markerPoint.x,
                0));//从Marker外top屏幕外开始
        final Interpolator interpolator = new AccelerateInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation(elapsed / 800.0F);

                double lng = t * markerLatlng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));

                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Builds the list request: token, service type, page, stored coordinates or the fixed
     * fallbacks, and stored city id or the fallback "38".
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("service_type_id", id);
        map.put("page", page + "");
        map.put("lat", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE)) ? "38.03647" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("lng", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE)) ? "114.53952" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        map.put("city_id", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID)) ? "38" : SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID));

        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        // Only the copy loses the token; the request still sends it.
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.typeTechnicianList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both the refresh and load-more animations are ended on every response, whichever
                // one started the request.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("技师列表", response.body());
                ClassifyListActivityBean bean = new Gson().fromJson(response.body(), ClassifyListActivityBean.class);
                // Contans.LOGIN_CODE1 marks success; any other code shows the server message and
                // leaves the rows untouched.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {


                    // Page 1 replaces the rows, and later pages append: page 3 adds its rows after
                    // those of pages 1 and 2.
                    if (page == 1) {
                        mListjishi.clear();
                    }

                    mListjishi.addAll(bean.getData().getData());
                    if (mListjishi.size() > 0) {
                        // Every row with status "2" gets its countdown_service formatted as HH:mm
                        // by UtilBox.getTime; rows from earlier pages are formatted again on each
                        // load.
                        for (int i = 0; i < mListjishi.size(); i++) {
                            if ("2".equals(mListjishi.get(i).getIs_can_appointment())) {


                                mListjishi.get(i).setUseTime(UtilBox.getTime(mListjishi.get(i).getCountdown_service(), "HH:mm"));

                            }
                        }
                    }

                    mAdapterjishi.notifyDataSetChanged();
                    // The empty view shows only when no rows remain after the update.
                    if (mListjishi.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                // Errors show a generic string from resources; the rows stay as they were and page
                // keeps the value it was given before the request.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Builds the map request like initDate but without page, sending the lat and lng fields
     * instead of the stored location, so results follow the camera.
     */
    private void initDate2() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("service_type_id", id);
        map.put("lat", lat + "");
        map.put("lng", lng + "");
        map.put("city_id", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID)) ? "38" : SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID));

        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.typeMapTechnicianList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {


                Logger.d("技师列表地图", response.body());
                ClassifyListActivityBean bean = new Gson().fromJson(response.body(), ClassifyListActivityBean.class);
                // Parsing happens first; a response that arrives after onDestroy stops here,
                // before the map or views are touched.
                if (isOnDestroy) return;
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The map and ListMap are cleared together. Marker indexes passed to
                    // initMarker must match ListMap positions. The popup belonged to a marker of
                    // the old list, so it goes too.
                    aMap.clear();
                    // Moving to a new round makes avatar loads still pending from the old list
                    // discard their result instead of adding a marker with an index into the new
                    // list.
                    markerRound++;
                    ListMap.clear();
                    llItemTankuan.setVisibility(View.GONE);

                    // The new entries are then given HH:mm countdowns for status "2", as in
                    // initDate.
                    ListMap.addAll(bean.getData().getData());
                    if (ListMap.size() > 0) {
                        for (int i = 0; i < ListMap.size(); i++) {
                            if ("2".equals(ListMap.get(i).getIs_can_appointment())) {


                                ListMap.get(i).setUseTime(UtilBox.getTime(ListMap.get(i).getCountdown_service(), "HH:mm"));

                            }
                        }
                    }
                    if (ListMap.size() > 0) {


                        // Markers are requested for every entry with state "1"; each appears only
                        // when its avatar finishes loading, so they can appear in any order.
                        for (int i = 0; i < ListMap.size(); i++) {
                            initMarker(ListMap.get(i).getLat(), ListMap.get(i).getLng(), ListMap.get(i).getAvatar(), "1", i);
                        }
                    }

                } else {
                    ToastUtils.showToast(bean.getMsg());
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);


                // On error, the previous markers and ListMap stay as they were.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Address extra from the intent, used in onCreate as the district search keyword when the
     * stored city values differ.
     */
    private String dingweiAddress = "";

    /**
     * Acts only when the result has a non-empty district list and its exception object reports
     * success; the first district's center, if present, becomes the camera center at zoom 11, the
     * same zoom as the stored-location case. Any other result leaves the camera unchanged.
     */
    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        //解析result获取区域信息
        if (districtResult != null && districtResult.getDistrict() != null
                && districtResult.getAMapException() != null && districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS
                && !districtResult.getDistrict().isEmpty()) {

            DistrictItem item = districtResult.getDistrict().get(0);
            if (item == null) {
                return;
            }
            LatLonPoint latLonCenter = item.getCenter();
            if (latLonCenter != null) {
                LatLng latlng = new LatLng(latLonCenter.getLatitude(), latLonCenter.getLongitude());

                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 11));

            }
        }
    }
}
