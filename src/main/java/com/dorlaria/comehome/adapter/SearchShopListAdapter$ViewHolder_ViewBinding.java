/*
 * Connects each view field of SearchShopListAdapter.ViewHolder to its view in an inflated shop
 * row, then clears them on unbind. The fields are filled in the constructor and nulled by unbind.
 * Because unbind also nulls the stored holder, a second call throws.
 */
package com.dorlaria.comehome.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.view.RoundImageView;

public class SearchShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchShopListAdapter.ViewHolder target;

  public SearchShopListAdapter$ViewHolder_ViewBinding(SearchShopListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException when an id is absent or the view has another type. The quoted
    // field text only labels that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvServerNum = Utils.findRequiredViewAsType(source, R.id.tv_server_num, "field 'tvServerNum'", TextView.class);
    target.tvPingjiaNum = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_num, "field 'tvPingjiaNum'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling the stored holder before clearing the fields makes any later unbind fail on the null
    // check.
    SearchShopListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvShopName = null;
    target.tvOpenTime = null;
    target.tvServerNum = null;
    target.tvPingjiaNum = null;
    target.llItem = null;
  }
}
