/*
 * Looks up the seven views of a technician row by id, two ImageViews, four TextViews and the
 * llItem container, and stores them in the row's holder; unbind clears them all again and may run
 * only once per binding.
 */
package com.dorlaria.comehome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;

public class OrderDesJiShiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDesJiShiListAdapter.ViewHolder target;

  @UiThread
  public OrderDesJiShiListAdapter$ViewHolder_ViewBinding(OrderDesJiShiListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has another type, so the row layout must contain all seven ids.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGenghuan = Utils.findRequiredViewAsType(source, R.id.tv_genghuan, "field 'tvGenghuan'", TextView.class);
    target.tvLufei = Utils.findRequiredViewAsType(source, R.id.tv_lufei, "field 'tvLufei'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    // llItem is the row container that receives the adapter's click listener.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderDesJiShiListAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvGenghuan = null;
    target.tvLufei = null;
    target.tvJuli = null;
    target.ivPhone = null;
    target.llItem = null;
  }
}
