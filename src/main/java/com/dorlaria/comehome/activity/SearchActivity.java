/*
 * Runs one keyword against two search endpoints at once, one for technicians and one for shops,
 * and shows each result set in its own list. The button handler resets answered and fires both
 * requests through search. Each success callback refills its list, toggles that list's header view
 * and increments answered, and only the second success decides whether the empty-result image
 * shows. Tapping a row opens the technician or shop detail screen with the tapped item's id.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.adapter.SearchJiShiListAdapter;
import com.dorlaria.comehome.adapter.SearchShopListAdapter;
import com.dorlaria.comehome.bean.ClassifyListActivityBean;
import com.dorlaria.comehome.bean.SearchShopListBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.OnItemClickListener;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索：按名称搜索当前城市的技师和店铺
 */
public class SearchActivity extends BaseActivity {

    private EditText etSearch;
    /**
     * Backing lists for the two adapters; they are changed in place because each adapter is built
     * over the same list object.
     */
    private List<ClassifyListActivityBean.DataBeanX.DataBean> mListjishi = new ArrayList<>();
    private List<SearchShopListBean.DataBeanX.DataBean> mListShop = new ArrayList<>();
    private SearchJiShiListAdapter mAdapterjishi;
    private SearchShopListAdapter mAdapterShop;
    /**
     * 两个列表都返回后才判断是否为空
     */
    private int answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etSearch = findViewById(R.id.et_search);
        RecyclerView recycleViewJishi = findViewById(R.id.recycleView_jishi);
        recycleViewJishi.setLayoutManager(new LinearLayoutManager(this));
        mAdapterjishi = new SearchJiShiListAdapter(mListjishi, this);
        recycleViewJishi.setAdapter(mAdapterjishi);
        mAdapterjishi.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mListjishi directly, which matches the adapter because both use
                // the same list.
                startActivity(new Intent(mContext, JiShiDetailActivity.class).putExtra("id", mListjishi.get(position).getId()));
            }
        });
        RecyclerView recycleViewShop = findViewById(R.id.recycleView_shop);
        recycleViewShop.setLayoutManager(new LinearLayoutManager(this));
        mAdapterShop = new SearchShopListAdapter(mListShop, this);
        recycleViewShop.setAdapter(mAdapterShop);
        mAdapterShop.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("id", mListShop.get(position).getId()));
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = etSearch.getText().toString().trim();
                // An empty or all-space keyword is rejected before any request, so answered is not
                // reset and the old results stay on screen.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showToast("请输入技师或店铺名称");
                    return;
                }
                // Must be reset before firing so that the count of 2 refers to this search's two
                // responses.
                answered = 0;
                search(MyUrl.searchTechnicians, keyword, false);
                search(MyUrl.searchShop, keyword, true);
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_search;
    }

    @Override
    public String setTitleText() {
        return "搜索";
    }

    /**
     * shop selects which bean type the response is parsed into and which list, adapter and header
     * it updates; both calls send the same location parameters.
     */
    private void search(String url, String keyword, final boolean shop) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("keyword", keyword);
        map.put("page", "1");
        // Each location value falls back to a fixed default when the stored preference is empty,
        // so a search can run before any location has been saved.
        map.put("city_id", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID)) ? "38" : SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID));
        map.put("lat", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE)) ? "38.03647" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("lng", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE)) ? "114.53952" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        OkgoUtils.postRequest(url, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d(shop ? "搜索店铺" : "搜索技师", response.body());
                if (shop) {
                    SearchShopListBean bean = new Gson().fromJson(response.body(), SearchShopListBean.class);
                    // The list is cleared even when the code is not a success, so a failed search
                    // shows no stale shop rows.
                    mListShop.clear();
                    if (Contans.LOGIN_CODE1 == bean.getCode()) {
                        mListShop.addAll(bean.getData().getData());
                    }
                    mAdapterShop.notifyDataSetChanged();
                    // The shop header shows only when there is at least one result.
                    findViewById(R.id.tv_shop).setVisibility(mListShop.isEmpty() ? View.GONE : View.VISIBLE);
                } else {
                    ClassifyListActivityBean bean = new Gson().fromJson(response.body(), ClassifyListActivityBean.class);
                    mListjishi.clear();
                    if (Contans.LOGIN_CODE1 == bean.getCode()) {
                        mListjishi.addAll(bean.getData().getData());
                    }
                    mAdapterjishi.notifyDataSetChanged();
                    findViewById(R.id.tv_jishi).setVisibility(mListjishi.isEmpty() ? View.GONE : View.VISIBLE);
                }
                // Pre-increment: the first response makes answered 1 and skips this block, and the
                // second makes it 2 and sets the placeholder. For example, 0 technicians and 3
                // shops hides it, while 0 and 0 shows it.
                if (++answered == 2) {
                    findViewById(R.id.iv_no_data).setVisibility(mListjishi.isEmpty() && mListShop.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failure shows the generic error string and leaves both lists as they were.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
