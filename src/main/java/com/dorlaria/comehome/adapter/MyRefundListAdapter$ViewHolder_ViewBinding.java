/*
 * Connects a MyRefundListAdapter.ViewHolder to the views of one inflated refund row. The
 * constructor looks up each id and stores the view in the matching holder field. unbind nulls the
 * same fields once and throws if called again.
 */
package com.dorlaria.comehome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.view.RoundImageView;

public class MyRefundListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyRefundListAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException naming the field when an id is
   * missing from source or its view is not of the given class.
   */
  public MyRefundListAdapter$ViewHolder_ViewBinding(MyRefundListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivDuo = Utils.findRequiredViewAsType(source, R.id.iv_duo, "field 'ivDuo'", ImageView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    // ivPic must be a RoundImageView in the row layout, while ivHead only needs to be an
    // ImageView.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RoundImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing the field lets the lines below reach the holder
    // after this binding forgets it.
    MyRefundListAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Keep this list in step with the constructor's lookups, so every field it fills is released.
    target.ivHead = null;
    target.tvName = null;
    target.ivDuo = null;
    target.tvOrderState = null;
    target.ivPic = null;
    target.tvTitile = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvTotalMoney = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.llItem = null;
  }
}
