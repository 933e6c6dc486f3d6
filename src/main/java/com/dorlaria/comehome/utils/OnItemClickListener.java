/*
 * Callback reporting the clicked view and the item's position.
 */
package com.dorlaria.comehome.utils;

import android.view.View;

/**
 * 点击回调接口对象
 */
public interface OnItemClickListener {
    void onItemClick(View view , int position);
}
