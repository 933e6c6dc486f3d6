/*
 * Connects a MyGuanzhuJiShiListAdapter.ViewHolder to the views of one inflated row and later lets
 * them go again. The constructor looks up each id inside the row and stores the view in the
 * matching holder field. unbind nulls those same fields so the holder no longer refers to the
 * row's views. Each binding can be unbound at most once.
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

public class MyGuanzhuJiShiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyGuanzhuJiShiListAdapter.ViewHolder target;

  /**
   * Each lookup searches source by id and casts the view to the given class.
   * Utils.findRequiredViewAsType throws IllegalStateException naming the field when the id is
   * absent or the view has another type, so a row layout lacking any of these ids fails here
   * rather than at first use.
   */
  public MyGuanzhuJiShiListAdapter$ViewHolder_ViewBinding(MyGuanzhuJiShiListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ivHead is declared as a RoundImageView, so the iv_head view in the row layout must be that
    // class or a subclass of it.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.ivPicLevel = Utils.findRequiredViewAsType(source, R.id.iv_pic_level, "field 'ivPicLevel'", ImageView.class);
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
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

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the lines below can still
    // reach the holder after this binding forgets it.
    MyGuanzhuJiShiListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order the constructor fills them; any field added there
    // needs a matching null here.
    target.ivHead = null;
    target.tvState = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvProName = null;
    target.ivPicLevel = null;
    target.ivShopPic = null;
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
