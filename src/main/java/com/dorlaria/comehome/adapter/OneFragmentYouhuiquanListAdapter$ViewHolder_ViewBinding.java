/*
 * Looks up the six views of a coupon row by id, five TextViews and the llItem container, and
 * stores them in the row's holder; unbind clears all six again.
 */
package com.dorlaria.comehome.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;

public class OneFragmentYouhuiquanListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OneFragmentYouhuiquanListAdapter.ViewHolder target;

  @UiThread
  public OneFragmentYouhuiquanListAdapter$ViewHolder_ViewBinding(
      OneFragmentYouhuiquanListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is absent or the view
    // has another type, so the row layout must contain all six ids.
    target.tvMoneyB = Utils.findRequiredViewAsType(source, R.id.tv_money_b, "field 'tvMoneyB'", TextView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvYishouNum = Utils.findRequiredViewAsType(source, R.id.tv_yishou_num, "field 'tvYishouNum'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OneFragmentYouhuiquanListAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.tvMoneyB = null;
    target.tvYouhui = null;
    target.tvDes = null;
    target.tvTimes = null;
    target.tvYishouNum = null;
    target.llItem = null;
  }
}
