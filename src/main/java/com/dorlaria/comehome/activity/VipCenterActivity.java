/*
 * Member centre: onCreate binds the views with ButterKnife, then requests member info with the
 * stored token. A success response fills the level name and icon, the expiry, the growth value, a
 * progress bar between the current level's threshold and the next one, the discount, and the rules
 * content in a WebView. Tapping the rules row shows or hides that WebView. The re-login code sends
 * the user to login, and any other code shows msg.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebView;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.VipCenterActivityBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员中心：等级、到期时间、成长值及到下一等级的进度、会员折扣；会员章程点开查看
 */
public class VipCenterActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_jibie)
    TextView tvJibie;
    @BindView(R.id.tv_daoqi_time)
    TextView tvDaoqiTime;
    @BindView(R.id.tv_chengzhanzhi)
    TextView tvChengzhanzhi;
    @BindView(R.id.btn_zhangcheng)
    LinearLayout btnZhangcheng;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_num2)
    TextView btnNum2;
    @BindView(R.id.tv_zhekou)
    TextView tvZhekou;
    @BindView(R.id.tv_neirong)
    WebView tvNeirong;
    @BindView(R.id.iv_dengji)
    ImageView ivDengji;
    @BindView(R.id.ll_daoqi_time)
    LinearLayout llDaoqiTime;
    @BindView(R.id.btn_num3)
    TextView btnNum3;

    @Override
    public int setBaseView() {
        return R.layout.activity_vip_center;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDate runs after bind because its callback writes into the bound fields.
        ButterKnife.bind(this);
        initDate();
    }

    /**
     * All three ids go through this method; the expiry row's case does nothing.
     */
    @OnClick({R.id.btn_back, R.id.btn_zhangcheng, R.id.ll_daoqi_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_zhangcheng:
                // Each tap flips the rules WebView between visible and gone.
                tvNeirong.setVisibility(tvNeirong.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_daoqi_time:
                // 到期时间只作显示：首个版本里没有续费或成长记录的页面
                break;
        }
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        OkgoUtils.postRequest(MyUrl.memberInfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("会员中心", response.body());
                VipCenterActivityBean bean = new Gson().fromJson(response.body(), VipCenterActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    VipCenterActivityBean.DataBean data = bean.getData();
                    tvJibie.setText(data.getGrade_name());
                    GlideUtil.ShowImage(mContext, data.getGrade_icon(), ivDengji);
                    // An empty expiry shows "未开通"; otherwise the time is shown followed by "到期".
                    tvDaoqiTime.setText(TextUtils.isEmpty(data.getExpire_time()) ? "未开通" : data.getExpire_time() + "到期");
                    tvChengzhanzhi.setText("成长值 " + data.getGrowth_value());
                    // 进度：本等级起点到下一等级所需成长值之间；已是最高等级时满格
                    int span = data.getNext_growth() - data.getGrade_growth();
                    // Example: grade_growth 100, next_growth 300, growth 250 gives span 200, max
                    // 200 and progress 150; growth 350 is capped at 200. When span is 0 or less,
                    // max 1 and progress 1 show a full bar. A value below the grade threshold goes
                    // negative, and ProgressBar clamps it to 0.
                    progress.setMax(span > 0 ? span : 1);
                    progress.setProgress(span > 0 ? Math.min(span, data.getGrowth_value() - data.getGrade_growth()) : 1);
                    tvNum.setText(String.valueOf(data.getGrowth_value()));
                    btnNum2.setText(String.valueOf(data.getGrade_growth()));
                    // The third label shows the next threshold, or "已满级" when there is no higher
                    // level.
                    btnNum3.setText(span > 0 ? String.valueOf(data.getNext_growth()) : "已满级");
                    // The discount is shown with "折" appended, for example "9" becomes "9折"; an
                    // empty value shows "暂无折扣".
                    tvZhekou.setText(TextUtils.isEmpty(data.getDiscount()) ? "暂无折扣" : data.getDiscount() + "折");
                    UtilBox.showInfo(tvNeirong, data.getContent());
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    UtilBox.anewLogin(mContext, bean.getMsg());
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
}
