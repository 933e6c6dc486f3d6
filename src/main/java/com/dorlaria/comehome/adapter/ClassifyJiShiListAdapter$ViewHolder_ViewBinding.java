/*
 * Binds the views of one row of the list to the matching fields of a
 * ClassifyJiShiListAdapter.ViewHolder and clears them again. The constructor looks each view up by
 * id inside the row's root view and casts it to the field's type. unbind() nulls the same fields,
 * so the holder stops referring to those views. Each binding object can be unbound only once.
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

public class ClassifyJiShiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set by the constructor and nulled by unbind(), so a null here
   * means the bindings are gone.
   */
  private ClassifyJiShiListAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws as soon as one id is missing from source or has the wrong
   * view type, so a row layout must contain all seventeen ids.
   */
  public ClassifyJiShiListAdapter$ViewHolder_ViewBinding(ClassifyJiShiListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.ivPicLevel = Utils.findRequiredViewAsType(source, R.id.iv_pic_level, "field 'ivPicLevel'", ImageView.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.tvServerNum = Utils.findRequiredViewAsType(source, R.id.tv_server_num, "field 'tvServerNum'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    target.tvBiaoqian1 = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian_1, "field 'tvBiaoqian1'", TextView.class);
    target.tvBiaoqian2 = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian_2, "field 'tvBiaoqian2'", TextView.class);
    target.tvBiaoqian3 = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian_3, "field 'tvBiaoqian3'", TextView.class);
    target.llBiaoqian = Utils.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'llBiaoqian'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  /**
   * Nulls the holder fields in the same order the constructor set them.
   */
  @Override
  public void unbind() {
    ClassifyJiShiListAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and fails here instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call fails at the check
    // above.
    this.target = null;

    target.ivHead = null;
    target.tvState = null;
    target.tvName = null;
    target.ivSex = null;
    target.ivShopPic = null;
    target.tvProName = null;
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
    target.llItem = null;
  }
}
