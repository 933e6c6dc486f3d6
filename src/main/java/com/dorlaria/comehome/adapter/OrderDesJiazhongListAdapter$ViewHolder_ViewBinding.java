/*
 * Wires the name, money and time text views of an OrderDesJiazhongListAdapter holder from its row,
 * and drops them again on unbind.
 */
package com.dorlaria.comehome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;

/**
 * Finds the add-time row's views.
 */
public class OrderDesJiazhongListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDesJiazhongListAdapter.ViewHolder target;

  public OrderDesJiazhongListAdapter$ViewHolder_ViewBinding(OrderDesJiazhongListAdapter.ViewHolder target, View source) {
    this.target = target;

    // All three lookups are required. item_order_jiazhong must hold tv_name, tv_money and tv_time
    // as TextViews, or construction throws.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDesJiazhongListAdapter.ViewHolder target = this.target;
    // unbind clears target first, so any later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMoney = null;
    target.tvTime = null;
  }
}
