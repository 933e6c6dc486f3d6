/*
 * Fetches the user's invite data once when the page opens and shows the invite code, the number of
 * people invited and the invite records. The records start collapsed. A "more" button, shown only
 * when there are more than five records, expands the list and hides itself, and an empty-state
 * view appears when there are no records. Another button opens the poster page.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.adapter.MyYaoqingListAdapter;
import com.dorlaria.comehome.bean.InviteFriendsActivityBean;
import com.dorlaria.comehome.utils.Contans;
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
 * 邀请好友：我的邀请码、分享海报（ErWeiMaActivity）和邀请记录，先显示五条，"查看更多"显示全部
 */
public class InviteFriendsActivity extends BaseActivity {

    /**
     * Refilled in place by each reply and never reassigned; it is the same list handed to the
     * adapter in onCreate.
     */
    private final List<InviteFriendsActivityBean.DataBean.InviteLogBean> mList = new ArrayList<>();
    private MyYaoqingListAdapter mAdapter;
    private TextView tvYaoqingma, tvNum, btnMore;
    private View ivNoData;

    @Override
    public int setBaseView() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public String setTitleText() {
        return "邀请好友";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvYaoqingma = findViewById(R.id.tv_yaoqingma);
        tvNum = findViewById(R.id.tv_num);
        ivNoData = findViewById(R.id.iv_no_data);
        btnMore = findViewById(R.id.btn_more);
        // Built before initDate runs so that the reply always has an adapter to update.
        mAdapter = new MyYaoqingListAdapter(mList, mContext);
        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the adapter to show every record; because the button then hides itself,
                // the page offers no way back to the collapsed view.
                mAdapter.setmListSize(true, mList.size());
                mAdapter.notifyDataSetChanged();
                btnMore.setVisibility(View.GONE);
            }
        });
        // 海报页只认得 type "3"（技师页分享用的也是它）：服务端按登录用户给出邀请码和链接
        findViewById(R.id.btn_yaoqing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ErWeiMaActivity.class).putExtra("type", "3"));
            }
        });
        // Runs last so that every view and the adapter that the callback writes to already exist.
        initDate();
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        OkgoUtils.postRequest(MyUrl.inviteUser, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("邀请好友", response.body());
                InviteFriendsActivityBean bean = new Gson().fromJson(response.body(), InviteFriendsActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    tvYaoqingma.setText(bean.getData().getInvite_code());
                    // Clearing before adding stops records from stacking if a reply is handled
                    // more than once.
                    mList.clear();
                    mList.addAll(bean.getData().getInvite_log());
                    // The count is the number of records returned; for example, seven records give
                    // "已邀请7人".
                    tvNum.setText("已邀请" + mList.size() + "人");
                    // 收起时最多五条
                    mAdapter.setmListSize(false, mList.size());
                    mAdapter.notifyDataSetChanged();
                    // Seven records: the list is collapsed and the button is shown. Five records:
                    // all fit, so the button is hidden. Zero records: the button is hidden and the
                    // no-data view is shown.
                    btnMore.setVisibility(mList.size() > 5 ? View.VISIBLE : View.GONE);
                    ivNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // On a failure code, the code, the count and the list keep whatever they
                    // showed before.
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
