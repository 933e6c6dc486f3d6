/*
 * Shows one filtered list of the user's orders, chosen by the "type" argument, in a RecyclerView
 * with pull-to-refresh and load-more. initDate posts the login token, page and type, then merges
 * the answer into mList, the list the adapter renders. A page-1 answer clears the list first, and
 * for type "0" it puts wait-pay orders in front as rows with status "0". Refresh, load more,
 * showing the fragment again and an "updateOrderListFragment" event each set page and call
 * initDate. Row buttons open other screens or send cancel, delete, complete or wait-pay-detail
 * requests, and a successful change reloads page 1.
 */
package com.dorlaria.comehome.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.activity.ApplyRefundActivity;
import com.dorlaria.comehome.activity.ApplyRefundActivity2;
import com.dorlaria.comehome.activity.FuwuTaocanActivity;
import com.dorlaria.comehome.activity.OrderDetailsActivity;
import com.dorlaria.comehome.activity.PayActivity;
import com.dorlaria.comehome.activity.PingJiaActivity;
import com.dorlaria.comehome.activity.ServerAddTimeActivity;
import com.dorlaria.comehome.adapter.OrderListAdapter;
import com.dorlaria.comehome.bean.FaxianListFragmentBean;
import com.dorlaria.comehome.bean.OrderDetailsActivityBean;
import com.dorlaria.comehome.bean.OrderListFragmentBean;
import com.dorlaria.comehome.dialog.DialogHint;
import com.dorlaria.comehome.dialog.DialogPingJiaHint;
import com.dorlaria.comehome.utils.Contans;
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
 * 订单列表
 */
public class OrderListFragment extends Fragment {
    /**
     * These three views are set by ButterKnife in onCreateView and set back to null by unbind in
     * onDestroyView, so network callbacks that arrive later must check them for null.
     */
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_order)
    TwinklingRefreshLayout refreshOrder;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    View thisView;
    /**
     * Set in onAttach; used for dialogs, intents and the error toasts in every request callback.
     */
    private Context mContext;
    OrderListAdapter mAdapter;
    /**
     * The same instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged; click positions index into it.
     */
    List<OrderListFragmentBean.DataBeanX.OrderListBean.DataBean> mList = new ArrayList<>();
    /**
     * Holds the wait-pay orders from the latest page-1 answer for type "0"; it is only read to
     * build rows for mList.
     */
    List<OrderListFragmentBean.DataBeanX.WaitPayOrderBean> mListDai = new ArrayList<>();
    /**
     * One-based page of the latest request; refresh paths reset it to 1, and a failed later page
     * steps it back.
     */
    int page = 1;
    /**
     * Read from the arguments and sent as the request filter; "0" adds wait-pay rows, and "1"
     * forces every row's status to "0".
     */
    String type;
    Unbinder unbinder;
    /**
     * Binding must come before initView, which uses refreshOrder and rvOrder; getArguments() must
     * be non-null and carry "type". observe(this, ...) ties the event subscription to this
     * fragment's lifecycle.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        thisView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order, null, false);
        unbinder = ButterKnife.bind(this, thisView);
        type = getArguments().getString("type");
        initView();
        initDate();
        LiveEventBus
                .get()
                .with("updateOrderListFragment", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String result) {
                        // The posted string is ignored; any event reloads from page 1.
                        page=1;
                        initDate();
                    }
                });
        return thisView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Called when a transaction shows or hides this fragment; each time it becomes visible the
     * list is reloaded from page 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            page=1;
            initDate();
        }
    }

    /**
     * After unbind the bound view fields are null, which the checks in initDate's callbacks rely
     * on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sets up the refresh header and footer, the adapter over mList, and the row click dispatch.
     */
    private void initView() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refreshOrder.setFloatRefresh(true);
        refreshOrder.setHeaderView(headerView);

        refreshOrder.setBottomView(new LoadingView(getActivity()));
        refreshOrder.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page advances before the request is sent; a failed or refused page moves it
                // back, so the next load more asks for it again.
                page++;
                initDate();
            }

        });

        // The adapter shares mList rather than a copy, so initDate's edits show after
        // notifyDataSetChanged.
        mAdapter = new OrderListAdapter(mList,getActivity());
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(mAdapter);

        // view is the clicked child inside the row, and position is the row's index in mList.
        mAdapter.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                // the buttons' action depends on the text they currently show
                switch (view.getId()) {
                    // The left button can read cancel, refund, add-time or delete.
                    case R.id.btn_left:
                        switch (((TextView) view).getText().toString()) {
                            case "取消订单":
                                new DialogHint(mContext, "确认", "是否确认取消订单？", new DialogHint.setOnDialogClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The row's id is read when the user confirms, using the
                                        // position captured when the dialog was made.
                                        waitOrderCancel(mList.get(position).getId());//待服务取消订单
                                    }
                                });
                                break;
                            case "申请退款":
                                // Status "1" or "2" opens ApplyRefundActivity; any other status
                                // opens ApplyRefundActivity2, both with the order id.
                                if("1".equals(mList.get(position).getOrder_status())||"2".equals(mList.get(position).getOrder_status())) {
                                    startActivity(new Intent(mContext, ApplyRefundActivity.class)
                                            .putExtra("id", mList.get(position).getId()));
                                }else {
                                    startActivity(new Intent(mContext, ApplyRefundActivity2.class)
                                            .putExtra("id", mList.get(position).getId()));
                                }
                                break;
                            // Same target and extras as the add-time text on the right button.
                            case "我要加钟":
                                startActivity(new Intent(mContext, ServerAddTimeActivity.class)
                                        .putExtra("shop_id",mList.get(position).getShop_id())
                                        .putExtra("order_id",mList.get(position).getId()));
                                break;
                            case "删除订单":
                                new DialogHint(mContext, "确认", "是否确认删除订单？", new DialogHint.setOnDialogClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        delOrder(mList.get(position).getId());
                                    }
                                });
                                break;
                        }
                        break;
                    // The right button can read order again, service done, add time, review or pay
                    // now.
                    case R.id.btn_right:
                        switch (((TextView)view).getText().toString()){
                            case "再来一单":
                                startActivity(new Intent(mContext, FuwuTaocanActivity.class)
                                            .putExtra("id",mList.get(position).getProject_id()));
                                break;
                            case "服务完成":
                                // The dialog's listener only acts when the confirm view is the one
                                // clicked; other clicks send no request.
                                new DialogPingJiaHint(mContext, new DialogPingJiaHint.setOnDialogClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (view.getId()== R.id.pw_dialog_confirm) {
                                            serviceComplete(mList.get(position).getId());
                                        }
                                    }
                                });
                                break;
                            case "我要加钟":
                                startActivity(new Intent(mContext, ServerAddTimeActivity.class)
                                        .putExtra("shop_id",mList.get(position).getShop_id())
                                        .putExtra("order_id",mList.get(position).getId()));
                                break;
                            case "去评价":
                                startActivity(new Intent(getActivity(), PingJiaActivity.class)
                                        .putExtra("id",mList.get(position).getId()));
                                break;
                            // Paying needs the amount, countdown and trade number, so a detail
                            // request runs before PayActivity opens.
                            case "立即付款":
                                waitPayOrderInfo(mList.get(position).getId());
                                break;
                        }
                        break;
                    // A tap elsewhere on the row opens the details screen with the row's status
                    // and id.
                    case R.id.ll_item:
                        startActivity(new Intent(getActivity(), OrderDetailsActivity.class)
                                .putExtra("orderState",mList.get(position).getOrder_status())
                                .putExtra("id",mList.get(position).getId()));
                        break;
                }


            }
        });


    }

    /**
     * Loads the current page and merges it into mList; the answer both fills the list and ends the
     * refresh or load-more indicator.
     */
    private void initDate() {
        // The page this request asks for: once a refresh has set page back, its answer is stale.
        final int asked = page;
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page",page+"");
        map.put("type",type);
        OkgoUtils.postRequest(MyUrl.orderList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("订单列表", response.body());
                // Example: load more asks for page 3, then a refresh sets page to 1 before that
                // answer arrives; 3 differs from 1, so the page-3 rows are dropped.
                if (asked != page) {
                    return;
                }
                OrderListFragmentBean datas = new Gson().fromJson(response.body(), OrderListFragmentBean.class);
                // Only this code counts as success; any other code is treated as a refused page.
                if (Contans.LOGIN_CODE1 == datas.getCode()) {
                    if (refreshOrder != null) {
                        refreshOrder.finishLoadmore();
                        refreshOrder.finishRefreshing();
                    }
                    // Page 1 replaces the list, while later pages append to it.
                    if (1 == page) {
                        mList.clear();
                    }

                    // Wait-pay rows are built first so they come before the regular page-1 orders
                    // in the list.
                    if (1 == page&&"0".equals(type)){
                        mListDai.clear();
                        if (datas.getData().getWait_pay_order()!=null){
                            mListDai.addAll(datas.getData().getWait_pay_order());
                        }
                        if (mListDai.size()>0){
                            for (int i = 0; i <mListDai.size(); i++) {
                                // Each wait-pay order becomes a regular row: status "0", both
                                // refund amounts "0", and a countdown of "00:00".
                                OrderListFragmentBean.DataBeanX.OrderListBean.DataBean dataBean =new  OrderListFragmentBean.DataBeanX.OrderListBean.DataBean();
                                dataBean.setId(mListDai.get(i).getId());
                                dataBean.setShop_id(mListDai.get(i).getShop_id());
                                dataBean.setOrder_status("0");
                                dataBean.setProject_service_image(mListDai.get(i).getProject_service_image());
                                dataBean.setProject_service_count(mListDai.get(i).getProject_service_count());
                                dataBean.setProject_service_price(mListDai.get(i).getProject_service_price());
                                dataBean.setTotal_money(mListDai.get(i).getTotal_money());
                                dataBean.setProject_service_name(mListDai.get(i).getProject_service_name());
                                dataBean.setWaitorder_refund_money("0");
                                dataBean.setWaitservice_refund_money("0");
                                List<OrderListFragmentBean.DataBeanX.OrderListBean.DataBean.TechnicianinfoBean> tlist = new ArrayList<>();
                                // Technicians are copied into new beans of the row's own
                                // technician type, one per entry.
                                for (int j = 0; j <mListDai.get(i).getTechnicianinfo().size() ; j++) {
                                    OrderListFragmentBean.DataBeanX.OrderListBean.DataBean.TechnicianinfoBean technicianinfoBean = new OrderListFragmentBean.DataBeanX.OrderListBean.DataBean.TechnicianinfoBean();
                                    technicianinfoBean.setTechnician_avatar(mListDai.get(i).getTechnicianinfo().get(j).getTechnician_avatar());
                                    technicianinfoBean.setTechnician_id(mListDai.get(i).getTechnicianinfo().get(j).getTechnician_id());
                                    technicianinfoBean.setTechnician_username(mListDai.get(i).getTechnicianinfo().get(j).getTechnician_username());
                                    tlist.add(technicianinfoBean);
                                }
                                dataBean.setTechnicianinfo(tlist);
                                dataBean.setStyle(mListDai.get(i).getStyle());
                                dataBean.setCountdown_service("00:00");
                                mList.add(dataBean);
                            }
                        }
                    }


                    // Regular orders go after any wait-pay rows.
                    mList.addAll(datas.getData().getOrder_list().getData());
                    // The loop covers the whole list, so rows from earlier pages are set to "0"
                    // again on every load.
                    if ("1".equals(type)&&mList.size()>0){
                        for (int i = 0; i <mList.size() ; i++) {
                            mList.get(i).setOrder_status("0");
                        }
                    }
                    if (mList.size()>0){
                        for (int i = 0; i <mList.size() ; i++) {
                            // Only status "4" rows get a use time. Example: "12:30" gives 12*60+30
                            // = 750 s, so 750000 ms; "5" gives 300 s, so 300000 ms.
                            if ("4".equals(mList.get(i).getOrder_status())){
                                // countdown is "mm:ss" or whole minutes; converted to milliseconds
                                String countdown = mList.get(i).getCountdown_service();
                                int seconds;
                                long millis;
                                if (countdown.contains(":")) {
                                    String[] arr = countdown.split(":");
                                    seconds = Integer.parseInt(arr[0])*60;
                                    seconds += Integer.parseInt(arr[1]);
                                    millis = seconds *1000;
                                }else {
                                    seconds = Integer.parseInt(countdown)*60;
                                    millis = seconds *1000;
                                }
                                mList.get(i).setUseTime(millis);
                            }
                        }
                    }
                    // The whole list is redrawn because rows can be cleared, inserted in front and
                    // changed above.
                    mAdapter.notifyDataSetChanged();
                    // The empty view depends on the merged list, wait-pay rows included. It is
                    // unbound when the answer comes after onDestroyView.
                    if (ivNoData == null) {
                        return;
                    }
                    if(mList.size()==0){
                        ivNoData.setVisibility(View.VISIBLE);
                    }else {
                        ivNoData.setVisibility(View.GONE);
                    }
                }else{
                    // Stepping back means the next load more asks for the refused page again; page
                    // 1 never goes below 1.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtils.showToast(datas.getMsg());
                }
            }

            // Both indicators are ended so the refresh or load-more animation stops, and a failed
            // later page steps page back.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshOrder != null) {
                    refreshOrder.finishLoadmore();
                    refreshOrder.finishRefreshing();
                }
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
            }
        });
    }



    /**
     * 待服务订单取消
     */
    private void waitOrderCancel(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id",id);
        OkgoUtils.postRequest(MyUrl.waitOrderCancel,this,map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("取消订单",response.body());
                FaxianListFragmentBean datas = new Gson().fromJson(response.body(), FaxianListFragmentBean.class);
                if (Contans.LOGIN_CODE1==datas.getCode()){
                    // Notifies listeners of "updateFourFragment", then reloads this list from page
                    // 1 so the cancelled row shows its new state.
                    LiveEventBus.get().with("updateFourFragment").post("");
                    page=1;
                    initDate();
                }
                // The server's message is shown both on success and on refusal.
                ToastUtils.showToast(datas.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 删除订单
     */
    private void delOrder(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id",id);
        OkgoUtils.postRequest(MyUrl.delOrder,this,map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("删除订单",response.body());
                FaxianListFragmentBean datas = new Gson().fromJson(response.body(), FaxianListFragmentBean.class);
                // On success the list reloads from page 1, so the deleted row drops out.
                if (Contans.LOGIN_CODE1==datas.getCode()){
                    LiveEventBus.get().with("updateFourFragment").post("");
                    page=1;
                    initDate();
                }
                ToastUtils.showToast(datas.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
            }
        });
    }



    /**
     * 待付款订单详情
     */
    private void waitPayOrderInfo(String id) {
        // The loading dialog is closed in both onSuccess and onError.
        UtilBox.showDialog(mContext,"");
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id",id);
        OkgoUtils.postRequest(MyUrl.waitPayOrderInfo,this,map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("待支付订单详情",response.body());
                OrderDetailsActivityBean datas = new Gson().fromJson(response.body(), OrderDetailsActivityBean.class);
                if (Contans.LOGIN_CODE1==datas.getCode()){
                        // Opens PayActivity with the total, pay countdown and trade number,
                        // marking the source as "ConfirmOrderActivity".
                        startActivity(new Intent(mContext, PayActivity.class)
                                .putExtra("from","ConfirmOrderActivity")
                                .putExtra("totalMoney",datas.getData().getTotal_money())
                                .putExtra("times",datas.getData().getCountdown_pay())
                                .putExtra("orderNo",datas.getData().getOut_trade_no()));
                }else {
                    ToastUtils.showToast(datas.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
            }
        });
    }




    /**
     * 服务完成订单
     */
    private void serviceComplete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id",id);
        OkgoUtils.postRequest(MyUrl.serviceComplete,this,map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("完成订单",response.body());
                FaxianListFragmentBean datas = new Gson().fromJson(response.body(), FaxianListFragmentBean.class);
                if (Contans.LOGIN_CODE1==datas.getCode()) {
                    LiveEventBus.get().with("updateFourFragment").post("");
                    page = 1;
                    initDate();
                    // Starts together with the page-1 reload, using the same order id that was
                    // completed.
                    startActivity(new Intent(getActivity(), PingJiaActivity.class)
                            .putExtra("id", id));
                }
                ToastUtils.showToast(datas.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
            }
        });
    }



}
