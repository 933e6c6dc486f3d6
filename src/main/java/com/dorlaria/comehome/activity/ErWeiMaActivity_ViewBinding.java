/*
 * Binds ErWeiMaActivity's save button, close button and banner by looking each one up by id under
 * a root view and writing it into the activity's fields. Clicks on both buttons go to the same
 * target.onViewClicked, which must tell them apart by the clicked view. unbind reverses the
 * binding and may run only once per instance.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorlaria.comehome.R;

public class ErWeiMaActivity_ViewBinding implements Unbinder {
  private ErWeiMaActivity target;

  /**
   * Kept so unbind can detach the save button's listener after the activity's own field is
   * cleared.
   */
  private View view7f0900ec;

  private View view7f090096;

  @UiThread
  public ErWeiMaActivity_ViewBinding(ErWeiMaActivity target) {
    // Searches from the window's decor view, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErWeiMaActivity_ViewBinding(final ErWeiMaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    view7f0900ec = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click's frame has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    ErWeiMaActivity target = this.target;
    // A null target marks the binding as already released, so a second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.btnClose = null;
    target.banner = null;

    // Removing the listeners releases the anonymous classes that still reference the activity.
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
  }
}
