package com.dorlaria.comehome.adapter;

import android.content.Context;

import java.util.List;

/**
 * A review's photos, read only, shown as the technician's photo strip is; a tap passes the photo's
 * position on.
 */
public class SelectPhotoListShowAdapter extends JiShiPhotoListAdapter {

    public SelectPhotoListShowAdapter(List<String> mList, Context mContext) {
        super(mList, mContext);
    }
}
