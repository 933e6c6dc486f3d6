/*
 * Shows the platform's system messages as plain text rows and marks them all read once they load.
 * onCreate wires a ListView to an ArrayAdapter over `items`, with an empty view, and calls
 * initData. initData posts the stored token. On the success code it rebuilds the rows and then
 * calls readAll, which posts a second request. The code Contans.LOGIN_CODE2 passes the server
 * message to UtilBox.anewLogin, and any other code shows it as a toast.
 */
package com.dorlaria.comehome.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.MessageSystemListActivityBean;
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
 * 系统消息：平台发给用户的通知，打开通知时进入
 */
public class MessageSystemListActivity extends BaseActivity {

    /**
     * Backing list shared with the adapter. It is changed in place and then notifyDataSetChanged
     * is called, so both objects must keep pointing at this same list.
     */
    private final List<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = findViewById(R.id.listView);
        // The empty view shows whenever `items` is empty. That covers the time before the first
        // response, an empty result, and a failed load.
        listView.setEmptyView(findViewById(R.id.iv_no_data));
        // simple_list_item_1 has a single TextView per row, which is why each message is joined
        // into one string below.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        initData();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_message_system_list;
    }

    @Override
    public String setTitleText() {
        return "系统消息";
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        OkgoUtils.postRequest(MyUrl.platformMessage, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("系统消息", response.body());
                // The body must match MessageSystemListActivityBean's shape for Gson to fill the
                // code, message and data.
                MessageSystemListActivityBean bean = new Gson().fromJson(response.body(), MessageSystemListActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Clearing first makes a reload replace the rows instead of appending to them.
                    items.clear();
                    for (MessageSystemListActivityBean.DataBean item : bean.getData()) {
                        // Each row has three lines: title, content and createtime, joined by "\n".
                        items.add(item.getTitle() + "\n" + item.getContent() + "\n" + item.getCreatetime());
                    }
                    adapter.notifyDataSetChanged();
                    // Runs only after a successful load. On other codes or network errors the
                    // messages are not marked read.
                    readAll();
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    UtilBox.anewLogin(mContext, bean.getMsg());
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure shows the errintent string and leaves the current rows
                // unchanged.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 打开即已读：全部系统消息标为已读，首页的红点随之消失
     */
    private void readAll() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // Only onSuccess is overridden, and the reply is only logged. The result code is never
        // checked, so the user is not told if marking as read fails.
        OkgoUtils.postRequest(MyUrl.readPlatformMessage, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("消息已读", response.body());
            }
        });
    }
}
