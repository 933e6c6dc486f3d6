/*
 * Search-enabled version of the parent location picker. The city button starts with the inherited
 * `city`. The search button builds a POI query from the typed keyword, limited to the city on that
 * button, and hands it to the inherited `search`. After each POI result, `ivNoDate` is shown when
 * the inherited `places` list is empty. Every other bound click goes to the parent's handler.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.utils.ToastUtils;

/**
 * 地图选点，带搜索：列表也可以是 btn_city 的城市里关键字 et_guanjianzi 找到的地点，没有时显示 iv_no_date
 */
public class LocationSourceActivity2 extends LocationSourceActivity {
    @BindView(R.id.btn_city)
    TextView btnCity;
    @BindView(R.id.et_guanjianzi)
    AutoCompleteTextView etGuanjianzi;
    @BindView(R.id.btn_search)
    TextView btnFinsh;
    @BindView(R.id.iv_no_date)
    ImageView ivNoDate;
    @BindView(R.id.activity_location_source)
    LinearLayout activityLocationSource;

    /**
     * Supplies the layout that holds the city, keyword, search, no-data and root views bound
     * above. Each of those ids must be present in it.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_location_source2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, because btnCity must already be bound. The label set
        // here is also what the search button later reads as the query city.
        btnCity.setText(city);
    }

    @OnClick({R.id.btn_map_back, R.id.btn_city, R.id.btn_search, R.id.btn_location_source_tv})
    @Override
    public void onViewClicked(View view) {
        // Only the search button is handled in this class. Map back, city and the source text view
        // go straight to the parent and return, so none of them reach the keyword check.
        if (view.getId() != R.id.btn_search) {
            super.onViewClicked(view);
            return;
        }
        String keyword = etGuanjianzi.getText().toString().trim();
        // The keyword is trimmed first, so whitespace-only input such as "   " becomes empty. It
        // then gets the toast and no query is sent.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast("请输入关键字");
            return;
        }
        // Arguments are the keyword, an empty type string and the city text. With
        // setCityLimit(true), AMap returns only results inside that city.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", btnCity.getText().toString());
        query.setCityLimit(true);
        search(query, null);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // `places` is read after super.onPoiSearched, so the empty check sees whatever that call
        // left in the list.
        super.onPoiSearched(poiResult, rCode);
        ivNoDate.setVisibility(places.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
