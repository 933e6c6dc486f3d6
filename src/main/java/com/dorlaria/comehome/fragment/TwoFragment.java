/*
 * Shows a paged list of discover entries fetched from the server, with pull-to-refresh and
 * load-more. The refresh listener sets the page number: refresh resets it to 1 and load-more
 * raises it by one, and each then sends a request. The response callback fills the shared mList,
 * which the inner adapter reads directly. Tapping a row opens FaXianDesActivity with that entry's
 * id.
 */
package com.dorlaria.comehome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.activity.FaXianDesActivity;
import com.dorlaria.comehome.bean.FaxianListFragmentBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Glide.GlideUtil;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现：用户带图的评价，下拉刷新、上拉加载，点开看详情
 */
public class TwoFragment extends Fragment {

    /**
     * The same list is shared by the response callback, which fills it, and by the adapter, which
     * reads it. It is emptied only when a page-1 response arrives.
     */
    private final List<FaxianListFragmentBean.DataBeanX.DataBean> mList = new ArrayList<>();
    private RecyclerView recycleView;
    private TwinklingRefreshLayout refresh;
    /**
     * This is the 1-based page number for the next request. Its value when the response arrives
     * decides whether the list is replaced or extended.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                initDate();
            }
        });
        recycleView = view.findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty; getItemCount returns 0 until the first response fills mList.
        recycleView.setAdapter(new FaxianAdapter());
        // The first load runs with page still at 1, so its result replaces the list.
        initDate();
        return view;
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page + "");
        // An empty stored latitude is replaced by a fixed default, and longitude is handled the
        // same way, so every request carries both lat and lng.
        map.put("lat", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE)) ? "38.03647" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("lng", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE)) ? "114.53952" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        OkgoUtils.postRequest(MyUrl.found, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("发现", response.body());
                if (refresh == null) {
                    return;
                }
                // Both finish calls are made because the callback does not know whether a refresh
                // or a load-more started the request.
                refresh.finishRefreshing();
                refresh.finishLoadmore();
                FaxianListFragmentBean bean = new Gson().fromJson(response.body(), FaxianListFragmentBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // For example, after a refresh page is 1, so the old rows are cleared first.
                    // After one load-more page is 2, and the new rows are appended below the
                    // existing ones.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getData());
                    // The whole list is rebound, covering both the replace case and the append
                    // case.
                    recycleView.getAdapter().notifyDataSetChanged();
                } else {
                    // For any code other than LOGIN_CODE1, the server's message is shown and mList
                    // is left unchanged.
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refresh != null) {
                    refresh.finishRefreshing();
                    refresh.finishLoadmore();
                }
                // A network error only stops the spinners and shows a toast; mList and page keep
                // their current values.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    private class FaxianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_faxian, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The item is held in a final local so the click listener opens this row's entry, not
            // whatever entry later fills the recycled holder.
            final FaxianListFragmentBean.DataBeanX.DataBean bean = mList.get(position);
            GlideUtil.ShowImage(getActivity(), bean.getImage(), (ImageView) holder.itemView.findViewById(R.id.iv_pic));
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(bean.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.getUsername() + "  " + bean.getViews() + "次浏览");
            // The listener is set on every bind because holders are reused for different rows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), FaXianDesActivity.class).putExtra("id", bean.getId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
