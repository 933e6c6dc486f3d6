/*
 * Looks up the three text views of a list row by id and stores them in the row's holder, then
 * clears them on unbind; unbind may run only once per binding.
 */
package com.dorlaria.comehome.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;

public class MyYaoqingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyYaoqingListAdapter.ViewHolder target;

  @UiThread
  public MyYaoqingListAdapter$ViewHolder_ViewBinding(MyYaoqingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, so the row
    // layout must contain all three ids.
    target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyYaoqingListAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhanghao = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
