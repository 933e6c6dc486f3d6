/*
 * Connects the five view fields of a ShopYouhuiquanListAdapter.ViewHolder to one row's views by
 * id, and clears them on unbind. Each lookup checks that the id exists in the row and that its
 * view has the field's type, failing with the field name otherwise. unbind clears its target
 * reference before nulling the fields, so a repeated call throws IllegalStateException.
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

public class ShopYouhuiquanListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopYouhuiquanListAdapter.ViewHolder target;

  @UiThread
  public ShopYouhuiquanListAdapter$ViewHolder_ViewBinding(ShopYouhuiquanListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvYishouNum = Utils.findRequiredViewAsType(source, R.id.tv_yishou_num, "field 'tvYishouNum'", TextView.class);
    // llItem must be a LinearLayout; the adapter sets the row's click handler on it.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopYouhuiquanListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYouhui = null;
    target.tvDes = null;
    target.tvTimes = null;
    target.tvYishouNum = null;
    target.llItem = null;
  }
}
