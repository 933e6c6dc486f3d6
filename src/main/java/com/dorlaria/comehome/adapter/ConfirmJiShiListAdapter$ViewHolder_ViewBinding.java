/*
 * Fills the three view fields of a ConfirmJiShiListAdapter holder from its inflated row. On unbind
 * it empties them again so the holder no longer points at those views.
 */
package com.dorlaria.comehome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.view.RoundImageView;

/**
 * Finds the technician row's views.
 */
public class ConfirmJiShiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfirmJiShiListAdapter.ViewHolder target;

  public ConfirmJiShiListAdapter$ViewHolder_ViewBinding(ConfirmJiShiListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmJiShiListAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvCarPrice = null;
  }
}
