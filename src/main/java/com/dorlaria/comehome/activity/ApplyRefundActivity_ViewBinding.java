/*
 * Looks up the refund page's views on ApplyRefundActivity, fills its fields, and sends clicks on
 * the back, right, left and phone buttons to its onViewClicked. unbind() clears those fields and
 * detaches the four listeners, and throws if called a second time.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.view.RoundImageView;

/**
 * Binds the refund page's views and routes its clicks to onViewClicked.
 */
public class ApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is what makes a repeated call throw.
   */
  private ApplyRefundActivity target;

  /**
   * Copies of the four clickable views, kept so unbind() can detach their listeners after the
   * target's fields are cleared.
   */
  private View btnBackBound;
  private View btnRightBound;
  private View btnLeftBound;
  private View viewBtnPhone;

  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Binds against the whole window through the decor view; call it after the content view is
    // set, since each lookup is required.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackBound = view;
    // Debounced, so a quick double tap sends onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only filled or read, looked up with their type checked; a wrong type or a
    // missing id throws.
    target.tvTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tui_money, "field 'tvTuiMoney'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", RoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llShangjiaDes = Utils.findRequiredViewAsType(source, R.id.ll_shangjia_des, "field 'llShangjiaDes'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    // The phone button has no field on the target; this listener and viewBtnPhone are its only
    // references here.
    view = Utils.findRequiredView(source, R.id.btn_phone, "method 'onViewClicked'");
    viewBtnPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // Stops the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnRight = null;
    target.btnLeft = null;
    target.tvTuiMoney = null;
    target.tvDes = null;
    target.ivShop = null;
    target.tvShopName = null;
    target.llShangjiaDes = null;
    target.llRemark = null;

    // Without this, each button would keep a listener that reaches the activity after unbind().
    btnBackBound.setOnClickListener(null);
    btnBackBound = null;
    btnRightBound.setOnClickListener(null);
    btnRightBound = null;
    btnLeftBound.setOnClickListener(null);
    btnLeftBound = null;
    viewBtnPhone.setOnClickListener(null);
    viewBtnPhone = null;
  }
}
