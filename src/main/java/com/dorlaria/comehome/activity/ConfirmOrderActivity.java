/*
 * Shows an order-confirmation screen for one service project and one or more technicians, keeps
 * its price up to date, and submits the order. onCreate reads the project and technician ids from
 * the intent. initDate then posts them, with the address and time, to the preview endpoint. Its
 * reply fills the screen, stores the unit price, the summed technician travel fees and the member
 * discount, and ends by calling getPayMoney. LiveEventBus events from the picker screens change
 * the address, technicians, time or coupon and call initDate or getPayMoney again. getPayMoney
 * keeps money, youhuiJianMoney and totalmoney in step, and comitDate submits totalmoney with the
 * chosen coupon id or member-discount flag before opening the payment screen.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.adapter.ConfirmJiShiListAdapter;
import com.dorlaria.comehome.bean.ChoiceCouponActivityBean;
import com.dorlaria.comehome.bean.ChoiceTimeBean;
import com.dorlaria.comehome.bean.ConfirmOrderActivityBean;
import com.dorlaria.comehome.bean.ConfirmOrderActivityBean2;
import com.dorlaria.comehome.dialog.DialogLuFeiHint;
import com.dorlaria.comehome.utils.ArithmeticUtils;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;
import com.dorlaria.comehome.view.NoScrollRecycleView;
import com.dorlaria.comehome.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述:确认订单
 */
public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_address)
    LinearLayout btnAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_jishi)
    LinearLayout btnJishi;
    @BindView(R.id.recycleView_jishi)
    NoScrollRecycleView recycleViewJishi;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_server_times)
    TextView tvServerTimes;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_jian)
    ImageView btnJian;
    /**
     * Holds the order quantity as text. The minus and plus handlers parse it with
     * Integer.parseInt, getPayMoney multiplies the unit price by it, and comitDate sends it as
     * project_count. Each successful preview reply resets it to the number of technicians.
     */
    @BindView(R.id.tv_xiadan)
    TextView tvXiadan;
    @BindView(R.id.btn_jia)
    ImageView btnJia;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.btn_server_time)
    LinearLayout btnServerTime;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;

    /**
     * initDate clears and refills mList in place, so the adapter built over it in initViews keeps
     * showing the same list object; comitDate serializes mList to JSON as the technicians
     * parameter.
     */
    private ConfirmJiShiListAdapter mAdapter;
    private List<ConfirmOrderActivityBean.DataBean.TechniciansListBean> mList = new ArrayList<>();
    @BindView(R.id.tv_server_money)
    TextView tvServerMoney;
    @BindView(R.id.ll_item_zhekou)
    LinearLayout llItemZhekou;
    @BindView(R.id.tv_zhekou_money)
    TextView tvZhekouMoney;
    @BindView(R.id.btn_youhuiquan)
    LinearLayout btnYouhuiquan;
    @BindView(R.id.tv_youhuiquan_money)
    TextView tvYouhuiquanMoney;
    @BindView(R.id.tv_yunfei_money)
    TextView tvYunfeiMoney;
    @BindView(R.id.tv_shi_paymoney)
    TextView tvShiPaymoney;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.btn_xuanze)
    ImageView btnXuanze;
    @BindView(R.id.btn_fuwuxieyi)
    TextView btnFuwuxieyi;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_you_zhe)
    TextView tvYouZhe;
    @BindView(R.id.tv_xiaoji_money)
    TextView tvXiaojiMoney;
    @BindView(R.id.btn_check)
    ImageView btnCheck;
    @BindView(R.id.tv_zhekou)
    TextView tvZhekou;


    /**
     * True means the agreement is not accepted. It starts false, so an untouched screen counts as
     * agreed, and each tap on btn_xuanze flips it. btn_pay refuses to submit while it is true.
     */
    private boolean agreementUnchecked;//是否勾选复选框
    /**
     * address_id and time_point start empty, and both must be non-empty before btn_pay submits.
     * address_id is set by the address event and then replaced by the id in each preview reply.
     * hongbaoId starts null until a coupon is chosen.
     */
    private String address_id = "",//地址id
            time_point = "",//服务时间
            project_id,//服务id
            technician_ids,//多技师ID
            money,//服务费用（不含运费）
            hongbaoId,//红包id
            timeDay = "",//日期
            timeHour = "";//小时

    /**
     * The current reduction as a two-decimal string: a coupon's reduction under flag 1, or the
     * member discount reduction under flag 2. In flag 1, only the exact string "0" (the initial
     * value, also set by flags 2 and 3) hides the coupon label.
     */
    private String youhuiJianMoney = "0";//优惠减免金额
    private String door_service;
    /**
     * Sum of every technician's car_price from the preview reply. getPayMoney adds it to each
     * total, and it becomes the whole total when the reduction exceeds the service fee.
     */
    private String wangfanlufei="0";//往返路费
    /**
     * total_money is working space inside getPayMoney. Each branch copies its final value into
     * totalmoney, which is what comitDate submits and passes to PayActivity.
     */
    private String total_money;
    private String totalmoney="0";
    /**
     * Member discount in tenths from the preview reply: 8.5 makes getPayMoney reduce the price by
     * 1 - 0.85 = 15%. It is turned into a string with discount + "" before the arithmetic.
     */
    private double discount;//折扣
    private String couponDiscount;//所选折扣券的折扣，满减券为null
    private String project_money;//服务价格
    private String num;//数量
    /**
     * initDate compares this with "0" to hide the member discount row and its label; any other
     * value shows them.
     */
    private String grade_id;//用户有没有会员
    /**
     * When true, getPayMoney runs flag 2. btn_check toggles it, choosing a coupon clears it, and
     * comitDate sends it as is_open_user_discount 1 or 0.
     */
    private boolean huiyuanzhekou=false;//是否选择会员折扣
    /**
     * Set while a submit request is in flight, so repeated pay taps return early; both submit
     * callbacks reset it.
     */
    private boolean isclick;

    @Override
    public int setBaseView() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        SetTranslanteBar();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // The intent extras must be read before initDate posts project_id and technician_ids.
        // initViews must attach the adapter before the reply fills mList.
        getIntentData();
        initViews();
        initDate();
        initListener();
    }

    /**
     * 接收intent的值
     */
    private void getIntentData() {
        technician_ids = getIntent().getStringExtra("technician_ids");
        project_id = getIntent().getStringExtra("project_id");
    }

    /**
     * Registers lifecycle-bound LiveEventBus observers and the remark counter. Each observer that
     * changes an input sent to the preview endpoint calls initDate, which fetches fresh data and
     * ends by recomputing the price.
     */
    private void initListener() {
        //关闭页面
        LiveEventBus
                .get()
                .with("closeConfirmOrderActivity", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(final String bean) {
                        finish();
                    }

                });
        //刷新地址
        LiveEventBus
                .get()
                .with("updateConfirmOrderActivityAddress", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(final String addressId) {
                        // The new id is only a request input; the reply handled in initDate then
                        // overwrites address_id with the id the server returns.
                        address_id = addressId;
                        initDate();
                    }

                });
        //刷新技师
        LiveEventBus
                .get()
                .with("updateConfirmOrderActivitytechnician_ids", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(final String technicianIds) {
                        technician_ids = technicianIds;
                        initDate();
                    }

                });
        //修改时间
        LiveEventBus
                .get()
                .with("ConfirmOrderActivityTime", ChoiceTimeBean.class)
                .observe(this, new Observer<ChoiceTimeBean>() {
                    @Override
                    public void onChanged(final ChoiceTimeBean bean) {
                        // time_point joins the timestamp, formatted as yyyy-MM-dd, to the picked
                        // time with a space. It is sent to the preview endpoint and later
                        // submitted as service_date_time.
                        time_point = UtilBox.getDataStr(bean.getShijianchuo(), "yyyy-MM-dd") + " " + bean.getTime();
                        timeDay = bean.getDay();
                        timeHour = bean.getTime();
                        tvTime1.setText(timeDay);
                        tvTime2.setText(timeHour);
                        initDate();
                    }

                });
        //选择优惠券
        LiveEventBus
                .get()
                .with("ConfirmOrderActivityYouhuiquan", ChoiceCouponActivityBean.DataBeanX.DataBean.class)
                .observe(this, new Observer<ChoiceCouponActivityBean.DataBeanX.DataBean>() {
                    @Override
                    public void onChanged(final ChoiceCouponActivityBean.DataBeanX.DataBean bean) {
                        hongbaoId = bean.getId();
                        String price = bean.getPrice();//满减金额
                        String coupon_type_id = bean.getCoupon_type_id();
                        String couponRate = bean.getDiscount();//折扣
                        // Choosing a coupon switches member discount off, because getPayMoney
                        // applies only one kind of reduction at a time.
                        huiyuanzhekou=false;
                        btnCheck.setImageResource(R.mipmap.kaiguananniuaa);
                        // couponDiscount is kept only for discount coupons, so later quantity
                        // changes can recompute the reduction in getPayMoney; for cash coupons it
                        // is null and the fixed price stays.
                        couponDiscount = "2".equals(coupon_type_id) ? couponRate : null;
                        if ("2".equals(coupon_type_id)) {//2是折扣券
                            // The discount is given in tenths. For example, couponRate "8.5" on
                            // money 200 gives 8.5*0.1 = 0.85, then 1-0.85 = 0.15, so the reduction
                            // is 200*0.15 = 30.00.
                            String mul = ArithmeticUtils.mul(money, ArithmeticUtils.sub("1", ArithmeticUtils.mul(couponRate, "0.1", 2), 2), 2);
                            youhuiJianMoney = mul;
                            tvYouhuiquanMoney.setText("-¥" + mul);
                        } else {
                            // A cash coupon's reduction is its fixed price, whatever the subtotal.
                            youhuiJianMoney = price;
                            String mul = ArithmeticUtils.add(money, wangfanlufei, 2);
                            mul = ArithmeticUtils.sub(mul, youhuiJianMoney, 2);
                            if (ArithmeticUtils.sub(money, youhuiJianMoney, 2).startsWith("-")) {
                                mul = wangfanlufei;
                            }
                            tvYouhuiquanMoney.setText("-¥" + ArithmeticUtils.sub(ArithmeticUtils.add(money, "0", 2), "0.01", 2));
                        }
                        // Flag 1 recomputes from the current quantity and, on every path,
                        // overwrites the coupon label set in either branch above.
                        getPayMoney("1");
                    }

                });
        // Updates the counter to the remark length over 50 after each change; this listener only
        // counts characters.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTextNum.setText(s.toString().length() + "/50");
            }
        });
    }


    private void initViews() {
        mAdapter = new ConfirmJiShiListAdapter(mList, mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycleViewJishi.setLayoutManager(layoutManager);
        recycleViewJishi.setAdapter(mAdapter);
    }

    @OnClick({R.id.btn_back, R.id.btn_pay, R.id.btn_jian, R.id.btn_jia, R.id.btn_address, R.id.btn_server_time, R.id.btn_jishi, R.id.btn_fuwuxieyi, R.id.btn_youhuiquan, R.id.btn_xuanze, R.id.btn_yunfei, R.id.btn_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_address:
                // This screen learns of a newly chosen address only through the
                // updateConfirmOrderActivityAddress event.
                startActivity(new Intent(mContext, AddressManagementListActivity.class).putExtra("from","ConfirmOrderActivity"));
                break;
            case R.id.btn_jian:
                int jian = Integer.parseInt(tvXiadan.getText().toString());
                // The quantity never drops below 1; at 1 the tap only recomputes the price.
                if (jian > 1) {
                    jian = jian - 1;
                    tvXiadan.setText(jian + "");
                }
                // Recompute with whichever reduction is active. Flag 1 keeps a cash coupon's
                // reduction and, like flag 2, derives a discount again from the new subtotal.
                if (huiyuanzhekou){
                    getPayMoney("2");
                }else {
                    getPayMoney("1");
                }

                break;
            case R.id.btn_jia:
                int jia = Integer.parseInt(tvXiadan.getText().toString());
                jia = jia + 1;
                tvXiadan.setText(jia + "");
                if (huiyuanzhekou){
                    getPayMoney("2");
                }else {
                    getPayMoney("1");
                }
                break;
            case R.id.btn_server_time:
                // The picker receives the current technician ids. A new choice reaches this screen
                // only through the matching LiveEventBus event, which triggers initDate.
                startActivity(new Intent(mContext, ChoiceServerTimeActivity.class).putExtra("technician_ids", technician_ids));
                break;
            case R.id.btn_jishi:
                startActivity(new Intent(mContext, ChoiceJishiListActivity.class).putExtra("technician_ids", technician_ids).putExtra("id", project_id));
                break;
            case R.id.btn_fuwuxieyi:
                startActivity(new Intent(mContext, XieYiActivity.class).putExtra("door_service", door_service).putExtra("type","3"));
                break;
            case R.id.btn_youhuiquan:
                String number = tvXiadan.getText().toString();
                // money is recomputed from the current quantity so the coupon list gets the
                // present subtotal. The coupon event later bases a discount coupon's reduction on
                // this same value.
                money = ArithmeticUtils.mul(project_money, number, 2);
                startActivity(new Intent(mContext, ChoiceCouponActivity.class).putExtra("money", money));
                break;
            case R.id.btn_xuanze:
                agreementUnchecked = !agreementUnchecked;
                if (agreementUnchecked) {
                    btnXuanze.setImageResource(R.mipmap.weixuanzhonga);
                } else {
                    btnXuanze.setImageResource(R.mipmap.xuanzhonga);
                }
                break;
            case R.id.btn_yunfei:
                // Builds a DialogLuFeiHint with the round-trip travel fee explanation; the click
                // callback passed to it is empty.
                new DialogLuFeiHint(mContext,"1.所有订单都需付给技师往返路费，打车费由打车软件估算\n" +
                        "2.技师往返路费由平台代收，如估算费用与实际打车费相差较大，以打车发票为准，多退少补", new DialogLuFeiHint.setOnDialogClickListener() {

                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case R.id.btn_check:
                // Turning member discount on runs flag 2, which drops any coupon. Turning it off
                // runs flag 3, which drops every reduction, so a coupon chosen earlier must be
                // picked again.
                huiyuanzhekou =!huiyuanzhekou;
                if (huiyuanzhekou){
                    btnCheck.setImageResource(R.mipmap.kaiguananniu);
                    getPayMoney("2");
                }else {
                    btnCheck.setImageResource(R.mipmap.kaiguananniuaa);
                    getPayMoney("3");
                }

                break;
            case R.id.btn_pay:
                // Checks run in order: address, then time, then agreement. comitDate runs only
                // when all three pass.
                if (TextUtils.isEmpty(address_id)){
                    ToastUtils.showToast("请选择服务地址");
                    return;
                }
                if (TextUtils.isEmpty(time_point)){
                    ToastUtils.showToast("请选择服务时间");
                    return;
                }
                if (!agreementUnchecked) {
                    comitDate();
                } else {
                    ToastUtils.showToast("请阅读并同意上门服务协议");
                }
                break;
        }
    }

    /**
     *        1.(支付金额=服务费用*个数+往返路费-优惠金额)
     *
     *        2.(支付金额=服务费用*个数+往返路费-会员折扣减免金额)
     *
     *        3.(支付金额=服务费用*个数+往返路费)
     * 如果减免的金额超过服务费用，支付金额只算往返路费
     * @param flag 1 按优惠券计算     2 按会员折扣计算     3 不使用任何优惠
     */
    private void getPayMoney(String flag) {
        // The quantity is read from the label, so callers must update tvXiadan first.
        // project_money must already be set by a preview reply.
        String number = tvXiadan.getText().toString();
        //1.服务费用=服务费用*个数
        money = ArithmeticUtils.mul(project_money, number, 2);
        tvServerMoney.setText("¥"+money);
        //1.(支付金额=服务费用*个数+往返路费-优惠金额)
        if ("1".equals(flag)) {//1
            // hongbaoId is checked too, because flags 2 and 3 clear it without clearing
            // couponDiscount. An empty id keeps a stale discount rate from being applied.
            if (couponDiscount != null && !TextUtils.isEmpty(hongbaoId)) {//折扣券按新的服务费用重新计算
                youhuiJianMoney = ArithmeticUtils.mul(money, ArithmeticUtils.sub("1", ArithmeticUtils.mul(couponDiscount, "0.1", 2), 2), 2);
            }
            total_money = ArithmeticUtils.add(money, wangfanlufei, 2);
            total_money = ArithmeticUtils.sub(total_money, youhuiJianMoney, 2);
            String sub = ArithmeticUtils.sub(money, youhuiJianMoney, 2);
            tvZhekouMoney.setText("");
            // For example, with money 50.00, a cash reduction of 60 and a fee of 20.00, 50.00 - 60
            // is negative. The total becomes just 20.00, and the label shows 50.00 - 0.01 = 49.99.
            if (sub.startsWith("-")) {
                total_money = wangfanlufei;//只要往返路费就可以了，让优惠券的钱在服务费用后显示一下
                tvYouhuiquanMoney.setText("-¥" + ArithmeticUtils.sub(ArithmeticUtils.add(money, "0", 2), "0.01", 2));
            } else {
                if ("0".equals(youhuiJianMoney)) {//如果没有优惠，不显示优惠券的钱

                    tvYouhuiquanMoney.setText("");
                } else {

                    tvYouhuiquanMoney.setText("-¥" + youhuiJianMoney);
                }
                total_money = ArithmeticUtils.add(money, wangfanlufei, 2);
                total_money = ArithmeticUtils.sub(total_money, youhuiJianMoney, 2);
            }
            tvXiaojiMoney.setText("¥" + total_money);
            tvShiPaymoney.setText("¥" + total_money);
            totalmoney=total_money;
        }
        //2.只有会员折扣
        else if ("2".equals(flag)) {

            // Member discount replaces any coupon. The reduction, coupon id and coupon label are
            // cleared first, so a later submit sends an empty coupon_order_id.
            youhuiJianMoney="0";
            hongbaoId="";
            tvYouhuiquanMoney.setText("");
            //减免金额=服务费用*(1-折扣*0.1)
            youhuiJianMoney = ArithmeticUtils.mul(money, ArithmeticUtils.sub("1", ArithmeticUtils.mul(discount + "", "0.1", 2), 2), 2);//折扣减免金额
            // For example, with money 300.00, discount 9 and fee 25.00: 9*0.1 = 0.90, 1 - 0.90 =
            // 0.10, the reduction is 30.00, and the total is 300.00 + 25.00 - 30.00 = 295.00.
            total_money = ArithmeticUtils.add(money, wangfanlufei, 2);
            total_money = ArithmeticUtils.sub(total_money, youhuiJianMoney, 2);
            String sub = ArithmeticUtils.sub(money, youhuiJianMoney, 2);
            tvZhekouMoney.setText("-¥" + youhuiJianMoney);
            // As in flag 1, a reduction larger than the service fee leaves only the travel fee as
            // the total, and the label shows the fee minus 0.01.
            if (sub.startsWith("-")) {
                total_money = wangfanlufei;
                tvZhekouMoney.setText("-¥" + ArithmeticUtils.sub(ArithmeticUtils.add(money, "0", 2), "0.01", 2));
            }
            tvXiaojiMoney.setText("¥" + total_money);
            tvShiPaymoney.setText("¥" + total_money);
            totalmoney=total_money;
        }
        //3.什么优惠都没有
        else  if ("3".equals(flag)) {

            // Flag 3 clears every reduction, so the total is the service fee plus the travel fee;
            // for example, 200.00 and 20.00 give 220.00.
            youhuiJianMoney="0";
            hongbaoId="";
            tvYouhuiquanMoney.setText("");
            tvZhekouMoney.setText("");
            total_money = ArithmeticUtils.add(money, wangfanlufei, 2);
            total_money = ArithmeticUtils.sub(total_money, youhuiJianMoney, 2);
            String sub = ArithmeticUtils.sub(money, youhuiJianMoney, 2);
            if (sub.startsWith("-")) {
                total_money = wangfanlufei;
            }
            tvXiaojiMoney.setText("¥" + total_money);
            tvShiPaymoney.setText("¥" + total_money);
            totalmoney=total_money;
        }
    }


    /**
     * Sends empty address_id and time_point until the user picks them. The reply rebuilds the
     * whole screen and recomputes the price.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("project_id", project_id);
        map.put("technician_ids", technician_ids);
        map.put("address_id", address_id);
        map.put("time_point", time_point);
        //日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.userOrder, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("确认订单", response.body());
                ConfirmOrderActivityBean bean = new Gson().fromJson(response.body(), ConfirmOrderActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    mList.clear();
                    mList.addAll(bean.getData().getTechnicians_list());
                    // The quantity is reset to the technician count on each reply, discarding any
                    // earlier plus or minus changes.
                    tvXiadan.setText(mList.size() + "");
                    mAdapter.notifyDataSetChanged();
                    if (TextUtils.isEmpty(bean.getData().getAddressinfo().getId())) {
                        tvAddress.setText("请先选择地址");
                        tvPhone.setVisibility(View.GONE);
                    } else {
                        tvPhone.setVisibility(View.VISIBLE);
                        tvAddress.setText(bean.getData().getAddressinfo().getAddress() + bean.getData().getAddressinfo().getDetail_address());
                        tvPhone.setText(bean.getData().getAddressinfo().getName() + "  " + bean.getData().getAddressinfo().getMobile());
                    }
                    tvTime1.setText(timeDay);
                    tvTime2.setText(timeHour);
                    GlideUtil.ShowImage(mContext, bean.getData().getProject_info().getService_image(), ivHead);
                    tvServerName.setText(bean.getData().getProject_info().getService_name());
                    tvServerTimes.setText(bean.getData().getProject_info().getTime_name());
                    tvMoney.setText(bean.getData().getProject_info().getPrice());
                    if (mList.size() == 1) {//只有一个技师时才能修改数量
                        btnJian.setVisibility(View.VISIBLE);
                        btnJia.setVisibility(View.VISIBLE);
                    } else {
                        btnJian.setVisibility(View.INVISIBLE);
                        btnJia.setVisibility(View.INVISIBLE);
                    }
                    tvServerMoney.setText("¥" + bean.getData().getProject_info().getPrice());
                    // carPrice starts empty and accumulates each technician's car_price to two
                    // decimals.
                    String carPrice = "";
                    for (int i = 0; i < mList.size(); i++) {
                        ConfirmOrderActivityBean.DataBean.TechniciansListBean technician = mList.get(i);
                        carPrice = ArithmeticUtils.add(carPrice, technician.getCar_price(), 2);
                    }
                    wangfanlufei = carPrice;
                    // A sum of exactly 0.00 is shown as unknown, while 0.00 still goes into the
                    // totals.
                    if ("0.00".equals(carPrice)) {
                        tvYunfeiMoney.setText("未知");
                    } else {
                        tvYunfeiMoney.setText("¥" + carPrice);
                    }
                    grade_id=bean.getData().getUser_discount().getGrade_id();
                    discount=bean.getData().getUser_discount().getDiscount();
                    if ("0".equals(grade_id)){
                        llItemZhekou.setVisibility(View.GONE);
                        tvYouZhe.setVisibility(View.GONE);
                    }else {
                        llItemZhekou.setVisibility(View.VISIBLE);
                        tvYouZhe.setVisibility(View.VISIBLE);
                    }
                    // address_id now follows the server, so an empty id in the reply blocks
                    // submission until an address is chosen.
                    address_id=bean.getData().getAddressinfo().getId();
                    tvZhekou.setText(discount+"折");
                    door_service=bean.getData().getDoor_service();
                    // project_money must be set before the getPayMoney call below multiplies it by
                    // the quantity.
                    project_money=bean.getData().getProject_info().getPrice();
                    // This recomputes with the member discount when its switch is on, else with any coupon.
                    getPayMoney(huiyuanzhekou ? "2" : "1");
                } else {
                    // On a non-success code, the screen keeps its previous data and shows the
                    // server's message.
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


    /**
     * 确认订单提交
     */
    private void comitDate() {
        // Returns early when a submit request is already in flight; isclick is reset only in the
        // callbacks.
        if (isclick){
            return;
        }
        isclick=true;
        Gson gson = new Gson();
        // The progress dialog is dismissed in both the success and the error callback.
        UtilBox.showDialog(mContext,"");
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("address_id", address_id);
        map.put("service_date_time", time_point);
        map.put("project_id", project_id);
        map.put("technicians", gson.toJson(mList));//技师列表
        map.put("project_count", tvXiadan.getText().toString());
        // Empty after flag 2 or 3; it is null if no coupon was ever chosen.
        map.put("coupon_order_id", hongbaoId);
        map.put("is_open_user_discount", huiyuanzhekou?"1":"0");
        // The amount last computed by getPayMoney; it is not recomputed here.
        map.put("total_money",totalmoney);//总钱
        map.put("remark", etRemark.getText().toString());
        //日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.submitOrder, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                isclick=false;
                Logger.d("确认订单提交", response.body());
                ConfirmOrderActivityBean2 bean = new Gson().fromJson(response.body(), ConfirmOrderActivityBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Posts updateOrderListFragment for its observers, then opens PayActivity with
                    // the total, the cancel-expiry value and the trade number. This activity stays
                    // open.
                    LiveEventBus
                            .get()
                            .with("updateOrderListFragment")
                            .post("");
                    startActivity(new Intent(mContext, PayActivity.class).putExtra("from","ConfirmOrderActivity").putExtra("totalMoney", totalmoney).putExtra("times", bean.getData().getCancel_expired_order()).putExtra("orderNo", bean.getData().getOut_trade_no()));
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Resets the guard and dismisses the dialog, so the user can tap pay again.
                super.onError(response);
                UtilBox.dismissDialog();
                isclick=false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

}
