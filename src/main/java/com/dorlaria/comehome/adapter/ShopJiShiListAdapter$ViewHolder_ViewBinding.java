/*
 * Connects the sixteen view fields of a ShopJiShiListAdapter.ViewHolder to the views of one row,
 * looking up each by id in the source view and casting it to the field's type. unbind reverses
 * this: it reads the target, clears the reference, and then nulls every field. Because the
 * reference is cleared first, a second unbind call sees null and throws IllegalStateException
 * instead of clearing again.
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

public class ShopJiShiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It stays set until unbind, and null afterwards marks
   * the binding as cleared.
   */
  private ShopJiShiListAdapter.ViewHolder target;

  @UiThread
  public ShopJiShiListAdapter$ViewHolder_ViewBinding(ShopJiShiListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup stops with an error naming the field when the row lacks the id or holds a view
    // of another type. So the item layout must contain all sixteen ids, with the image ids on
    // ImageViews and the two container ids on LinearLayouts.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivPicLevel = Utils.findRequiredViewAsType(source, R.id.iv_pic_level, "field 'ivPicLevel'", ImageView.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.tvServerNum = Utils.findRequiredViewAsType(source, R.id.tv_server_num, "field 'tvServerNum'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    target.tvBiaoqian1 = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian_1, "field 'tvBiaoqian1'", TextView.class);
    target.tvBiaoqian2 = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian_2, "field 'tvBiaoqian2'", TextView.class);
    target.tvBiaoqian3 = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian_3, "field 'tvBiaoqian3'", TextView.class);
    // The adapter switches this container as a whole, apart from the three label views, and makes
    // it INVISIBLE for a row that has no labels.
    target.llBiaoqian = Utils.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'llBiaoqian'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopJiShiListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvState = null;
    target.tvName = null;
    target.ivSex = null;
    target.ivPicLevel = null;
    target.tvPingfen = null;
    target.tvServerNum = null;
    target.tvJuli = null;
    target.tvRenzheng = null;
    target.tvBiaoqian1 = null;
    target.tvBiaoqian2 = null;
    target.tvBiaoqian3 = null;
    target.llBiaoqian = null;
    target.tvShopName = null;
    target.tvProName = null;
    target.llItem = null;
  }
}
