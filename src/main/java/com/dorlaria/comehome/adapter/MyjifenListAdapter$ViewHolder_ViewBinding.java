/*
 * Looks up the three text views and the llItem container of a list row by id and stores them in
 * the row's holder; unbind clears all four again and may run only once per binding.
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

public class MyjifenListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyjifenListAdapter.ViewHolder target;

  @UiThread
  public MyjifenListAdapter$ViewHolder_ViewBinding(MyjifenListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitleJifen = Utils.findRequiredViewAsType(source, R.id.tv_title_jifen, "field 'tvTitleJifen'", TextView.class);
    target.tvTimeJifen = Utils.findRequiredViewAsType(source, R.id.tv_time_jifen, "field 'tvTimeJifen'", TextView.class);
    target.tvMoneyJifen = Utils.findRequiredViewAsType(source, R.id.tv_money_jifen, "field 'tvMoneyJifen'", TextView.class);
    // llItem is the row container that receives the adapter's click listener, so a row layout
    // without ll_item fails here instead of at the first tap.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyjifenListAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleJifen = null;
    target.tvTimeJifen = null;
    target.tvMoneyJifen = null;
    target.llItem = null;
  }
}
