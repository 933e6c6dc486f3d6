/*
 * Works as a chain of asynchronous callbacks. onCreate positions the camera and runs a first
 * search, and every finished camera move starts another one-kilometre place search around the map
 * centre. onPoiSearched then replaces the places list that PlaceAdapter renders. A single location
 * request, answered in onLocationChanged, updates current; only the locate controls read current.
 * MapView has each lifecycle call forwarded to it, and the location client is released in
 * onDestroy.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点：地图停在保存的定位上，锚点在地图中心，列表是中心附近的地点；点一个地点，它（PoiItem：名称和经纬度）交给
 * 要它的页面（"LocationSourceActivity"）后关闭。定位按钮和下面的当前位置（定位到的地址）回到定位处
 */
public class LocationSourceActivity extends BaseActivity implements AMap.OnCameraChangeListener,
        PoiSearch.OnPoiSearchListener, AMapLocationListener {
    @BindView(R.id.mv_location_source)
    MapView mapView;
    @BindView(R.id.btn_map_back)
    ImageView btnMapBack;
    @BindView(R.id.btn_location_source_img)
    LinearLayout btnLocationSourceImg;
    @BindView(R.id.btn_location_source_tv)
    TextView btnLocationSourceTv;
    @BindView(R.id.rv_location_source_list)
    RecyclerView rvLocationSourceList;
    @BindView(R.id.iv_location_source_anchor)
    ImageView ivLocationSourceAnchor;

    AMap aMap;
    /** 当前位置：定位到之前是保存的定位 */
    LatLng current;
    String city;
    /**
     * Replaced as a whole by each successful search; PlaceAdapter reads its rows and count
     * straight from it.
     */
    final List<PoiItem> places = new ArrayList<>();
    /**
     * Stays null if constructing the client throws, which onDestroy checks before releasing it.
     */
    private AMapLocationClient locationClient;

    @Override
    public int setBaseView() {
        return R.layout.activity_location_source;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // LocationSourceActivity2's binding keeps this view for its click only
        btnLocationSourceTv = findViewById(R.id.btn_location_source_tv);
        // The privacy flags are set before this activity constructs any search or location client.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        String lat = SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE);
        String lng = SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE);
        // Empty saved values fall back to fixed coordinates. A saved value that is not a number
        // makes parseDouble throw, and onCreate fails.
        current = new LatLng(Double.parseDouble(TextUtils.isEmpty(lat) ? "38.03647" : lat), Double.parseDouble(TextUtils.isEmpty(lng) ? "114.53952" : lng));
        city = SharedPreferenceUtil.getStringData(Contans.LOCATION_CITY);
        city = TextUtils.isEmpty(city) ? "石家庄市" : city;

        // MapView must receive onCreate with the saved state before getMap and the camera calls
        // below.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // The camera moves at zoom 16 before the change listener is attached, so this first move
        // starts no search; the explicit searchAround call below covers it.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 16));
        aMap.setOnCameraChangeListener(this);
        rvLocationSourceList.setLayoutManager(new LinearLayoutManager(this));
        rvLocationSourceList.setAdapter(new PlaceAdapter());
        searchAround(current);

        try {
            // The client constructor can throw. If it does, the page still works, with current
            // left at the saved position.
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // One fix only, so onLocationChanged delivers a single result.
            option.setOnceLocation(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_map_back, R.id.btn_location_source_img, R.id.btn_location_source_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_map_back:
                finish();
                break;
            case R.id.btn_location_source_img:
            case R.id.btn_location_source_tv:
                // Moves to current, which is the saved position until a fix arrives and the
                // device's position afterwards.
                aMap.moveCamera(CameraUpdateFactory.newLatLng(current));
                break;
        }
    }

    /** Starts a place search; the answer comes to onPoiSearched. */
    void search(PoiSearch.Query query, PoiSearch.SearchBound bound) {
        // Only the first page is requested, so at most 20 places are listed.
        query.setPageSize(20);
        try {
            PoiSearch search = new PoiSearch(this, query);
            search.setBound(bound);
            search.setOnPoiSearchListener(this);
            // Searches are asynchronous, so several can be in flight after quick pans, and the
            // list shows whichever answer arrives last.
            search.searchPOIAsyn();
        } catch (AMapException e) {
            // A search that cannot be created is only logged, and the list keeps its previous
            // places.
            e.printStackTrace();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Each settled pan or zoom searches again around the new centre.
        searchAround(cameraPosition.target);
    }

    /** 找地图中心 1 公里内的地点 */
    private void searchAround(LatLng centre) {
        // With an empty keyword and an empty city, the results are limited only by the category
        // types and the 1000-metre circle around centre.
        search(new PoiSearch.Query("", "商务住宅|生活服务|购物服务|餐饮服务|公司企业", ""),
                new PoiSearch.SearchBound(new LatLonPoint(centre.latitude, centre.longitude), 1000));
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A failed or null result leaves the previous list on screen.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
            places.clear();
            places.addAll(poiResult.getPois());
            rvLocationSourceList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        // The camera is not moved here; the new position is used only when a locate control is
        // clicked.
        if (loc != null && loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            current = new LatLng(loc.getLatitude(), loc.getLongitude());
            btnLocationSourceTv.setText(loc.getAddress());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Null when the client could not be created in onCreate.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    /**
     * An inner class, so that rows can read places and finish this activity directly.
     */
    private class PlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The listener is set again on every bind, so a recycled row posts the place it now
            // shows rather than the one it showed before.
            final PoiItem item = places.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getTitle());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getSnippet());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whatever page observes this key receives the chosen PoiItem, and then the
                    // picker closes.
                    LiveEventBus.get().with("LocationSourceActivity").post(item);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows places, so the list and the count always change together when
            // notifyDataSetChanged runs.
            return places.size();
        }
    }
}
