/*
 * Displays the evaluation already left on one order, without letting it be edited. It reads the
 * order id from the launching Intent and posts it, with the stored login token, to the order
 * evaluation endpoint. It then fills the screen from the parsed reply: the text, the good, medium
 * or poor verdict, a photo grid, and three five-icon rating rows. onCreate binds the views, builds
 * the grid around mList, then sends the request. The asynchronous success callback fills mList in
 * place, because the adapter and the zoom handler both hold that same list.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.adapter.SelectPhotoListShowAdapter;
import com.dorlaria.comehome.bean.PingJiaCenterActivityBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.ImageZoom;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.OnItemClickListener;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.view.NoScrollRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout and title come from the setBaseView and setTitleText overrides at the end of the
 * class, not from a setContentView call here.
 */
public class PingJiaOrderActivity extends BaseActivity {


    /**
     * The three verdict containers; whichever matches the returned type gets the bordered
     * background, and the other two get the plain white one.
     */
    @BindView(R.id.btn_haoping)
    LinearLayout btnHaoping;
    @BindView(R.id.btn_zhongping)
    LinearLayout btnZhongping;
    @BindView(R.id.btn_chaping)
    LinearLayout btnChaping;
    @BindView(R.id.et_pingjia)
    TextView etPingjia;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    /**
     * Rating icons in three rows of five: 11 to 15 show the physical-item score, 21 to 25 the
     * skill score, and 31 to 35 the attitude score.
     */
    @BindView(R.id.btn_xingxing11)
    ImageView btnXingxing11;
    @BindView(R.id.btn_xingxing12)
    ImageView btnXingxing12;
    @BindView(R.id.btn_xingxing13)
    ImageView btnXingxing13;
    @BindView(R.id.btn_xingxing14)
    ImageView btnXingxing14;
    @BindView(R.id.btn_xingxing15)
    ImageView btnXingxing15;
    @BindView(R.id.btn_xingxing21)
    ImageView btnXingxing21;
    @BindView(R.id.btn_xingxing22)
    ImageView btnXingxing22;
    @BindView(R.id.btn_xingxing23)
    ImageView btnXingxing23;
    @BindView(R.id.btn_xingxing24)
    ImageView btnXingxing24;
    @BindView(R.id.btn_xingxing25)
    ImageView btnXingxing25;
    @BindView(R.id.btn_xingxing31)
    ImageView btnXingxing31;
    @BindView(R.id.btn_xingxing32)
    ImageView btnXingxing32;
    @BindView(R.id.btn_xingxing33)
    ImageView btnXingxing33;
    @BindView(R.id.btn_xingxing34)
    ImageView btnXingxing34;
    @BindView(R.id.btn_xingxing35)
    ImageView btnXingxing35;
    /**
     * Verdict icons, each swapped between its highlighted resource and its "aa" resource according
     * to the returned type.
     */
    @BindView(R.id.iv_haoping)
    ImageView ivHaoping;
    @BindView(R.id.iv_zhongping)
    ImageView ivZhongping;
    @BindView(R.id.iv_chaping)
    ImageView ivChaping;
    @BindView(R.id.recycleView_pic)
    NoScrollRecycleView recycleViewPic;
    /**
     * Holds the photo grid, and is hidden when the reply carries no images.
     */
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    private SelectPhotoListShowAdapter mAdapter;
    /**
     * Comes from the Intent extra "id" and is sent unchanged as the order_id request parameter.
     */
    private String order_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initViews and the callback touch any @BindView field, or those
        // fields are still null.
        ButterKnife.bind(this);
        order_id=getIntent().getStringExtra("id");
        // initViews must run first because the success callback calls
        // mAdapter.notifyDataSetChanged, so the adapter has to exist before the request is sent.
        initViews();
        initDate();
    }
    /**
     * The one image list that the adapter renders and ImageZoom receives; it is only ever appended
     * to, so both keep seeing the same contents.
     */
    List<String> mList = new ArrayList<>();
    private void initViews() {
        mAdapter = new SelectPhotoListShowAdapter(mList, mContext);
        // Three columns, so for example seven images lay out as rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 3);//创建布局管理
        recycleViewPic.setLayoutManager(gridLayoutManager2);
        recycleViewPic.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The tapped position i is passed together with the whole list, so the zoom view
                // can open at that image and still page through the others.
                ImageZoom.show(PingJiaOrderActivity.this, i, mList);
            }
        });
    }
    /*
     * 评价详情
     *
     *
     * */
    private void initDate() {
        // The request body has two entries: the saved login token and the order id taken from the
        // Intent.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", order_id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.orderEvaluation, PingJiaOrderActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("评价结果",response.body());
                // The whole body is parsed with Gson before the code is checked, so the error
                // branch can also read msg from the bean.
                PingJiaCenterActivityBean bean=new Gson().fromJson(response.body(),PingJiaCenterActivityBean.class);
                // Only a code equal to Contans.LOGIN_CODE1 fills the screen; any other code just
                // shows the server's msg as a toast.
                if (Contans.LOGIN_CODE1==bean.getCode()){
                    etPingjia.setText(bean.getData().getContent());
                    // The type string selects the verdict: "1" highlights good, "2" medium and "3"
                    // poor. Any other value matches no case, so the three icons and backgrounds
                    // keep whatever the layout defined.
                    switch (bean.getData().getType()) {
                        case "1":
                            //好评
                            ivHaoping.setImageResource(R.mipmap.haoping);
                            // In the good case, medium and poor get their "aa" icons and white
                            // backgrounds, while good gets the plain icon and the 00c3a1 border.
                            ivZhongping.setImageResource(R.mipmap.zhongpijngaa);
                            ivChaping.setImageResource(R.mipmap.chapingaa);
                            btnHaoping.setBackground(getResources().getDrawable(R.drawable.bg_00c3a1_border_8));
                            btnZhongping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            btnChaping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            break;
                        //中评
                        case "2":
                            // This mirrors case "1", with the highlight moved to the middle
                            // button.
                            ivHaoping.setImageResource(R.mipmap.haopingaa);
                            ivZhongping.setImageResource(R.mipmap.zhongping);
                            ivChaping.setImageResource(R.mipmap.chapingaa);
                            btnHaoping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            btnZhongping.setBackground(getResources().getDrawable(R.drawable.bg_00c3a1_border_8));
                            btnChaping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            break;
                        //差评
                        case "3":
                            // This mirrors case "1", with the highlight moved to the last button.
                            ivHaoping.setImageResource(R.mipmap.haopingaa);
                            ivZhongping.setImageResource(R.mipmap.zhongpijngaa);
                            ivChaping.setImageResource(R.mipmap.chaping);
                            btnHaoping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            btnZhongping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            btnChaping.setBackground(getResources().getDrawable(R.drawable.bg_00c3a1_border_8));
                            break;
                    }
                    //图片
                    mList.addAll(bean.getData().getImages());
                    // The adapter holds the same list object, so it has to be told after addAll,
                    // or the grid would keep showing its empty state.
                    mAdapter.notifyDataSetChanged();
                    // The photo section is hidden rather than left as empty space. With three
                    // returned images the grid shows one row and llPic stays visible.
                    if(mList.size()==0){
                        llPic.setVisibility(View.GONE);
                    }else{
                        llPic.setVisibility(View.VISIBLE);
                    }
                    //实物评价
                    switch (bean.getData().getEvaluation_true_description()) {
                        case "1":
                            // Each case sets all five icons, not only the ones that change, so the
                            // result does not depend on the icons' earlier state.
                            btnXingxing11.setImageResource(R.mipmap.xingxinger);
                            btnXingxing12.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing13.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing14.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing15.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "2":
                            btnXingxing11.setImageResource(R.mipmap.xingxinger);
                            btnXingxing12.setImageResource(R.mipmap.xingxinger);
                            btnXingxing13.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing14.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing15.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "3":
                            btnXingxing11.setImageResource(R.mipmap.xingxinger);
                            btnXingxing12.setImageResource(R.mipmap.xingxinger);
                            btnXingxing13.setImageResource(R.mipmap.xingxinger);
                            btnXingxing14.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing15.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "4":
                            btnXingxing11.setImageResource(R.mipmap.xingxinger);
                            btnXingxing12.setImageResource(R.mipmap.xingxinger);
                            btnXingxing13.setImageResource(R.mipmap.xingxinger);
                            btnXingxing14.setImageResource(R.mipmap.xingxinger);
                            btnXingxing15.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "5":
                            btnXingxing11.setImageResource(R.mipmap.xingxinger);
                            btnXingxing12.setImageResource(R.mipmap.xingxinger);
                            btnXingxing13.setImageResource(R.mipmap.xingxinger);
                            btnXingxing14.setImageResource(R.mipmap.xingxinger);
                            btnXingxing15.setImageResource(R.mipmap.xingxinger);
                            break;
                    }
                    //技能
                    switch (bean.getData().getEvaluation_service_skill()) {
                        case "1":
                            btnXingxing21.setImageResource(R.mipmap.xingxinger);
                            btnXingxing22.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing23.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing24.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing25.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "2":
                            btnXingxing21.setImageResource(R.mipmap.xingxinger);
                            btnXingxing22.setImageResource(R.mipmap.xingxinger);
                            btnXingxing23.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing24.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing25.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "3":
                            btnXingxing21.setImageResource(R.mipmap.xingxinger);
                            btnXingxing22.setImageResource(R.mipmap.xingxinger);
                            btnXingxing23.setImageResource(R.mipmap.xingxinger);
                            btnXingxing24.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing25.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "4":
                            btnXingxing21.setImageResource(R.mipmap.xingxinger);
                            btnXingxing22.setImageResource(R.mipmap.xingxinger);
                            btnXingxing23.setImageResource(R.mipmap.xingxinger);
                            btnXingxing24.setImageResource(R.mipmap.xingxinger);
                            btnXingxing25.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "5":
                            btnXingxing21.setImageResource(R.mipmap.xingxinger);
                            btnXingxing22.setImageResource(R.mipmap.xingxinger);
                            btnXingxing23.setImageResource(R.mipmap.xingxinger);
                            btnXingxing24.setImageResource(R.mipmap.xingxinger);
                            btnXingxing25.setImageResource(R.mipmap.xingxinger);
                            break;
                    }
                    //服务态度
                    switch (bean.getData().getEvaluation_service_attitude()) {
                        case "1":
                            btnXingxing31.setImageResource(R.mipmap.xingxinger);
                            btnXingxing32.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing33.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing34.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing35.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "2":
                            btnXingxing31.setImageResource(R.mipmap.xingxinger);
                            btnXingxing32.setImageResource(R.mipmap.xingxinger);
                            btnXingxing33.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing34.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing35.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "3":
                            btnXingxing31.setImageResource(R.mipmap.xingxinger);
                            btnXingxing32.setImageResource(R.mipmap.xingxinger);
                            btnXingxing33.setImageResource(R.mipmap.xingxinger);
                            btnXingxing34.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing35.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "4":
                            btnXingxing31.setImageResource(R.mipmap.xingxinger);
                            btnXingxing32.setImageResource(R.mipmap.xingxinger);
                            btnXingxing33.setImageResource(R.mipmap.xingxinger);
                            btnXingxing34.setImageResource(R.mipmap.xingxinger);
                            btnXingxing35.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "5":
                            btnXingxing31.setImageResource(R.mipmap.xingxinger);
                            btnXingxing32.setImageResource(R.mipmap.xingxinger);
                            btnXingxing33.setImageResource(R.mipmap.xingxinger);
                            btnXingxing34.setImageResource(R.mipmap.xingxinger);
                            btnXingxing35.setImageResource(R.mipmap.xingxinger);
                            break;
                    }


                }else{
                    // A reply that parses but carries a non-success code leaves the screen in its
                    // layout defaults and only shows the server message.
                    ToastUtils.showToast(bean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                // The superclass handler still runs before the toast, so any handling in
                // StringCallback's own onError is kept.
                super.onError(response);
                // A failed request shows the shared errintent string resource and leaves all views
                // in their initial state.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * BaseActivity takes this layout id for the screen, which supplies every view bound above.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_ping_jia_center;
    }

    @Override
    public String setTitleText() {
        // The fixed title text shown for this screen reads "evaluation details".
        return "评价详情";
    }


}
