/*
 * Fills a package row holder's money label, given-money label and outer layout from the row view.
 * Each id must exist with the stated class, or construction throws. unbind nulls the three fields
 * and the target, and a second call throws IllegalStateException.
 */
package com.dorlaria.comehome.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;

/**
 * Finds the package row's views.
 */
public class ChongzhiZhekouAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChongzhiZhekouAdapter.ViewHolder target;

  public ChongzhiZhekouAdapter$ViewHolder_ViewBinding(ChongzhiZhekouAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_give_money, "field 'tvGiveMoney'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChongzhiZhekouAdapter.ViewHolder target = this.target;
    // The target is dropped before its fields are cleared, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvGiveMoney = null;
    target.llItem = null;
  }
}
