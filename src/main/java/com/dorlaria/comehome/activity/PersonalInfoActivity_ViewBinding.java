/*
 * Connects PersonalInfoActivity's layout views to its fields and sends clicks on five of them to
 * onViewClicked; unbind undoes both. The one-argument constructor searches the window's decor
 * view. The two-argument one looks up each ID in source, casts it to the declared type and assigns
 * it to the target, failing if a view is missing. For each clickable view it also keeps the View
 * in a private field so unbind can detach its listener later.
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

public class PersonalInfoActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private PersonalInfoActivity target;

  /**
   * This field and the next four hold the five clickable views, kept only so unbind can remove
   * their listeners.
   */
  private View view7f0900b6;

  private View view7f090087;

  private View view7f09011b;

  private View view7f090113;

  private View view7f09011a;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method and appears in the error if btn_head
    // is absent or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_head, "field 'btnHead' and method 'onViewClicked'");
    target.btnHead = Utils.castView(view, R.id.btn_head, "field 'btnHead'", ImageView.class);
    view7f0900b6 = view;
    // DebouncingOnClickListener drops a tap that follows another in quick succession, then
    // forwards the view to onViewClicked, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xingming, "field 'btnXingming' and method 'onViewClicked'");
    target.btnXingming = Utils.castView(view, R.id.btn_xingming, "field 'btnXingming'", LinearLayout.class);
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onViewClicked'");
    target.btnWeixin = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixin'", LinearLayout.class);
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xingbie, "field 'btnXingbie' and method 'onViewClicked'");
    target.btnXingbie = Utils.castView(view, R.id.btn_xingbie, "field 'btnXingbie'", LinearLayout.class);
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddre = Utils.findRequiredViewAsType(source, R.id.tv_addre, "field 'tvAddre'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", LinearLayout.class);
    // The age row's view, btn_address, is stored in view7f090087, which is declared second even
    // though it is bound last.
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail the null check above.
    this.target = null;

    target.btnHead = null;
    target.tvName = null;
    target.btnXingming = null;
    target.tvWx = null;
    target.btnWeixin = null;
    target.tvXingbie = null;
    target.btnXingbie = null;
    target.tvAddre = null;
    target.btnAddress = null;

    // Removing the listeners stops late clicks from reaching onViewClicked after the activity is
    // unbound.
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
