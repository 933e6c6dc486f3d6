/*
 * Looks up the views of the VipCenterActivity layout and stores them in the activity's fields. It
 * also sends clicks on three of those views to the activity's onViewClicked, and unbind later
 * undoes both. Construction must happen after the activity's content view exists, because every
 * lookup is required and Utils throws if an id is missing or its view has the wrong type. The
 * target field also records whether binding is still live, so unbind works only once.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.dorlaria.comehome.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null so that a second call can be detected.
   */
  private VipCenterActivity target;

  /**
   * Kept only so that unbind can detach the click listener, since the activity's btnBack field is
   * cleared separately.
   */
  private View btnBackView;

  private View btnZhangchengView;

  private View llDaoqiTimeView;

  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // Uses the window's decor view as the search root so that ids anywhere in the activity's view
    // tree resolve.
    this(target, target.getWindow().getDecorView());
  }

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used because the raw View is needed both for the cast into the field
    // and for attaching the listener. The description string becomes part of the exception message
    // if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvJibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tvJibie'", TextView.class);
    target.tvDaoqiTime = Utils.findRequiredViewAsType(source, R.id.tv_daoqi_time, "field 'tvDaoqiTime'", TextView.class);
    target.tvChengzhanzhi = Utils.findRequiredViewAsType(source, R.id.tv_chengzhanzhi, "field 'tvChengzhanzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_zhangcheng, "field 'btnZhangcheng' and method 'onViewClicked'");
    target.btnZhangcheng = Utils.castView(view, R.id.btn_zhangcheng, "field 'btnZhangcheng'", LinearLayout.class);
    btnZhangchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnNum2 = Utils.findRequiredViewAsType(source, R.id.btn_num2, "field 'btnNum2'", TextView.class);
    target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TextView.class);
    // This field takes the Tencent SDK WebView rather than android.webkit.WebView, so the layout
    // must declare that class or the cast fails.
    target.tvNeirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tvNeirong'", WebView.class);
    target.ivDengji = Utils.findRequiredViewAsType(source, R.id.iv_dengji, "field 'ivDengji'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_daoqi_time, "field 'llDaoqiTime' and method 'onViewClicked'");
    target.llDaoqiTime = Utils.castView(view, R.id.ll_daoqi_time, "field 'llDaoqiTime'", LinearLayout.class);
    llDaoqiTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnNum3 = Utils.findRequiredViewAsType(source, R.id.btn_num3, "field 'btnNum3'", TextView.class);
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.target;
    // A second unbind fails loudly rather than silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvJibie = null;
    target.tvDaoqiTime = null;
    target.tvChengzhanzhi = null;
    target.btnZhangcheng = null;
    target.progress = null;
    target.tvNum = null;
    target.btnNum2 = null;
    target.tvZhekou = null;
    target.tvNeirong = null;
    target.ivDengji = null;
    target.llDaoqiTime = null;
    target.btnNum3 = null;

    // The views keep their anonymous listeners, and those listeners capture the activity, so
    // detaching them here drops that last reference.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnZhangchengView.setOnClickListener(null);
    btnZhangchengView = null;
    llDaoqiTimeView.setOnClickListener(null);
    llDaoqiTimeView = null;
  }
}
