/*
 * Collects a delivery address and posts it to the server, either as a new address or, when the
 * intent carries an "id", as an edit of that address. In edit mode it first loads the stored
 * fields and coordinates. Otherwise the map picker fills the coordinates, and its choice arrives
 * on the "LocationSourceActivity" event. save() builds one form, picks the add or edit URL and
 * closes only on Contans.LOGIN_CODE1.
 */
package com.dorlaria.comehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.comehome.BaseActivity;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.bean.AddAddressActivityBean;
import com.dorlaria.comehome.bean.RegisterActivityCodeBean;
import com.dorlaria.comehome.utils.Contans;
import com.dorlaria.comehome.utils.Logger;
import com.dorlaria.comehome.utils.MyUrl;
import com.dorlaria.comehome.utils.OkgoUtils;
import com.dorlaria.comehome.utils.SharedPreferenceUtil;
import com.dorlaria.comehome.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增地址；带地址id（id）时为编辑地址。所在地区在地图上选（LocationSourceActivity2），选中地点的经纬度随地址保存
 */
public class AddAddressActivity extends BaseActivity {

    /**
     * Empty or null means a new address; it also decides whether address_id is sent and which URL
     * save() posts to.
     */
    private String id;
    private EditText etName, etPhone, etAddress, etDetail;
    private CheckBox cbDefault;
    /**
     * These start empty, so an address saved without a map pick or a loaded record sends empty lat
     * and lng.
     */
    private String lat = "", lng = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity sets the content view here, so every findViewById below must come after
        // this call.
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etAddress = findViewById(R.id.et_address);
        etDetail = findViewById(R.id.et_detail);
        cbDefault = findViewById(R.id.cb_default);
        // The address field opens the map picker instead of taking typed text, and the pick comes
        // back through the observer below.
        etAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LocationSourceActivity2.class));
            }
        });
        // Bound to this screen's lifecycle, so a pick made while the picker is on top is delivered
        // once this screen is active again.
        LiveEventBus.get().with("LocationSourceActivity", PoiItem.class).observe(this, new Observer<PoiItem>() {
            @Override
            public void onChanged(PoiItem item) {
                etAddress.setText(item.getTitle());
                // Stores the coordinates as text, e.g. latitude 39.9 becomes "39.9", to fit the
                // string form map.
                lat = item.getLatLonPoint().getLatitude() + "";
                lng = item.getLatLonPoint().getLongitude() + "";
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        if (!TextUtils.isEmpty(id)) {
            // Replaces the "新增地址" title from setTitleText(), which BaseActivity has already shown.
            setTitle("编辑地址");
            initDate();
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_add_address;
    }

    @Override
    public String setTitleText() {
        return "新增地址";
    }

    /**
     * Shared by load and save: it always sends the token and adds address_id only in edit mode, so
     * an add request carries no id.
     */
    private Map<String, String> tokenMap() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        if (!TextUtils.isEmpty(id)) {
            map.put("address_id", id);
        }
        return map;
    }

    private void initDate() {
        OkgoUtils.postRequest(MyUrl.addressInfo, this, tokenMap(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("地址详情", response.body());
                AddAddressActivityBean.DataBean data = new Gson().fromJson(response.body(), AddAddressActivityBean.class).getData();
                if (data != null) {
                    etName.setText(data.getName());
                    etPhone.setText(data.getMobile());
                    etAddress.setText(data.getAddress());
                    etDetail.setText(data.getDetail_address());
                    // Only "1" checks the default box; any other value leaves it unchecked.
                    cbDefault.setChecked("1".equals(data.getIs_default()));
                    lat = data.getLat();
                    lng = data.getLng();
                }
            }
        });
    }

    private void save() {
        Map<String, String> map = tokenMap();
        map.put("name", etName.getText().toString().trim());
        map.put("mobile", etPhone.getText().toString().trim());
        map.put("address", etAddress.getText().toString().trim());
        map.put("detail_address", etDetail.getText().toString().trim());
        map.put("is_default", cbDefault.isChecked() ? "1" : "0");
        map.put("lat", lat);
        map.put("lng", lng);
        // e.g. id "12" posts to editAddress with address_id "12", while an empty id posts to
        // addAddress.
        OkgoUtils.postRequest(TextUtils.isEmpty(id) ? MyUrl.addAddress : MyUrl.editAddress, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("保存地址", response.body());
                RegisterActivityCodeBean bean = new Gson().fromJson(response.body(), RegisterActivityCodeBean.class);
                ToastUtils.showToast(bean.getMsg());
                // With any other code the screen stays open and the toast above shows the server's
                // message, so the user can correct the fields.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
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
}
