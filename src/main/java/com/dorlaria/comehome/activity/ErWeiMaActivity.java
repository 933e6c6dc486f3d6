/*
 * Shows a non-looping banner of share images built from a server response and saves the current
 * page as a picture. onCreate reads the "type" extra and calls initDate. initDate posts the token
 * and type, turns each banner image into an ERWeimaBean carrying the same invite code and link
 * URL, and only then builds the banner. The save button snapshots the visible page and passes the
 * snapshot to UtilBox.saveImageToGallery.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.dorlaria.comehome.bean.ERWeimaBean;
import com.dorlaria.comehome.bean.ErWeiMaActivityBean;
import com.dorlaria.comehome.utils.BannerErWeiMaHolder;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErWeiMaActivity extends BaseActivity {


    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    /**
     * Raw image entries from the response. mList holds one bean per entry, in the same order, and
     * backs the banner pages.
     */
    private List<String> mListL =new ArrayList<>();
    private List<ERWeimaBean> mList=new ArrayList<>();
    /**
     * Sent unchanged to the invite endpoint; it is null if the caller passed no "type" extra.
     */
    private String type="";

    @Override
    public int setBaseView() {
        return R.layout.activity_er_wei_ma;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        initDate();
    }

    /**
     * Must run after mList is filled, because setPages receives the list here. The click and page
     * listeners do nothing, and looping is turned off, so the first and last pages are the ends.
     */
    private void initBanner() {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerErWeiMaHolder();
            }
        }, mList).setPointViewVisible(false).setPageIndicator(new int[]{R.drawable.banner_gray, R.drawable.banner_dot}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        })
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }).setCanLoop(false);


    }


    @OnClick({R.id.btn_close, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_save:
                // Takes a snapshot of the re_item view on the page tagged with the current item's
                // position. Any failure while saving shows a toast instead of crashing.
                View currentPage=banner.getViewPager().findViewWithTag(banner.getCurrentItem());
                try {
                    UtilBox.saveImageToGallery(mContext,
                            UtilBox.SaveViewSnapshot(currentPage.findViewById(R.id.re_item)));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast("保存失败，请关闭本页面然后重新尝试");
                }
                break;
        }
    }

    /**
     * Called once from onCreate. A success code fills mList and builds the banner, even when
     * banner_list is empty. Any other code only shows the server message.
     */
    private void initDate() {//首次创建调用
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("type", type);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.inviteInfo, ErWeiMaActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("二维码分享", response.body());
                ErWeiMaActivityBean mBean = new Gson().fromJson(response.body(), ErWeiMaActivityBean.class);
                if (Contans.LOGIN_CODE1 == mBean.getCode()) {
                    mListL.addAll(mBean.getData().getBanner_list());
                    if(mListL.size()>0){
                        for (int a=0;a<mListL.size();a++){
                            // The invite code and link URL are the same for every page; only the
                            // image differs.
                            mList.add(new ERWeimaBean(
                                    mBean.getData().getInvite_code(),
                                    mBean.getData().getLink_url(),
                                    mListL.get(a)
                            ));
                        }
                    }
                    initBanner();
                } else {
                    ToastUtils.showToast(mBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error no banner is built, so the save button has no page to
                // snapshot.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
