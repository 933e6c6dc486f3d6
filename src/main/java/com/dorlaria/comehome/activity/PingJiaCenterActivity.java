/*
 * Shows one evaluation as a read-only detail screen, loaded from the server by the id passed in
 * the launching intent. onCreate binds the views, reads the id, builds a three-column photo grid,
 * then posts a request whose success callback fills in the text, highlights one of three type
 * buttons, loads the photos and sets three five-star rows. mList is shared by the adapter, the
 * click handler and the callback. The grid and adapter must therefore exist before the request is
 * sent, because the callback appends to that list and notifies the adapter.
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
 * 评价详情页
 */
public class PingJiaCenterActivity extends BaseActivity {

    /**
     * Three type icons, one per evaluation type; the type switch sets exactly one of them to its
     * own highlighted image and the other two to the alternate images.
     */
    @BindView(R.id.iv_haoping)
    ImageView ivHaoping;
    @BindView(R.id.iv_zhongping)
    ImageView ivZhongping;
    @BindView(R.id.iv_chaping)
    ImageView ivChaping;

    /**
     * Containers for the three type icons; the one that matches the evaluation type gets the
     * bg_00c3a1_border_8 background and the others get bg_white_cor8.
     */
    @BindView(R.id.btn_haoping)
    LinearLayout btnHaoping;
    @BindView(R.id.btn_zhongping)
    LinearLayout btnZhongping;
    @BindView(R.id.btn_chaping)
    LinearLayout btnChaping;

    /**
     * Bound as a TextView because this screen only displays the stored content and never edits it.
     */
    @BindView(R.id.et_pingjia)
    TextView etPingjia;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;

    /**
     * Wraps the photo grid; it is hidden when the evaluation has no images, so an empty panel
     * never shows.
     */
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    /**
     * Photo grid backed by mAdapter over mList, laid out three per row.
     */
    @BindView(R.id.recycleView_pic)
    NoScrollRecycleView recycleViewPic;


    /**
     * Taken from the intent extra "id" and sent as evaluation_id; it is null if the launcher
     * passed no such extra.
     */
    private String evaluation_id;


    @Override
    public int setBaseView() {
        return R.layout.activity_ping_jia_center;
    }


    @Override
    public String setTitleText() {
        return "评价详情";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initViews and initDate, since both dereference the @BindView
        // fields, which stay null until bind runs.
        ButterKnife.bind(this);
        evaluation_id = getIntent().getStringExtra("id");
        // initViews runs before initDate so that mAdapter exists when the network callback calls
        // notifyDataSetChanged on it.
        initViews();
        initDate();
    }

    /**
     * Connects the photo grid to mAdapter and mList, and makes a tap on a photo open the zoom
     * viewer.
     */
    private void initViews() {
        mAdapter = new SelectPhotoListShowAdapter(mList, mContext);
        // A span count of 3 fills rows left to right: for example, 7 images take three rows
        // holding 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recycleViewPic.setLayoutManager(manager);
        recycleViewPic.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The adapter and the zoom viewer are built over the same mList, so the tapped
                // adapter position indexes the same image in the viewer.
                ImageZoom.show(PingJiaCenterActivity.this, position, mList);
            }
        });

    }


    /**
     * Three rows of five star views: row 1 (11 to 15) shows the description score, row 2 (21 to
     * 25) the skill score and row 3 (31 to 35) the attitude score.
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
     * Posts the login token and evaluation id to evaluationInfo, then fills every section of the
     * screen from the parsed response.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        // The token is read from shared preferences under Contans.LOGIN_TOKEN, where the login
        // flow is expected to have stored it.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));//登录的凭证
        map.put("evaluation_id", evaluation_id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.evaluationInfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("评价结果", response.body());
                // The whole body is parsed into PingJiaCenterActivityBean before the code is
                // checked, so the success and failure branches both read from the same bean.
                PingJiaCenterActivityBean bean = new Gson().fromJson(response.body(), PingJiaCenterActivityBean.class);
                // Only a code equal to Contans.LOGIN_CODE1 fills the screen; any other code leaves
                // the layout as inflated and shows the server message.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    etPingjia.setText(bean.getData().getContent());//评论详情
                    //评价类型 1 好评 2 中评 3 差评
                    switch (bean.getData().getType()) {
                        case "1"://好评
                            ivHaoping.setImageResource(R.mipmap.haoping);
                            ivZhongping.setImageResource(R.mipmap.zhongpijngaa);
                            ivChaping.setImageResource(R.mipmap.chapingaa);

                            // Each case sets all three backgrounds, not just the selected one, so
                            // exactly one button carries the border style whatever the previous
                            // state was.
                            btnHaoping.setBackground(getResources().getDrawable(R.drawable.bg_00c3a1_border_8));
                            btnZhongping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            btnChaping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            break;
                        case "2"://中评
                            ivHaoping.setImageResource(R.mipmap.haopingaa);
                            ivZhongping.setImageResource(R.mipmap.zhongping);
                            ivChaping.setImageResource(R.mipmap.chapingaa);

                            btnHaoping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            btnZhongping.setBackground(getResources().getDrawable(R.drawable.bg_00c3a1_border_8));
                            btnChaping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            break;
                        case "3"://差评
                            ivHaoping.setImageResource(R.mipmap.haopingaa);
                            ivZhongping.setImageResource(R.mipmap.zhongpijngaa);
                            ivChaping.setImageResource(R.mipmap.chaping);

                            btnHaoping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            btnZhongping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            btnChaping.setBackground(getResources().getDrawable(R.drawable.bg_00c3a1_border_8));
                            break;
                        default:
                            break;
                    }


                    //显示图片
                    mList.addAll(bean.getData().getImages());
                    // The adapter holds a reference to mList rather than its own copy, so it only
                    // draws the appended images after this notification.
                    mAdapter.notifyDataSetChanged();
                    //如果没有图片，隐藏面板
                    if (mList.size() == 0) {
                        llPic.setVisibility(View.GONE);
                    } else {
                        llPic.setVisibility(View.VISIBLE);
                    }


                    //描述评分 星级
                    switch (bean.getData().getEvaluation_true_description()) {
                        case "1":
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
                    //技师技术 星级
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

                    //服务态度 星级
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

                } else {
                    // A non-success code shows the msg returned by the server, and every view
                    // stays unchanged.
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport failure shows the generic errintent string from resources, because
                // no parsed bean, and so no server message, exists in this case.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    /**
     * The single image list shared by the adapter, the zoom viewer and the response callback; it
     * is filled by appending in place, so those three always work on the same object.
     */
    List<String> mList = new ArrayList<>();
    /**
     * Created in initViews over mList; it must exist before the request callback runs, because the
     * callback notifies it.
     */
    private SelectPhotoListShowAdapter mAdapter;


}
