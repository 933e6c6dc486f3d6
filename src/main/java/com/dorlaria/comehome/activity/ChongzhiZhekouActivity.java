/*
 * Loads a list of options from userRecharge into a two-column grid and preselects the first one.
 * The user picks one entry and a payment method, then pay() sends recharge_id and payType to
 * userRechargePay. Depending on payType, the response either launches a WeChat mini program or
 * opens a URI with ACTION_VIEW. In the URI case, pay() stores pay_order_id in order_num and sets
 * from to "1". The next onResume then calls initDate2 to ask the ispay endpoint for the order's
 * status. Either a paid status or a "closeChongzhiZhekouActivity" event on LiveEventBus finishes
 * the screen.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.adapter.ChongzhiZhekouAdapter;
import com.dorlaria.comehome.bean.ChongzhiZhekouActivityBean;
import com.dorlaria.comehome.bean.GoodsConfirmOrderActivityBean2;
import com.dorlaria.comehome.bean.ZhiFuBaoBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.OnItemClickListener;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;
import com.dorlaria.comehome.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChongzhiZhekouActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.recycleView)
    MaxHeightRecyclerView recycleView;
    @BindView(R.id.iv_pay_sate1)
    ImageView ivPaySate1;
    @BindView(R.id.btn_weixin)
    LinearLayout btnWeixin;
    @BindView(R.id.iv_pay_sate2)
    ImageView ivPaySate2;
    @BindView(R.id.btn_zhifubao)
    LinearLayout btnZhifubao;
    @BindView(R.id.btn_pay)
    TextView btnPay;


    /**
     * Sent as pay_type: "1" takes the WeChat mini-program branch in pay() and "2" the URI branch.
     * It stays "1" unless btn_zhifubao is clicked.
     */
    private String payType="1";

    private ChongzhiZhekouAdapter mAdapter;
    /**
     * Id of the checked entry. It stays null until initDate preselects an entry or an item is
     * clicked, and btn_pay refuses to call pay() while it is empty.
     */
    private String recharge_id;
    /**
     * Only ever mutated in place, never reassigned, because mAdapter was constructed with this
     * instance and is refreshed through notifyDataSetChanged.
     */
    private List<ChongzhiZhekouActivityBean.DataBean> mList=new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_chongzhi_zhekou;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initViews, which calls methods on recycleView.
        ButterKnife.bind(this);
        SetTranslanteBar();
        initViews();
        // Runs after initViews so the response callback can notify an adapter that already exists.
        initDate();

        // The observation is tied to this activity's lifecycle; any post on this key finishes the
        // screen and the payload is ignored.
        LiveEventBus.get()
                .with("closeChongzhiZhekouActivity", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                    finish();
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity is re-entered with a URI carrying errmsg and code query parameters. Only
        // code "cancel" is shown to the user; other codes are only logged.
        Uri data = intent.getData();
        if (data != null) {
            String msg = data.getQueryParameter("errmsg");
            String code = data.getQueryParameter("code");
            Logger.d("返参","errmsg:"+msg+";code:"+code);
            // String.valueOf turns a missing code (null) into "null", because a switch on a null
            // String would throw NullPointerException.
            switch (String.valueOf(code)){
                case "cancel"://支付取消通知
                    ToastUtils.showToast(msg);
                    break;
            }
        }
    }

    /**
     * Both are written only by the payType "2" branch of pay(); from equal to "1" is what makes
     * onResume query the order status.
     */
    private String order_num="";
    private String from="";
    @Override
    protected void onResume() {
        super.onResume();
        // Nothing resets from, so after one URI payment every later resume repeats the status
        // check until the screen finishes.
        if("1".equals(from)){
            // 显示支付状态
            initDate2();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_weixin, R.id.btn_zhifubao, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_pay:
                // With an empty list and no item click, recharge_id is still null, so the user is
                // asked to choose first.
                if(TextUtils.isEmpty(recharge_id)){
                    ToastUtils.showToast("请选择充值套餐");
                    return;
                }
                pay();
                break;

            case R.id.btn_weixin:
                payType="1";
                // Each method button swaps both backgrounds and both check icons, so only the
                // chosen method appears highlighted.
                btnWeixin.setBackground(getResources().getDrawable(R.drawable.bg_09bb07_border_8));
                ivPaySate1.setVisibility(View.VISIBLE);
                btnZhifubao.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                ivPaySate2.setVisibility(View.GONE);
                break;
            case R.id.btn_zhifubao:
                payType="2";
                btnWeixin.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                ivPaySate1.setVisibility(View.GONE);
                btnZhifubao.setBackground(getResources().getDrawable(R.drawable.bg_09bb07_border_8));
                ivPaySate2.setVisibility(View.VISIBLE);
                break;

        }
    }

    private void initViews() {
        mAdapter=new ChongzhiZhekouAdapter(mList,mContext);
        // Two items per row.
        GridLayoutManager layoutManager=new GridLayoutManager(ChongzhiZhekouActivity.this,2);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Single selection: every flag is cleared, then only the clicked entry is set. For
                // example, clicking position 2 of four entries leaves entry 2 alone checked and
                // makes recharge_id its id.
                for(ChongzhiZhekouActivityBean.DataBean dataBean:mList){
                    dataBean.setCheck(false);
                }
                mList.get(position).setCheck(true);
                recharge_id=mList.get(position).getId();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    //充值列表
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        // The token goes into the request, while the copy below drops it so it is never written to
        // the log.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.userRecharge, ChongzhiZhekouActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("充值列表", response.body());
                ChongzhiZhekouActivityBean bean = new Gson().fromJson(response.body(), ChongzhiZhekouActivityBean.class);
                // Contans.LOGIN_CODE1 is the success code; any other code shows the server's msg
                // instead.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Entries are appended rather than replacing the list, and initDate runs only
                    // once, from onCreate.
                    mList.addAll(bean.getData());
                    if(mList.size()>0){
                        // Preselecting the first entry lets pay() work without a click; an empty
                        // data list leaves recharge_id null.
                        mList.get(0).setCheck(true);
                        recharge_id=mList.get(0).getId();
                    }
                    mAdapter.notifyDataSetChanged();
                }else{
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

    private void pay() {
        // The dialog opens before the request, and both onSuccess and onError dismiss it first.
        UtilBox.showDialog(mContext, "请稍后...");
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("recharge_id",  recharge_id);
        map.put("pay_type",  payType);//   1：微信，2：支付宝
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.upJson(MyUrl.userRechargePay, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("支付", response.body());
                ZhiFuBaoBean bean = new Gson().fromJson(response.body(), ZhiFuBaoBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    //-- 支付回调
                    if("2".equals(payType)) {
                        // pay_data is treated as a full URI and handed to whatever app handles
                        // ACTION_VIEW for it.
                        String orderString = bean.getData().getPay_data();
                        Intent alipayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(orderString));
                        startActivity(alipayIntent);

                        // 保存订单号并标记，返回页面时查询支付状态
                        order_num =bean.getData().getPay_order_id();
                        from = "1";

                    }else if("1".equals(payType)){
                        // The WeChat branch sets neither order_num nor from, so onResume does not
                        // query the status after this path.
                        final String appId =bean.getData().getWx_appid();  //微信APPID
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        // userName takes xcx_ysid and path takes pay_data; both come from the same
                        // response as the app id.
                        req.userName = bean.getData().getXcx_ysid();  //小程序原始ID
                        req.path =bean.getData().getPay_data();  //拉起小程序页面的路径
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;  //正式版
                        api.sendReq(req);
                    }
                }else{
                    // A non-success code leaves the screen as it is and shows the server message.
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    //根据订单号判断该订单是否已支付
    private void initDate2() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // Sends the order_num saved by pay() together with a fixed type of "3".
        map.put("pay_order_id",  order_num);
        map.put("type",  "3");
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.upJson(MyUrl.ispay, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("根据订单号判断该订单是否已支付", response.body());
                GoodsConfirmOrderActivityBean2 bean = new Gson().fromJson(response.body(), GoodsConfirmOrderActivityBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {

                    // Status "1" only shows a toast and keeps the screen open. Status "2" reports
                    // success, notifies the wallet screen and finishes. Any other status shows
                    // nothing.
                    if("1".equals(bean.getData().getPay_status()))
                    {
                        ToastUtils.showToast("支付取消或失败");
                    }
                    else if("2".equals(bean.getData().getPay_status())){
                        ToastUtils.showToast("支付成功");
                        // Posts an empty payload on the "updateMyWalletActivity" key so observers
                        // of that key can react before this screen closes.
                        LiveEventBus.get().with("updateMyWalletActivity").post("");
                        finish();
                    }
                }else{
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures only show the generic error string; from stays "1", so the next
                // resume tries again.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }



}
