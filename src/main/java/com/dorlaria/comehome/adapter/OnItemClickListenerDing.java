/*
 * Callback pair for taps and long presses, passing parent, view, item and position.
 */
package com.dorlaria.comehome.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListenerDing<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
