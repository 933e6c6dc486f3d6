/*
 * Shows one shop, taken from the "id" intent extra. onCreate loads the header through one request
 * and then opens the technician tab. All five tab buttons share one listener that calls showTab.
 * showTab hides the three content views, recolours the tabs, shows the view for the chosen tab and
 * posts a fresh request for it. The three list tabs take turns on one RecyclerView by swapping
 * adapters, ratings use a ListView of plain strings, and "about" renders HTML into a TextView.
 * Most requests use shopMap; all of them are answered through the inner Callback, which hands the
 * body on only for the success code.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.adapter.ShopDetalServerListAdapter;
import com.dorlaria.comehome.adapter.ShopJiShiListAdapter;
import com.dorlaria.comehome.adapter.ShopYouhuiquanListAdapter;
import com.dorlaria.comehome.bean.ClassifyListActivityBean;
import com.dorlaria.comehome.bean.CounponListActivityBean;
import com.dorlaria.comehome.bean.PingJiaPingFenActivityBean;
import com.dorlaria.comehome.bean.RegisterActivityCodeBean;
import com.dorlaria.comehome.bean.ShopDetailsActivityBean;
import com.dorlaria.comehome.bean.ShopDetalTwoFragmentBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.OnItemClickListener;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺详情：店铺信息，技师、套餐、优惠券、评价和关于五个标签
 */
public class ShopDetailsActivity extends BaseActivity {

    private String id;
    private RecyclerView recycleView;
    private ListView listView;
    private TextView tvAbout;
    /**
     * The callbacks clear these lists and refill them in place, never reassigning them, and then
     * notify the matching adapter.
     */
    private List<ClassifyListActivityBean.DataBeanX.DataBean> mListjishi = new ArrayList<>();
    private List<ShopDetalTwoFragmentBean.DataBeanX.DataBean> mListTaocan = new ArrayList<>();
    private List<CounponListActivityBean.DataBean> mListYouhuiquan = new ArrayList<>();
    private final List<String> mListPingjia = new ArrayList<>();
    private ShopJiShiListAdapter mAdapterjishi;
    private ShopDetalServerListAdapter mAdapterTaocan;
    private ShopYouhuiquanListAdapter mAdapterYouhuiquan;
    private ArrayAdapter<String> mAdapterPingjia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        listView = findViewById(R.id.listView);
        tvAbout = findViewById(R.id.tv_about);
        // ArrayAdapter displays the list it was given, so the evaluation callback refills
        // mListPingjia in place for the rows to change.
        mAdapterPingjia = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mListPingjia);
        listView.setAdapter(mAdapterPingjia);

        mAdapterjishi = new ShopJiShiListAdapter(mListjishi, this);
        mAdapterjishi.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the list as it was last refilled; the technician's id is
                // passed on as the "id" extra.
                startActivity(new Intent(mContext, JiShiDetailActivity.class).putExtra("id", mListjishi.get(position).getId()));
            }
        });
        mAdapterTaocan = new ShopDetalServerListAdapter(mListTaocan, this);
        mAdapterTaocan.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(mContext, FuwuTaocanActivity.class).putExtra("id", mListTaocan.get(position).getId()));
            }
        });
        mAdapterYouhuiquan = new ShopYouhuiquanListAdapter(mListYouhuiquan, this);
        mAdapterYouhuiquan.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Claiming a coupon needs a stored login token; when the token is null or empty
                // the user is sent to login and no request is made.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                    UtilBox.goLogin(mContext, "请先登录");
                    return;
                }
                getShopCoupon(mListYouhuiquan.get(position).getId());
            }
        });

        View.OnClickListener tabs = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(v.getId());
            }
        };
        // All five buttons share this listener; showTab decides from the clicked view's id.
        for (int tab : new int[]{R.id.btn_tab_jishi, R.id.btn_tab_taocan, R.id.btn_tab_youhuiquan, R.id.btn_tab_pingjia, R.id.btn_tab_guanyu}) {
            findViewById(tab).setOnClickListener(tabs);
        }
        // The header request and the first tab request are independent, so either response may
        // arrive first.
        initDate();
        showTab(R.id.btn_tab_jishi);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_shop_details;
    }

    @Override
    public String setTitleText() {
        return "店铺详情";
    }

    /**
     * Builds the parameters shared by the shop, tab and coupon-list requests. page is fixed at
     * "1", so each list shows only its first page. When no location is stored, fixed coordinates
     * are sent instead: an empty stored latitude, for example, sends "38.03647".
     */
    private Map<String, String> shopMap() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("shop_id", id);
        map.put("page", "1");
        // Each location key is read twice, once to test whether it is empty and once for the value
        // that is sent.
        map.put("lat", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE)) ? "38.03647" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("lng", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE)) ? "114.53952" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        return map;
    }

    private void initDate() {
        // The header text is built from the parsed data, for example "营业时间：" + start + "至" + end,
        // with the distance appended to the address after two spaces.
        OkgoUtils.postRequest(MyUrl.shopindex, this, shopMap(), new Callback("店铺详情") {
            @Override
            void onOk(String body) {
                ShopDetailsActivityBean.DataBean data = new Gson().fromJson(body, ShopDetailsActivityBean.class).getData();
                GlideUtil.ShowImage(mContext, data.getAvatar(), findViewById(R.id.iv_head));
                ((TextView) findViewById(R.id.tv_shop_name)).setText(data.getUsername());
                ((TextView) findViewById(R.id.tv_open_time)).setText("营业时间：" + data.getStart_business_time() + "至" + data.getEnd_business_time());
                ((TextView) findViewById(R.id.tv_address)).setText(data.getAddress() + "  " + data.getDistance());
            }
        });
    }

    /**
     * 切换标签：列表类标签共用一个RecyclerView，评价用ListView，关于用文字
     */
    private void showTab(int tab) {
        // All three views are hidden first, so the previous tab's view never stays visible next to
        // the new one.
        recycleView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        tvAbout.setVisibility(View.GONE);
        // Only the chosen tab's text gets themeColor; the other four are set back to color22.
        for (int t : new int[]{R.id.btn_tab_jishi, R.id.btn_tab_taocan, R.id.btn_tab_youhuiquan, R.id.btn_tab_pingjia, R.id.btn_tab_guanyu}) {
            ((TextView) findViewById(t)).setTextColor(getResources().getColor(t == tab ? R.color.themeColor : R.color.color22));
        }
        switch (tab) {
            case R.id.btn_tab_jishi:
                recycleView.setVisibility(View.VISIBLE);
                // The adapter is swapped before the data arrives, so this tab's earlier contents
                // show until the response refills the list.
                recycleView.setAdapter(mAdapterjishi);
                // Every visit to a tab sends a new request, and its response replaces that tab's
                // whole list.
                OkgoUtils.postRequest(MyUrl.shopTechnician, this, shopMap(), new Callback("店铺技师") {
                    @Override
                    void onOk(String body) {
                        mListjishi.clear();
                        mListjishi.addAll(new Gson().fromJson(body, ClassifyListActivityBean.class).getData().getData());
                        mAdapterjishi.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.btn_tab_taocan:
                recycleView.setVisibility(View.VISIBLE);
                recycleView.setAdapter(mAdapterTaocan);
                OkgoUtils.postRequest(MyUrl.shopProject, this, shopMap(), new Callback("店铺套餐") {
                    @Override
                    void onOk(String body) {
                        mListTaocan.clear();
                        mListTaocan.addAll(new Gson().fromJson(body, ShopDetalTwoFragmentBean.class).getData().getData());
                        mAdapterTaocan.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.btn_tab_youhuiquan:
                recycleView.setVisibility(View.VISIBLE);
                recycleView.setAdapter(mAdapterYouhuiquan);
                initYouhuiquan();
                break;
            case R.id.btn_tab_pingjia:
                listView.setVisibility(View.VISIBLE);
                OkgoUtils.postRequest(MyUrl.evaluationList, this, shopMap(), new Callback("店铺评价") {
                    @Override
                    void onOk(String body) {
                        mListPingjia.clear();
                        // Each evaluation is turned into a single line of text by
                        // PingJiaPingFenActivity.row.
                        for (PingJiaPingFenActivityBean.DataBeanX.DataBean item : new Gson().fromJson(body, PingJiaPingFenActivityBean.class).getData().getData()) {
                            mListPingjia.add(PingJiaPingFenActivity.row(item));
                        }
                        mAdapterPingjia.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.btn_tab_guanyu:
                tvAbout.setVisibility(View.VISIBLE);
                OkgoUtils.postRequest(MyUrl.shopAboutus, this, shopMap(), new Callback("关于店铺") {
                    @Override
                    void onOk(String body) {
                        // The about content is HTML and is rendered with Html.fromHtml.
                        tvAbout.setText(Html.fromHtml(new Gson().fromJson(body, ShopDetailsActivityBean.class).getData().getContent()));
                    }
                });
                break;
        }
    }

    /**
     * Called both when the coupon tab opens and after a coupon is claimed, so the list reflects
     * the claim.
     */
    private void initYouhuiquan() {
        OkgoUtils.postRequest(MyUrl.shopCoupon, this, shopMap(), new Callback("店铺优惠券") {
            @Override
            void onOk(String body) {
                mListYouhuiquan.clear();
                mListYouhuiquan.addAll(new Gson().fromJson(body, CounponListActivityBean.class).getData());
                mAdapterYouhuiquan.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends only the token and coupon_id, not shopMap; on success it shows the server's message
     * and then reloads the coupon list.
     */
    private void getShopCoupon(String couponId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("coupon_id", couponId);
        OkgoUtils.postRequest(MyUrl.getShopCoupon, this, map, new Callback("领取店铺券") {
            @Override
            void onOk(String body) {
                ToastUtils.showToast(new Gson().fromJson(body, RegisterActivityCodeBean.class).getMsg());
                initYouhuiquan();
            }
        });
    }

    /**
     * 成功时交给onOk；401重新登录，其他失败提示msg，网络错误提示errintent
     */
    private abstract class Callback extends StringCallback {
        /**
         * Used as the log tag for the response body.
         */
        private final String name;

        Callback(String name) {
            this.name = name;
        }

        abstract void onOk(String body);

        @Override
        public void onSuccess(Response<String> response) {
            Logger.d(name, response.body());
            // The body is parsed once here only to read code and msg; onOk parses it again into
            // its own bean.
            RegisterActivityCodeBean bean = new Gson().fromJson(response.body(), RegisterActivityCodeBean.class);
            if (Contans.LOGIN_CODE1 == bean.getCode()) {
                onOk(response.body());
            } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                // The re-login code sends the user to login again with the server's message
                // instead of calling onOk.
                UtilBox.anewLogin(mContext, bean.getMsg());
            } else {
                ToastUtils.showToast(bean.getMsg());
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // On a network failure only a generic message from R.string.errintent is shown, and no
            // list is changed.
            ToastUtils.showToast(getResources().getString(R.string.errintent));
        }
    }
}
