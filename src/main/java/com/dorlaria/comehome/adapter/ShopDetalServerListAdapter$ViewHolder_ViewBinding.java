/*
 * Connects the seven view fields of a ShopDetalServerListAdapter.ViewHolder to the views inside
 * one inflated row, and clears them again. The constructor looks up each view by id in the source
 * view and casts it to the field's type. unbind drops the holder reference before nulling every
 * field, so a second call finds no target and throws IllegalStateException.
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
import com.dorlaria.comehome.view.RoundImageView;

public class ShopDetalServerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDetalServerListAdapter.ViewHolder target;

  @UiThread
  public ShopDetalServerListAdapter$ViewHolder_ViewBinding(ShopDetalServerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType stops with an error naming the field when the id is missing
    // from the row or its view has another type, so the row layout must hold all seven ids with
    // matching view types.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvYishouNum = Utils.findRequiredViewAsType(source, R.id.tv_yishou_num, "field 'tvYishouNum'", TextView.class);
    target.tvXiadan = Utils.findRequiredViewAsType(source, R.id.tv_xiadan, "field 'tvXiadan'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetalServerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvServerName = null;
    target.tvTimes = null;
    target.tvMoney = null;
    target.tvYishouNum = null;
    target.tvXiadan = null;
    target.llItem = null;
  }
}
