package com.dorlaria.comehome.adapter;

import android.content.Context;

import com.dorlaria.comehome.bean.JiShiDetailActivityBean;

import java.util.List;

/**
 * The technician's service packages, shown as a shop's packages are.
 */
public class JiShiServerListAdapter extends ShopDetalServerListAdapter {

    public JiShiServerListAdapter(List<JiShiDetailActivityBean.DataBean.ProjectListBean> mList, Context mContext) {
        super(mList, mContext);
    }
}
