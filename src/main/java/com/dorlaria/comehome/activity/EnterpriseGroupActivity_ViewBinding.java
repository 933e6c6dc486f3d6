/*
 * Binds EnterpriseGroupActivity's views and click handlers, and releases them again. The
 * one-argument constructor binds against the window's decor view. The two-argument constructor
 * looks up each view by id, fails with a message naming the field if a required one is missing,
 * and assigns it to the activity field. It also sends clicks on the back and submit buttons to
 * onViewClicked through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.view.NoScrollRecycleView;

public class EnterpriseGroupActivity_ViewBinding implements Unbinder {
  private EnterpriseGroupActivity target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  private View btnBackView;
  private View btnComitView;

  public EnterpriseGroupActivity_ViewBinding(EnterpriseGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseGroupActivity_ViewBinding(final EnterpriseGroupActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", NoScrollRecycleView.class);
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", TextView.class);
    btnComitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llFanhui = Utils.findRequiredViewAsType(source, R.id.ll_fanhui, "field 'llFanhui'", RelativeLayout.class);
    target.tvTuangou = Utils.findRequiredViewAsType(source, R.id.tv_tuangou, "field 'tvTuangou'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterpriseGroupActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.recycleView = null;
    target.btnComit = null;
    target.llFanhui = null;
    target.tvTuangou = null;
    target.tv3 = null;

    // Listeners are removed so that these views no longer call into the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnComitView.setOnClickListener(null);
    btnComitView = null;
  }
}
