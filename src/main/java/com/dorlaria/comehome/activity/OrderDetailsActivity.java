/*
 * Shows one service order's details and the actions its current status allows, and reloads itself
 * when asked. onCreate reads the order id and a starting status from the Intent, sets up two lists
 * and calls initDate. initDate posts to the server and rebuilds the screen from the reply: status
 * text, which sections show, the labels of the two bottom buttons and an optional countdown.
 * onViewClicked reads those button labels back to choose what a click does, so initDate and the
 * click handler must use exactly the same label strings. Action requests (cancel, delete,
 * complete, pay, contact) post the stored login token with an id, then post LiveEventBus refresh
 * events, reload or close the screen.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dorlaria.comehome.adapter.OrderDesJiShiListAdapter;
import com.dorlaria.comehome.adapter.OrderDesJiazhongListAdapter;
import com.dorlaria.comehome.bean.FaxianListFragmentBean;
import com.dorlaria.comehome.bean.OrderDetailsActivityBean;
import com.dorlaria.comehome.bean.OrderDetailsActivityBean2;
import com.dorlaria.comehome.dialog.DialogHint;
import com.dorlaria.comehome.dialog.DialogPingJiaHint;
import com.dorlaria.comehome.utils.ArithmeticUtils;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.OnItemClickListener;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.TimeCountDown;
import com.dorlaria.comehome.utils.ToastUtils;
import com.dorlaria.comehome.utils.UtilBox;
import com.dorlaria.comehome.view.NoScrollRecycleView;
import com.dorlaria.comehome.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nearly all state lives in fields that initDate fills from the latest reply, and the click
 * handlers read whatever that reply left there. An action fired before the first reply arrives
 * therefore sees null shop_id, project_id or shopPhone.
 */
public class OrderDetailsActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_shangjia_daijiedan)
    LinearLayout llShangjiaDaijiedan;
    @BindView(R.id.ll_genghuan_jishi)
    LinearLayout llGenghuanJishi;
    @BindView(R.id.ll_jishi_jiedan_time)
    LinearLayout llJishiJiedanTime;
    @BindView(R.id.recycleView_jishi)
    NoScrollRecycleView recycleViewJishi;
    @BindView(R.id.ll_fuwu_time_1)
    LinearLayout llFuwuTime1;
    @BindView(R.id.ll_wancheng_time)
    LinearLayout llWanchengTime;
    @BindView(R.id.recycleView_jiazhong)
    NoScrollRecycleView recycleViewJiazhong;
    @BindView(R.id.ll_jiazhong)
    LinearLayout llJiazhong;
    @BindView(R.id.tv_jiazhong_money)
    TextView tvJiazhongMoney;
    @BindView(R.id.ll_shangjia_des)
    LinearLayout llShangjiaDes;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_server_times)
    TextView tvServerTimes;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_order_des)
    LinearLayout llOrderDes;
    @BindView(R.id.btn_right)
    TextView btnRight; //去评价，再来一单，服务完成
    @BindView(R.id.btn_left)
    TextView btnLeft; // 取消订单 删除订单
    @BindView(R.id.LL_shengming)
    RelativeLayout LLShengming;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_shop)
    RoundImageView ivShop;
    @BindView(R.id.tv_dingdanbianhao)
    TextView tvDingdanbianhao;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.tv_xiadanshijian)
    TextView tvXiadanshijian;
    @BindView(R.id.tv_shangjiajiedanshijian)
    TextView tvShangjiajiedanshijian;
    @BindView(R.id.tv_genghuanjishishijian)
    TextView tvGenghuanjishishijian;
    @BindView(R.id.tv_jishijiedanshijian)
    TextView tvJishijiedanshijian;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_remark)
    TextView etRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_server_money)
    TextView tvServerMoney;
    @BindView(R.id.tv_yunfei_money)
    TextView tvYunfeiMoney;
    @BindView(R.id.tv_youhuiquan_money)
    TextView tvYouhuiquanMoney;
    @BindView(R.id.tv_xiaoji_money)
    TextView tvXiaojiMoney;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_shengming)
    TextView tvShengming;
    @BindView(R.id.ll_btn_pingjia_tuikuan)
    LinearLayout llBtnPingjiaTuikuan;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.ll_youhuiquan)
    LinearLayout llYouhuiquan;
    @BindView(R.id.btn_tousu)
    TextView btnTousu;
    @BindView(R.id.tv_zhekou_money)
    TextView tvZhekouMoney;
    @BindView(R.id.tv_zhekou_1)
    TextView tvZhekou1;
    @BindView(R.id.ll_huiyuanzhekou)
    LinearLayout llHuiyuanzhekou;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;

    /**
     * Adapter for the technician list. Its item click can start a call to a technician, depending
     * on orderState and waitservice_refund_money.
     */
    private OrderDesJiShiListAdapter mAdapter;
    private OrderDesJiazhongListAdapter mAdapter2;
    /**
     * These lists are the same objects that initViews hands to the two adapters, so each reload
     * clears and refills them rather than assigning new lists.
     */
    private List<OrderDetailsActivityBean.DataBean.TechnicianinfoBean> mList = new ArrayList<>();
    private List<OrderDetailsActivityBean.DataBean.DataAddclockBean> mList2 = new ArrayList<>();
    /**
     * Starts as the Intent's "orderState" extra and is replaced by the server's order_status
     * whenever that is non-empty. It chooses initDate's endpoint, selects the branch of initDate's
     * switch and gates several clicks.
     */
    private String orderState;
    private String order_id;
    /**
     * Copied from the last reply. It is used as an extra when opening the add-time screen.
     */
    private String shop_id;
    String shopPhone;
    /**
     * A value of "1" in the completed state hides the review-info row.
     */
    private String is_del_evaluation;
    /**
     * Copied from the last reply. The reorder button opens the package screen with it.
     */
    private String project_id;
    /**
     * Holds the timer started for the unpaid or in-service state. A reload cancels it before
     * starting a new one, and onDestroy cancels it too.
     */
    private CountDownTimer countDown;
    /**
     * Refund instructions, total and refund time cached from the last reply. The refund-info row
     * passes them on outside the awaiting-service state.
     */
    String des;
    String totalMoney;
    String returned_Time;
    /**
     * Refund sub-status for the awaiting-service state. A value of "2" blocks calls to technicians
     * and is also passed to the technician adapter.
     */
    String waitservice_refund_money;

    @Override
    public int setBaseView() {
        // Supplies the layout resource for BaseActivity to use.
        return R.layout.activity_order_details;
    }

    @Override
    public String setTitleText() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before anything touches the @BindView fields, because they stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        SetTranslanteBar();
        // The status from the Intent only decides which endpoint the first load uses. After that,
        // the server's status takes over.
        orderState = getIntent().getStringExtra("orderState");
        order_id = getIntent().getStringExtra("id");
        // initViews attaches the adapters before initDate sends its request, so both adapters
        // exist whenever a reply arrives and calls notifyDataSetChanged.
        initViews();
        initDate();
        // Any post on the "updateOrderDetailsActivity" channel re-runs the full load. The observer
        // is registered with this activity as lifecycle owner, so it follows the activity's
        // lifecycle rather than living on after it.
        LiveEventBus.get().with("updateOrderDetailsActivity", String.class).observe(OrderDetailsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                initDate();
            }
        });
    }

    /**
     * One handler covers every clickable view. Back closes the screen, the two bottom buttons act
     * by label, the shop-phone button calls the merchant, the info row opens review or refund
     * details, and the complaint button opens a complaint screen.
     */
    @OnClick({R.id.btn_back, R.id.btn_left, R.id.btn_right, R.id.btn_tousu ,R.id.btn_shop_phone, R.id.ll_btn_pingjia_tuikuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_left:
                // The left button's action is chosen from its current label, so the labels set in
                // initDate for each order state must match these case strings exactly; any other
                // label leaves leftAction at -1 and the click does nothing.
                String leftLabel = btnLeft.getText().toString();
                int leftAction = -1;
                switch (leftLabel) {
                    case "取消订单":
                        leftAction = 0;
                        break;
                    case "申请退款":
                        leftAction = 1;
                        break;
                    case "我要加钟":
                        leftAction = 2;
                        break;
                    case "删除订单":
                        leftAction = 3;
                        break;
                    default:
                        break;
                }
                // These action numbers only make sense inside this switch. Cancelling and deleting
                // first ask for confirmation in a DialogHint, and the request is sent from the
                // dialog's listener.
                switch (leftAction) {
                    case 0:
                        new DialogHint(mContext, "确认", "是否确认取消订单？", new DialogHint.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                waitOrderCancel(order_id);
                            }
                        });
                        break;
                    case 1:
                        // Statuses "1" and "2" send the refund request to ApplyRefundActivity and
                        // any other status to ApplyRefundActivity2. Since initDate only sets this
                        // label in those statuses and in "3", in practice "3" is the only status
                        // that uses the second screen.
                        if ("1".equals(orderState) || "2".equals(orderState)) {
                            startActivity(new Intent(mContext, ApplyRefundActivity.class).putExtra("id", order_id));

                        } else {
                            startActivity(new Intent(mContext, ApplyRefundActivity2.class).putExtra("id", order_id));
                        }
                        break;
                    case 2:
                        // Opens the add-time screen with the shop and order ids. shop_id comes
                        // from the last reply and is null before the first one arrives.
                        startActivity(new Intent(mContext, ServerAddTimeActivity.class)
                                .putExtra("shop_id", shop_id)
                                .putExtra("order_id", order_id));
                        break;
                    case 3:
                        new DialogHint(mContext, "确认", "是否确认删除订单？", new DialogHint.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                delOrder(order_id);
                            }
                        });
                        break;

                }
                break;
            case R.id.btn_right:
                // The right button uses its own numbering. The add-time label is 2 on the left but
                // 0 here, though both open the same screen. The payment label only appears in the
                // unpaid state, and its countdown stops the button being clickable when it runs
                // out.
                String rightLabel = btnRight.getText().toString();
                int rightAction = -1;
                switch (rightLabel) {
                    case "去支付":
                        rightAction = 4;
                        break;
                    case "服务完成":
                        rightAction = 1;
                        break;
                    case "去评价":
                        rightAction = 2;
                        break;
                    case "我要加钟":
                        rightAction = 0;
                        break;
                    case "再来一单":
                        rightAction = 3;
                        break;
                    default:
                        break;
                }
                switch (rightAction) {
                    case 0:
                        startActivity(new Intent(mContext, ServerAddTimeActivity.class)
                                .putExtra("shop_id", shop_id)
                                .putExtra("order_id", order_id));
                        break;
                    case 1:
                        // The completion dialog's listener can receive any of its buttons. Only
                        // the confirm id sends serviceComplete, so other buttons just close it
                        // without a request.
                        new DialogPingJiaHint(mContext, new DialogPingJiaHint.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.pw_dialog_confirm) {
                                    serviceComplete(order_id);
                                }
                            }
                        });
                        break;
                    case 2:
                        startActivity(new Intent(mContext, PingJiaActivity.class)
                                .putExtra("id", order_id));
                        break;
                    case 3:
                        startActivity(new Intent(mContext, FuwuTaocanActivity.class).putExtra("id", project_id));
                        break;
                    case 4:
                        // Payment fetches the unpaid-order details again instead of using cached
                        // values, so PayActivity gets the server's current total, countdown and
                        // trade number.
                        waitPayOrderInfo(order_id);
                        break;
                }
                break;
            case R.id.btn_shop_phone:
                // Statuses "5", "6" and "7" only show a toast. Any other status asks for
                // confirmation and then calls getMobilePhone with the shop number saved by the
                // last load.
                if ("5".equals(orderState) || "6".equals(orderState)) {
                    ToastUtils.showToast("服务完成后就不可以再联系商家");
                } else if ("7".equals(orderState)) {
                    ToastUtils.showToast("服务完成后就不可以再联系商家");
                } else {
                    new DialogHint(mContext, "确认", "是否确认联系商家？", new DialogHint.setOnDialogClickListener() {
                        @Override
                        public void onClick(View v) {
                            getMobilePhone(shopPhone);
                        }
                    });
                }
                break;
            case R.id.ll_btn_pingjia_tuikuan:
                // The row's action comes from tv1's label, which initDate sets to review info in
                // the completed state and to refund info in the refunded or refund-review
                // branches. Any other label makes the click do nothing.
                if ("评价信息".equals(tv1.getText().toString())) {
                    startActivity(new Intent(mContext, PingJiaOrderActivity.class)
                            .putExtra("id", order_id));
                } else if ("退款信息".equals(tv1.getText().toString())) {
                    // In status "3" the refund details screen loads its own data from the order
                    // id. Other statuses pass the total, time and instructions cached from the
                    // last reply instead.
                    if ("3".equals(orderState)) {
                        startActivity(new Intent(mContext, ApplyRefundDetailsActivity.class).putExtra("id", order_id));
                    } else {
                        startActivity(new Intent(mContext, ApplyRefundDetailsActivity2.class)
                                .putExtra("returned_TotalMoney", totalMoney)
                                .putExtra("returned_Time", returned_Time)
                                .putExtra("returned_des", des)
                        );
                    }
                }
                break;
            case R.id.btn_tousu:
                startActivity(new Intent(mContext, TousuActivity.class).putExtra("order_id",order_id));
                break;
        }
    }

    private void initViews() {
        // Both lists use a vertical LinearLayoutManager. Only the technician list gets an item
        // listener; the second list just displays entries.
        mAdapter = new OrderDesJiShiListAdapter(mList, mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleViewJishi.setLayoutManager(manager);
        recycleViewJishi.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Calls to a technician are allowed only when none of these checks returns. That
                // means status "4", status "3" unless its refund sub-status is "2", or a status
                // value outside "0" to "7".
                if ("5".equals(orderState) || "6".equals(orderState)) {
                    return;
                }
                if ("7".equals(orderState)) {
                    return;
                }
                if ("0".equals(orderState)) {
                    return;
                }
                if ("1".equals(orderState) || "2".equals(orderState)) {
                    return;
                }
                if ("3".equals(orderState) && "2".equals(waitservice_refund_money)) {
                    return;
                }
                new DialogHint(mContext, "确认", "是否确认联系技师？", new DialogHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The number is looked up from mList at the moment of confirmation, using
                        // the position reported by the click.
                        getMobilePhone(mList.get(position).getTechnician_mobile());
                    }
                });
            }
        });
        mAdapter2 = new OrderDesJiazhongListAdapter(mList2, mContext);
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        recycleViewJiazhong.setLayoutManager(manager2);
        recycleViewJiazhong.setAdapter(mAdapter2);
    }

    private void initDate() {
        // The loading dialog opened here is closed in both onSuccess and onError, so every reply,
        // good or bad, removes it.
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", order_id);
        Logger.d("map", map.toString());
        // Status "0" loads from waitPayOrderInfo and every other status from orderInfo. Because
        // orderState is updated from each reply, later reloads follow the server's latest status.
        OkgoUtils.postRequest("0".equals(orderState) ? MyUrl.waitPayOrderInfo : MyUrl.orderInfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("订单详情",
                        response.body());
                // The whole reply is parsed into one bean. Only a code equal to
                // Contans.LOGIN_CODE1 rebuilds the screen; any other code just shows the server
                // message.
                OrderDetailsActivityBean orderDetailsActivityBean = new Gson().fromJson(response.body(), OrderDetailsActivityBean.class);
                if (Contans.LOGIN_CODE1 == orderDetailsActivityBean.getCode()) {

                    // An empty or missing order_status keeps the previous value, so the switch
                    // below still has a status to branch on.
                    if (!TextUtils.isEmpty(orderDetailsActivityBean.getData().getOrder_status())) {
                        orderState = orderDetailsActivityBean.getData().getOrder_status();
                    }

                    // These values are cached in fields for later clicks: refund details,
                    // review-row visibility, add-time and reorder.
                    totalMoney = orderDetailsActivityBean.getData().getTotal_money();
                    returned_Time = orderDetailsActivityBean.getData().getRefund_time();
                    des = orderDetailsActivityBean.getData().getRefund_instructions();
                    is_del_evaluation = orderDetailsActivityBean.getData().getIs_del_evaluation();
                    shop_id = orderDetailsActivityBean.getData().getShop_id();
                    project_id = orderDetailsActivityBean.getData().getProject_id();

                    // Address and address detail are joined with no separator. The contact line
                    // puts two spaces between name and mobile.
                    tvAddress.setText(orderDetailsActivityBean.getData().getAddress() + orderDetailsActivityBean.getData().getAddress_info());
                    tvPhone.setText(orderDetailsActivityBean.getData().getAddress_name() + "  " + orderDetailsActivityBean.getData().getAddress_mobile());

                    String serviceDateTime = orderDetailsActivityBean.getData().getService_date_time();
                    Logger.d("长度", serviceDateTime.length() + "");
                    // Day label: compare the "yyyy-MM-dd" part of the service time with today
                    if (UtilBox.getTime(serviceDateTime.substring(0, 10)) - UtilBox.getTime(UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd")) == 0) {
                        // A difference of 0 ms means today. 86400000 (24×60×60×1000) and 172800000
                        // ms mean one and two days ahead. Any other difference, including past
                        // dates, falls through to the weekday branch. The label shown is
                        // characters 5 to 10, the MM-dd part.
                        tvTime1.setText(serviceDateTime.substring(5, 10) + "(今天)");
                    } else if (UtilBox.getTime(serviceDateTime.substring(0, 10)) - UtilBox.getTime(UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd")) == 86400000) {
                        tvTime1.setText(serviceDateTime.substring(5, 10) + "(明天)");
                    } else if (UtilBox.getTime(serviceDateTime.substring(0, 10)) - UtilBox.getTime(UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd")) == 172800000) {
                        tvTime1.setText(serviceDateTime.substring(5, 10) + "(后天)");
                    } else {
                        // The weekday branch parses the whole string with "yyyy-MM-dd HH:mm", so
                        // it relies on the service time having exactly that form. "EEEE" then
                        // formats the full weekday name.
                        String week = UtilBox.getDataStr(UtilBox.getTime(serviceDateTime, "yyyy-MM-dd HH:mm"), "EEEE");
                        tvTime1.setText(serviceDateTime.substring(5, 10) + "(" + week + ")");
                    }
                    // For a "yyyy-MM-dd HH:mm" value, everything from index 11 on is the HH:mm
                    // part after the space.
                    tvTime2.setText(serviceDateTime.substring(11));
                    // Both lists are refilled before the status switch below, because several
                    // branches show or hide the extra-items section based on mList2.size().
                    mList.clear();
                    mList.addAll(orderDetailsActivityBean.getData().getTechnicianinfo());
                    if (mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            // Copies the order-level is_change_technician flag onto every
                            // technician entry, so each row carries it.
                            mList.get(i).setIs_change_technician(orderDetailsActivityBean.getData().getIs_change_technician());
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    mList2.clear();
                    // A missing extra-items array leaves mList2 empty after the clear above, which
                    // hides that section in the status branches.
                    if (orderDetailsActivityBean.getData().getData_addclock() != null)
                        mList2.addAll(orderDetailsActivityBean.getData().getData_addclock());
                    mAdapter2.notifyDataSetChanged();

                    GlideUtil.ShowImage(mContext, orderDetailsActivityBean.getData().getProject_service_image(), ivHead);
                    tvServerName.setText(orderDetailsActivityBean.getData().getProject_service_name());
                    tvServerTimes.setText(orderDetailsActivityBean.getData().getProject_service_time() + "分钟");
                    tvMoney.setText(orderDetailsActivityBean.getData().getProject_service_price());
                    tvNum.setText("X" + orderDetailsActivityBean.getData().getProject_service_count());
                    // The service subtotal is computed from the unit price and the count through
                    // ArithmeticUtils.mul.
                    tvServerMoney.setText("¥" + ArithmeticUtils.mul(orderDetailsActivityBean.getData().getProject_service_price(), orderDetailsActivityBean.getData().getProject_service_count(), 2));
                    tvYunfeiMoney.setText("¥" + orderDetailsActivityBean.getData().getTechnician_car_price());

                    // Exactly one of three layouts applies. With coupon type "0" and discount flag
                    // "0", both rows hide. A discount flag of "1" shows the member-discount row
                    // and hides the coupon row even if a coupon type is set. Anything else, such
                    // as a non-zero coupon type with flag "0", shows the coupon row.
                    if ("0".equals(orderDetailsActivityBean.getData().getCoupon_type_id()) && "0".equals(orderDetailsActivityBean.getData().getIs_open_user_discount())) {
                        //没有优惠和折扣
                        llYouhuiquan.setVisibility(View.GONE);
                        llHuiyuanzhekou.setVisibility(View.GONE);
                    } else if ("1".equals(orderDetailsActivityBean.getData().getIs_open_user_discount())) {
                        //用户折扣
                        llYouhuiquan.setVisibility(View.GONE);
                        llHuiyuanzhekou.setVisibility(View.VISIBLE);
                        tvZhekou1.setText(orderDetailsActivityBean.getData().getUser_discount() + "折");
                        tvZhekouMoney.setText("-¥" + orderDetailsActivityBean.getData().getUser_discount_price());
                    } else {
                        //优惠券
                        llYouhuiquan.setVisibility(View.VISIBLE);
                        llHuiyuanzhekou.setVisibility(View.GONE);
                        tvYouhuiquanMoney.setText("-¥" + orderDetailsActivityBean.getData().getDiscount_price());
                    }

                    tvXiaojiMoney.setText("¥" + orderDetailsActivityBean.getData().getTotal_money());
                    etRemark.setText(orderDetailsActivityBean.getData().getRemark());


                    // The adapter gets the refund sub-status and the status just resolved, and the
                    // list is notified again so rows redraw with them.
                    waitservice_refund_money = orderDetailsActivityBean.getData().getWaitservice_refund_money();
                    mAdapter.setWaitservice_refund_money(waitservice_refund_money, orderState);
                    mAdapter.notifyDataSetChanged();

                    // The remark row is hidden on every load. Only the unpaid branch shows it
                    // again.
                    llRemark.setVisibility(View.GONE);
                    // A reload starts as a fresh open does: the earlier load's countdown stops and
                    // the order and statement sections, which only the unpaid state hides and no
                    // other state sets, are shown again.
                    if (countDown != null) {
                        countDown.cancel();
                    }
                    llOrderDes.setVisibility(View.VISIBLE);
                    LLShengming.setVisibility(View.VISIBLE);

                    // State "4" restyles the left button as filled with white text. Resetting the
                    // gray outline here first means a reload into another state does not keep that
                    // style.
                    btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.banner_gray_line));
                    btnLeft.setTextColor(mContext.getResources().getColor(R.color.colorAA));

                    // Each branch sets the status text, the two buttons' visibility and labels,
                    // and which sections show. A status outside "0" to "7" matches no branch and
                    // leaves those views as they were.
                    switch (orderState) {
                        case "0": //待支付
                            // The pay countdown is either "minutes:seconds" or whole minutes. For
                            // example, "14:30" gives 14×60×1000 + 30×1000 = 870000 ms, and "15"
                            // gives 900000 ms.
                            String countdown_pay = orderDetailsActivityBean.getData().getCountdown_pay();
                            long payMillis;
                            if (countdown_pay.contains(":")) {
                                String[] split = countdown_pay.split(":");
                                payMillis = ((Integer.parseInt(split[0]) * 60 * 1000) + (Integer.parseInt(split[1]) * 1000));
                            } else {
                                payMillis = (Integer.parseInt(countdown_pay) * 60 * 1000);
                            }

                            // The timer ticks every 1000 ms and writes the remaining time into the
                            // status line. When it finishes it writes the final value and makes
                            // the pay button unclickable.
                            countDown = new TimeCountDown(payMillis, 1000, new TimeCountDown.CallBackCountDownTime() {
                                @Override
                                public void countDownTime(String time) {
                                    tvOrderState.setText("订单待支付 剩余" + time);

                                }

                                @Override
                                public void countDownTimeFinish(String time) {
                                    tvOrderState.setText("订单待支付 剩余" + time);
                                    btnRight.setClickable(false);
                                }
                            }).start();
                            // The unpaid state hides the info row, extra items, merchant timeline,
                            // order section and statement, keeping only cancel and pay.
                            llBtnPingjiaTuikuan.setVisibility(View.GONE);
                            llJiazhong.setVisibility(View.GONE);
                            llShangjiaDes.setVisibility(View.GONE);
                            llOrderDes.setVisibility(View.GONE);
                            LLShengming.setVisibility(View.GONE);

                            btnLeft.setVisibility(View.VISIBLE);
                            btnRight.setVisibility(View.VISIBLE);
                            btnLeft.setText("取消订单");
                            btnRight.setText("去支付");

                            llRemark.setVisibility(View.VISIBLE);
                            break;
                        case "1":
                        case "2":
                            // In statuses "1" and "2", the refund sub-status picks the variant.
                            // "0" and "3" offer a refund request, "1" hides both buttons and shows
                            // the refund-info row, and "2" offers delete plus the refund-info row.
                            if ("0".equals(orderDetailsActivityBean.getData().getWaitorder_refund_money())) {
                                tvOrderState.setText("订单待接单");
                                btnLeft.setVisibility(View.VISIBLE);
                                btnRight.setVisibility(View.GONE);
                                btnLeft.setText("申请退款");

                                llBtnPingjiaTuikuan.setVisibility(View.GONE);
                                llJiazhong.setVisibility(View.GONE);
                                llShangjiaDes.setVisibility(View.VISIBLE);
                            } else if ("1".equals(orderDetailsActivityBean.getData().getWaitorder_refund_money())) {
                                tvOrderState.setText("订单待接单(退款审核中)");
                                iv1.setImageResource(R.mipmap.tuikuanxinxi);
                                tv1.setText("退款信息");
                                btnLeft.setVisibility(View.GONE);
                                btnRight.setVisibility(View.GONE);
                                btnLeft.setText("申请退款");

                                llBtnPingjiaTuikuan.setVisibility(View.VISIBLE);
                                llJiazhong.setVisibility(View.GONE);
                                llShangjiaDes.setVisibility(View.VISIBLE);
                            } else if ("2".equals(orderDetailsActivityBean.getData().getWaitorder_refund_money())) {
                                tvOrderState.setText("订单已退款");
                                btnLeft.setVisibility(View.VISIBLE);
                                btnRight.setVisibility(View.GONE);
                                btnLeft.setText("删除订单");

                                llBtnPingjiaTuikuan.setVisibility(View.VISIBLE);
                                iv1.setImageResource(R.mipmap.tuikuanxinxi);
                                tv1.setText("退款信息");
                                llJiazhong.setVisibility(View.GONE);
                                llShangjiaDes.setVisibility(View.VISIBLE);

                            } else if ("3".equals(orderDetailsActivityBean.getData().getWaitorder_refund_money())) {
                                tvOrderState.setText("订单待接单(拒绝退款)");
                                btnLeft.setVisibility(View.VISIBLE);
                                btnRight.setVisibility(View.GONE);
                                btnLeft.setText("申请退款");

                                llBtnPingjiaTuikuan.setVisibility(View.GONE);
                                llJiazhong.setVisibility(View.GONE);
                                llShangjiaDes.setVisibility(View.VISIBLE);

                            }


                            // Nothing after merchant acceptance can have happened yet in these
                            // statuses, so the later timeline rows are always hidden.
                            llGenghuanJishi.setVisibility(View.GONE);
                            llJishiJiedanTime.setVisibility(View.GONE);

                            llFuwuTime1.setVisibility(View.GONE);
                            llWanchengTime.setVisibility(View.GONE);

                            // Each timeline row is shown only when its server time differs from
                            // the fixed placeholder timestamp compared here; the server returns
                            // that placeholder for a step that has not happened. The same test
                            // repeats below for each step.
                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getShop_takeorder_time())) {
                                llShangjiaDaijiedan.setVisibility(View.GONE);
                            } else {
                                llShangjiaDaijiedan.setVisibility(View.VISIBLE);
                            }

                            break;
                        case "3":
                            // Same sub-status scheme as the awaiting-acceptance branch, except
                            // that "0" and "3" also offer add-time on the right, and "1" shows
                            // neither buttons nor the info row.
                            if ("0".equals(orderDetailsActivityBean.getData().getWaitservice_refund_money())) {
                                tvOrderState.setText("订单待服务");
                                btnLeft.setVisibility(View.VISIBLE);
                                btnRight.setVisibility(View.VISIBLE);
                                btnLeft.setText("申请退款");
                                btnRight.setText("我要加钟");

                                llBtnPingjiaTuikuan.setVisibility(View.GONE);
                                llShangjiaDes.setVisibility(View.VISIBLE);
                            } else if ("1".equals(orderDetailsActivityBean.getData().getWaitservice_refund_money())) {
                                tvOrderState.setText("订单待服务(退款审核中)");
                                btnLeft.setVisibility(View.GONE);
                                btnRight.setVisibility(View.GONE);

                                llBtnPingjiaTuikuan.setVisibility(View.GONE);
                                llShangjiaDes.setVisibility(View.VISIBLE);
                            } else if ("2".equals(orderDetailsActivityBean.getData().getWaitservice_refund_money())) {
                                tvOrderState.setText("订单已退款");
                                btnLeft.setVisibility(View.VISIBLE);
                                btnRight.setVisibility(View.GONE);
                                btnLeft.setText("删除订单");

                                llBtnPingjiaTuikuan.setVisibility(View.VISIBLE);
                                iv1.setImageResource(R.mipmap.tuikuanxinxi);
                                tv1.setText("退款信息");


                                llShangjiaDes.setVisibility(View.VISIBLE);
                            } else if ("3".equals(orderDetailsActivityBean.getData().getWaitservice_refund_money())) {
                                tvOrderState.setText("订单待服务(拒绝退款)");
                                btnLeft.setVisibility(View.VISIBLE);
                                btnRight.setVisibility(View.VISIBLE);
                                btnLeft.setText("申请退款");
                                btnRight.setText("我要加钟");

                                llBtnPingjiaTuikuan.setVisibility(View.GONE);
                                llShangjiaDes.setVisibility(View.VISIBLE);
                            }

                            // The extra-items section appears only when the reply listed at least
                            // one entry. mList2 was already refilled above.
                            if (mList2.size() > 0) {
                                llJiazhong.setVisibility(View.VISIBLE);
                            } else {
                                llJiazhong.setVisibility(View.GONE);
                            }

                            llFuwuTime1.setVisibility(View.GONE);
                            llWanchengTime.setVisibility(View.GONE);

                            //商家待接单
                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getShop_takeorder_time())) {
                                llShangjiaDaijiedan.setVisibility(View.GONE);
                            } else {
                                llShangjiaDaijiedan.setVisibility(View.VISIBLE);
                            }
                            //更换技师
                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getChange_technician_time())) {
                                llGenghuanJishi.setVisibility(View.GONE);
                            } else {
                                llGenghuanJishi.setVisibility(View.VISIBLE);
                            }

                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getTechnician_takeorder_time())) {
                                llJishiJiedanTime.setVisibility(View.GONE);
                            } else {
                                llJishiJiedanTime.setVisibility(View.VISIBLE);
                            }

                            break;
                        case "4": // 服务中

                            // In service, the left button offers add-time in the filled style and
                            // the right button offers service completion.
                            btnLeft.setVisibility(View.VISIBLE);
                            btnRight.setVisibility(View.VISIBLE);
                            btnLeft.setText("我要加钟");
                            btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.msg_weidu2));
                            btnLeft.setTextColor(mContext.getResources().getColor(R.color.white));
                            btnRight.setText("服务完成");

                            llBtnPingjiaTuikuan.setVisibility(View.GONE);
                            if (mList2.size() > 0) {
                                llJiazhong.setVisibility(View.VISIBLE);
                            } else {
                                llJiazhong.setVisibility(View.GONE);
                            }
                            llShangjiaDes.setVisibility(View.VISIBLE);

                            // Parsed the same way as the pay countdown. Unlike the pay timer, this
                            // one only updates the status text when it finishes and leaves the
                            // buttons alone.
                            String countdown_service = orderDetailsActivityBean.getData().getCountdown_service();
                            long serviceMillis;
                            if (countdown_service.contains(":")) {
                                String[] split = countdown_service.split(":");
                                serviceMillis = ((Integer.parseInt(split[0]) * 60 * 1000) + (Integer.parseInt(split[1]) * 1000));
                            } else {
                                serviceMillis = (Integer.parseInt(countdown_service) * 60 * 1000);
                            }

                            countDown = new TimeCountDown(serviceMillis, 1000, new TimeCountDown.CallBackCountDownTime() {
                                @Override
                                public void countDownTime(String time) {
                                    tvOrderState.setText("订单服务中 剩余" + time);
                                }

                                @Override
                                public void countDownTimeFinish(String time) {
                                    tvOrderState.setText("订单服务中 剩余" + time);
                                }
                            }).start();


                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getShop_takeorder_time())) {
                                llShangjiaDaijiedan.setVisibility(View.GONE);
                            } else {
                                llShangjiaDaijiedan.setVisibility(View.VISIBLE);
                            }
                            //更换技师
                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getChange_technician_time())) {
                                llGenghuanJishi.setVisibility(View.GONE);
                            } else {
                                llGenghuanJishi.setVisibility(View.VISIBLE);
                            }

                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getTechnician_takeorder_time())) {
                                llJishiJiedanTime.setVisibility(View.GONE);
                            } else {
                                llJishiJiedanTime.setVisibility(View.VISIBLE);
                            }

                            //技师开始服务
                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getTechnician_start_service())) {
                                llFuwuTime1.setVisibility(View.GONE);
                            } else {
                                llFuwuTime1.setVisibility(View.VISIBLE);
                            }

                            llWanchengTime.setVisibility(View.GONE);


                            break;
                        case "5":

                            // Awaiting review: only the review button shows, and every timeline
                            // row up to completion follows the placeholder test.
                            tvOrderState.setText("订单待评价");
                            btnLeft.setVisibility(View.GONE);
                            btnRight.setVisibility(View.VISIBLE);
                            btnRight.setText("去评价");
                            llBtnPingjiaTuikuan.setVisibility(View.GONE);

                            if (mList2.size() > 0) {
                                llJiazhong.setVisibility(View.VISIBLE);
                            } else {
                                llJiazhong.setVisibility(View.GONE);
                            }
                            llShangjiaDes.setVisibility(View.VISIBLE);

                            //商家待接单
                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getShop_takeorder_time())) {
                                llShangjiaDaijiedan.setVisibility(View.GONE);
                            } else {
                                llShangjiaDaijiedan.setVisibility(View.VISIBLE);
                            }
                            //更换技师
                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getChange_technician_time())) {
                                llGenghuanJishi.setVisibility(View.GONE);
                            } else {
                                llGenghuanJishi.setVisibility(View.VISIBLE);
                            }

                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getTechnician_takeorder_time())) {
                                llJishiJiedanTime.setVisibility(View.GONE);
                            } else {
                                llJishiJiedanTime.setVisibility(View.VISIBLE);
                            }

                            //技师开始服务
                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getTechnician_start_service())) {
                                llFuwuTime1.setVisibility(View.GONE);
                            } else {
                                llFuwuTime1.setVisibility(View.VISIBLE);
                            }
                            //服务完成
                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getService_complete())) {
                                llWanchengTime.setVisibility(View.GONE);
                            } else {
                                llWanchengTime.setVisibility(View.VISIBLE);
                            }

                            break;
                        case "6": //已完成

                            tvOrderState.setText("订单已完成");
                            btnLeft.setVisibility(View.VISIBLE);
                            btnRight.setVisibility(View.VISIBLE);
                            btnLeft.setText("删除订单");
                            btnRight.setText("再来一单");

                            // The review-info row only shows when is_del_evaluation is not "1".
                            // Its icon and label are still set, so a click on the row goes to the
                            // review screen.
                            if ("1".equals(is_del_evaluation)) {
                                llBtnPingjiaTuikuan.setVisibility(View.GONE);
                            } else {
                                llBtnPingjiaTuikuan.setVisibility(View.VISIBLE);
                            }
                            iv1.setImageResource(R.mipmap.pingjia);
                            tv1.setText("评价信息");
                            if (mList2.size() > 0) {
                                llJiazhong.setVisibility(View.VISIBLE);
                            } else {
                                llJiazhong.setVisibility(View.GONE);
                            }
                            llShangjiaDes.setVisibility(View.VISIBLE);

                            //商家待接单
                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getShop_takeorder_time())) {
                                llShangjiaDaijiedan.setVisibility(View.GONE);
                            } else {
                                llShangjiaDaijiedan.setVisibility(View.VISIBLE);
                            }
                            //更换技师
                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getChange_technician_time())) {
                                llGenghuanJishi.setVisibility(View.GONE);
                            } else {
                                llGenghuanJishi.setVisibility(View.VISIBLE);
                            }

                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getTechnician_takeorder_time())) {
                                llJishiJiedanTime.setVisibility(View.GONE);
                            } else {
                                llJishiJiedanTime.setVisibility(View.VISIBLE);
                            }

                            //技师开始服务
                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getTechnician_start_service())) {
                                llFuwuTime1.setVisibility(View.GONE);
                            } else {
                                llFuwuTime1.setVisibility(View.VISIBLE);
                            }
                            //服务完成
                            if ("1970-01-01 08:00".equals(orderDetailsActivityBean.getData().getService_complete())) {
                                llWanchengTime.setVisibility(View.GONE);
                            } else {
                                llWanchengTime.setVisibility(View.VISIBLE);
                            }

                            break;
                        case "7":

                            // The refused state hides the whole timeline and offers only deletion.
                            tvOrderState.setText("订单已拒绝");
                            btnLeft.setVisibility(View.VISIBLE);
                            btnRight.setVisibility(View.GONE);
                            btnLeft.setText("删除订单");

                            llBtnPingjiaTuikuan.setVisibility(View.GONE);
                            llJiazhong.setVisibility(View.GONE);
                            llShangjiaDes.setVisibility(View.VISIBLE);

                            llShangjiaDaijiedan.setVisibility(View.GONE);
                            llGenghuanJishi.setVisibility(View.GONE);
                            llJishiJiedanTime.setVisibility(View.GONE);

                            llFuwuTime1.setVisibility(View.GONE);
                            llWanchengTime.setVisibility(View.GONE);

                            break;

                    }

                    // These fields are set after the switch for every status, including the
                    // extra-items total even when that section is hidden.
                    tvJiazhongMoney.setText("¥" + orderDetailsActivityBean.getData().getAddclock_total_money());
                    GlideUtil.ShowImage(mContext, orderDetailsActivityBean.getData().getShop_avatar(), ivShop);
                    tvShopName.setText(orderDetailsActivityBean.getData().getShop_username());
                    // Saved for the shop-phone button, which passes it to getMobilePhone.
                    shopPhone = orderDetailsActivityBean.getData().getShop_mobile();

                    tvDingdanbianhao.setText(orderDetailsActivityBean.getData().getOrder_num());
                    String payType = "";
                    // Pay type codes "1", "2" and "3" map to fixed labels. Any other code,
                    // including null, leaves the field empty.
                    if ("1".equals(orderDetailsActivityBean.getData().getPay_type())) {
                        payType = "微信";
                    } else if ("2".equals(orderDetailsActivityBean.getData().getPay_type())) {
                        payType = "支付宝";
                    } else if ("3".equals(orderDetailsActivityBean.getData().getPay_type())) {
                        payType = "余额";
                    }
                    tvPayType.setText(payType);
                    // Timeline texts are assigned as received. Rows holding the placeholder value
                    // are hidden by the status branches, not blanked.
                    tvXiadanshijian.setText(orderDetailsActivityBean.getData().getCreatetime());
                    tvShangjiajiedanshijian.setText(orderDetailsActivityBean.getData().getShop_takeorder_time());
                    tvGenghuanjishishijian.setText(orderDetailsActivityBean.getData().getChange_technician_time());
                    tvJishijiedanshijian.setText(orderDetailsActivityBean.getData().getTechnician_takeorder_time());
                    tvStartTime.setText(orderDetailsActivityBean.getData().getTechnician_start_service());
                    tvEndTime.setText(orderDetailsActivityBean.getData().getService_complete());
                    tvRemark.setText(orderDetailsActivityBean.getData().getRemark());
                    String pStatement = orderDetailsActivityBean.getData().getPlatform_statement();
                    if (TextUtils.isEmpty(pStatement)) {
                        pStatement = "";
                    }
                    // The leading spaces indent the statement text; TextUtils.concat keeps the
                    // HTML styling. A null or empty statement becomes "".
                    tvShengming.setText(TextUtils.concat("                  ", Html.fromHtml(pStatement)));
                } else {
                    ToastUtils.showToast(orderDetailsActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request closes the loading dialog and shows the generic network-error
                // string, leaving the screen as the previous load left it.
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    /**
     * Posts the given number with the login token. On a success code, the reply's mobile_phone is
     * dialed, and any exception from the dial is caught and printed. The server message is shown
     * as a toast whether or not the code matched.
     */
    private void getMobilePhone(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("phone", phone);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.getMobilePhone, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("获取虚拟手机号",
                        response.body());
                OrderDetailsActivityBean2 orderDetailsActivityBean2 = new Gson().fromJson(response.body(), OrderDetailsActivityBean2.class);
                if (Contans.LOGIN_CODE1 == orderDetailsActivityBean2.getCode()) {
                    try {
                        UtilBox.callPhone(mContext, orderDetailsActivityBean2.getData().getMobile_phone());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ToastUtils.showToast(orderDetailsActivityBean2.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    /**
     * Cancels an unpaid order. On a success code, it posts refresh events for the order list and
     * the fourth fragment. It closes this screen after any parsed reply, whether or not the code
     * matched.
     */
    private void waitOrderCancel(String order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", order_id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.waitOrderCancel, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("取消订单",
                        response.body());
                FaxianListFragmentBean faxianListFragmentBean = new Gson().fromJson(response.body(), FaxianListFragmentBean.class);
                ToastUtils.showToast(faxianListFragmentBean.getMsg());
                if (Contans.LOGIN_CODE1 == faxianListFragmentBean.getCode()) {
                    LiveEventBus.get().with("updateOrderListFragment").post("");
                    LiveEventBus.get().with("updateFourFragment").post("");
                }
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    /**
     * Deletes the order. Only a success code posts the refresh events and closes the screen; other
     * codes leave it open with the server message shown.
     */
    private void delOrder(String order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", order_id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.delOrder, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("删除订单",
                        response.body());
                FaxianListFragmentBean faxianListFragmentBean = new Gson().fromJson(response.body(), FaxianListFragmentBean.class);
                ToastUtils.showToast(faxianListFragmentBean.getMsg());
                if (Contans.LOGIN_CODE1 == faxianListFragmentBean.getCode()) {
                    LiveEventBus.get().with("updateOrderListFragment").post("");
                    LiveEventBus.get().with("updateFourFragment").post("");
                    finish();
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
     * Fetches the unpaid-order details again for payment. On a success code, it opens PayActivity;
     * otherwise it shows the server message. The loading dialog is closed in both callbacks.
     */
    private void waitPayOrderInfo(String order_id) {
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", order_id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.waitPayOrderInfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("待支付订单详情", response.body());
                OrderDetailsActivityBean orderDetailsActivityBean = new Gson().fromJson(response.body(), OrderDetailsActivityBean.class);
                if (Contans.LOGIN_CODE1 == orderDetailsActivityBean.getCode()) {
                    // PayActivity receives a fixed "from" value plus the total, the raw countdown
                    // string and out_trade_no from this reply.
                    startActivity(new Intent(mContext, PayActivity.class)
                            .putExtra("from", "ConfirmOrderActivity")
                            .putExtra("totalMoney", orderDetailsActivityBean.getData().getTotal_money())
                            .putExtra("times", orderDetailsActivityBean.getData().getCountdown_pay())
                            .putExtra("orderNo", orderDetailsActivityBean.getData().getOut_trade_no()));

                } else {
                    ToastUtils.showToast(orderDetailsActivityBean.getMsg());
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


    /**
     * Marks the service complete. On a success code, it posts refresh events, reloads this screen
     * and opens the review screen. The server message is shown either way.
     */
    private void serviceComplete(String order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", order_id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.serviceComplete, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("完成订单",
                        response.body());
                FaxianListFragmentBean faxianListFragmentBean = new Gson().fromJson(response.body(), FaxianListFragmentBean.class);
                if (Contans.LOGIN_CODE1 == faxianListFragmentBean.getCode()) {
                    LiveEventBus.get().with("updateOrderListFragment").post("");
                    LiveEventBus.get().with("updateFourFragment").post("");
                    // The reload runs before the review screen opens, so this activity already
                    // shows the new status when the user comes back.
                    initDate();

                    startActivity(new Intent(mContext, PingJiaActivity.class)
                            .putExtra("id", order_id));
                }
                ToastUtils.showToast(faxianListFragmentBean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before super.onDestroy, so no further ticks write to views of
        // a destroyed activity.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }
}
