/*
 * Connects an ApplyRefundDetailsActivity2 to its layout. The constructor looks up the back button
 * and four text views by id, stores them in the activity's fields, and routes back-button clicks
 * to the activity's onViewClicked. unbind releases all of them and may run only once per binding,
 * because it nulls the stored target and throws on a second call.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;

public class ApplyRefundDetailsActivity2_ViewBinding implements Unbinder {
  private ApplyRefundDetailsActivity2 target;

  /**
   * Kept so unbind can detach the listener from the same view it was attached to.
   */
  private View btnBackClickView;

  public ApplyRefundDetailsActivity2_ViewBinding(ApplyRefundDetailsActivity2 target) {
    // With no explicit root, the window's decor view is searched, so every id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundDetailsActivity2_ViewBinding(ApplyRefundDetailsActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tui_money, "field 'tvTuiMoney'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvTuiDes = Utils.findRequiredViewAsType(source, R.id.tv_tui_des, "field 'tvTuiDes'", TextView.class);
    target.btnComit = Utils.findRequiredViewAsType(source, R.id.btn_comit, "field 'btnComit'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyRefundDetailsActivity2 target = this.target;
    // The target is cleared before the fields, so a repeated call fails here instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTuiMoney = null;
    target.tvPayTime = null;
    target.tvTuiDes = null;
    target.btnComit = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
  }
}
