/*
 * Lists the user's addresses from the server and lets the user add, edit or delete them. The list
 * reloads on each onResume, on pull-to-refresh and after a successful delete, so changes made on
 * AddAddressActivity show when the user comes back. Each successful load replaces mList, which the
 * adapter reads directly, and then shows the empty view if no addresses came back. When the screen
 * is opened with from "ConfirmOrderActivity", tapping a row posts that address id on
 * "updateConfirmOrderActivityAddress" and closes; when it is opened any other way, a row tap does
 * nothing.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.AddressManagementListActivityBean;
import com.dorlaria.comehome.bean.RegisterActivityCodeBean;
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

/**
 * 地址管理：列表、新增、编辑、删除；从确认订单页进入（from）时点地址即选中并返回
 */
public class AddressManagementListActivity extends BaseActivity {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    @BindView(R.id.btn_add_address)
    TextView btnAddAddress;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Owned by this screen and read by the adapter by position; change it only together with a
     * notify call on the adapter.
     */
    private final List<AddressManagementListActivityBean.DataBean> mList = new ArrayList<>();
    /**
     * Only the value "ConfirmOrderActivity" changes behaviour: it turns a row tap into a pick.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate(), where BaseActivity inflates the layout into its content
        // frame; the @BindView fields stay null until this call.
        ButterKnife.bind(this);
        from = getIntent().getStringExtra("from");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(new AddressAdapter());
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                initDate();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads here rather than in onCreate, so the list is fetched on first show and again after
        // returning from add or edit.
        initDate();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_address_management_list;
    }

    @Override
    public String setTitleText() {
        return "地址管理";
    }

    @OnClick(R.id.btn_add_address)
    public void onViewClicked() {
        startActivity(new Intent(mContext, AddAddressActivity.class));
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        OkgoUtils.postRequest(MyUrl.addressList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("地址列表", response.body());
                // Called before parsing so the refresh spinner stops whatever the code is; onError
                // does the same.
                refresh.finishRefreshing();
                AddressManagementListActivityBean bean = new Gson().fromJson(response.body(), AddressManagementListActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    mList.clear();
                    mList.addAll(bean.getData());
                    recycleView.getAdapter().notifyDataSetChanged();
                    // e.g. a reply with zero addresses clears the old rows and shows ivNoData,
                    // while a reply with one address hides it.
                    ivNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    // Contans.LOGIN_CODE2 sends the user to log in again with the server's
                    // message, instead of showing a toast.
                    UtilBox.anewLogin(mContext, bean.getMsg());
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refresh.finishRefreshing();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Only on Contans.LOGIN_CODE1 does it reload the list; with any other code the row stays and
     * the toast shows the message.
     */
    private void delete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("address_id", id);
        OkgoUtils.postRequest(MyUrl.deleteAddress, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("删除地址", response.body());
                RegisterActivityCodeBean bean = new Gson().fromJson(response.body(), RegisterActivityCodeBean.class);
                ToastUtils.showToast(bean.getMsg());
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    initDate();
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
     * Uses anonymous ViewHolders and looks up each row's views again on every bind.
     */
    private class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final AddressManagementListActivityBean.DataBean bean = mList.get(position);
            // e.g. name "A", mobile "138" and is_default "1" give "A  138  默认"; address and
            // detail_address are joined with no space between them.
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tv_name)).setText(bean.getName() + "  " + bean.getMobile() + ("1".equals(bean.getIs_default()) ? "  默认" : ""));
            ((TextView) item.findViewById(R.id.tv_address)).setText(bean.getAddress() + bean.getDetail_address());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pick is posted as the address id, not as the whole record.
                    if ("ConfirmOrderActivity".equals(from)) {
                        LiveEventBus.get().with("updateConfirmOrderActivityAddress").post(bean.getId());
                        finish();
                    }
                }
            });
            item.findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing "id" puts AddAddressActivity in edit mode, and onResume reloads this
                    // list when that screen closes.
                    startActivity(new Intent(mContext, AddAddressActivity.class).putExtra("id", bean.getId()));
                }
            });
            item.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is final and captured for each row, so each button deletes the address
                    // bound to its row at bind time.
                    delete(bean.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
