/*
 * Connects MainActivity's layout to its fields. It looks up the fragment container and the bottom
 * bar, then the icon, label and clickable row of each of the five tabs, and sends clicks on those
 * rows to MainActivity.onViewClicked. The constructor must run after MainActivity has set its
 * content view, because every lookup is required and fails if the id is absent. unbind() reverses
 * the work by clearing the target's view fields and detaching the five listeners. It may run only
 * once: a second call finds target null and throws.
 */
package com.dorlaria.comehome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the fragment container and the five bottom tabs; tab clicks go to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), which nulls it; that null also marks the binding as used up.
   */
  private MainActivity target;

  /**
   * Each tab row is kept here, apart from target.btnLyN, so unbind() can still detach its listener
   * after the target's field has been cleared.
   */
  private View viewBtnLy1;

  private View viewBtnLy2;

  private View viewBtnLy3;

  private View viewBtnLy4;

  private View viewBtnLy5;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // Looks the row up as a plain View first, so one reference can be cast for the field and can
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_ly1, "field 'btnLy1' and method 'onViewClicked'");
    target.btnLy1 = Utils.castView(view, R.id.btn_ly1, "field 'btnLy1'", LinearLayout.class);
    viewBtnLy1 = view;
    // Debounced: after one click, further clicks on any debounced view are dropped until the main
    // thread has run once more, so a fast double tap on a tab calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked row through; all five rows share this one handler.
        target.onViewClicked(p0);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ly2, "field 'btnLy2' and method 'onViewClicked'");
    target.btnLy2 = Utils.castView(view, R.id.btn_ly2, "field 'btnLy2'", LinearLayout.class);
    viewBtnLy2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ly3, "field 'btnLy3' and method 'onViewClicked'");
    target.btnLy3 = Utils.castView(view, R.id.btn_ly3, "field 'btnLy3'", LinearLayout.class);
    viewBtnLy3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ly4, "field 'btnLy4' and method 'onViewClicked'");
    target.btnLy4 = Utils.castView(view, R.id.btn_ly4, "field 'btnLy4'", LinearLayout.class);
    viewBtnLy4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ly5, "field 'btnLy5' and method 'onViewClicked'");
    target.btnLy5 = Utils.castView(view, R.id.btn_ly5, "field 'btnLy5'", LinearLayout.class);
    viewBtnLy5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.llBottom = null;
    target.img1 = null;
    target.tv1 = null;
    target.btnLy1 = null;
    target.img2 = null;
    target.tv2 = null;
    target.btnLy2 = null;
    target.img3 = null;
    target.tv3 = null;
    target.btnLy3 = null;
    target.img4 = null;
    target.tv4 = null;
    target.btnLy4 = null;
    target.img5 = null;
    target.tv5 = null;
    target.btnLy5 = null;

    // Runs after the target's fields are cleared, using the copies kept in this class; without it
    // each row's listener would still reach the MainActivity.
    viewBtnLy1.setOnClickListener(null);
    viewBtnLy1 = null;
    viewBtnLy2.setOnClickListener(null);
    viewBtnLy2 = null;
    viewBtnLy3.setOnClickListener(null);
    viewBtnLy3 = null;
    viewBtnLy4.setOnClickListener(null);
    viewBtnLy4 = null;
    viewBtnLy5.setOnClickListener(null);
    viewBtnLy5 = null;
  }
}
