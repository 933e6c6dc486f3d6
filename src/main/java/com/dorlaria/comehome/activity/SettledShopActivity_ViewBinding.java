/*
 * Connects a SettledShopActivity to its layout. The constructor looks up each required view by id
 * and casts it into the activity's field. For the nine clickable views it also keeps a private
 * reference and installs a debouncing listener that passes the tapped view to onViewClicked.
 * unbind reverses all of this exactly once: it drops the target, nulls every field it filled, then
 * detaches the listeners through the kept references. A missing id, or a view of the wrong class,
 * makes findRequiredView or castView throw while the binding is being built.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.view.NoScrollRecycleView;
import com.dorlaria.comehome.view.RoundImageView;

/**
 * Binds the shop application form's views and routes its clicks to onViewClicked.
 */
public class SettledShopActivity_ViewBinding implements Unbinder {
  private SettledShopActivity target;

  /**
   * Each of these keeps one clickable view so that unbind can still remove its listener after the
   * activity's own fields have been nulled.
   */
  private View btnBackBound;
  private View btnComitBound;
  private View btnCityBound;
  private View btnRenzhengBound;
  private View btnIvShenfenzhengZhengBound;
  private View btnIvShenfenzhengFanBound;
  private View btnIvZigezhengBound;
  private View btnShifouchongshiguoBound;
  private View btnTuanduiJingyanBound;

  public SettledShopActivity_ViewBinding(SettledShopActivity target) {
    // Searches the activity's decor view, so the content view must already be set when this runs;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SettledShopActivity_ViewBinding(SettledShopActivity target, View source) {
    this.target = target;

    // Each clickable view is reused through this local: it is found as a plain View, cast into the
    // target field, stored for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackBound = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the reset
    // it posts after the first click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the tapped view, so onViewClicked has to
        // branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", TextView.class);
    btnComitBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_city, "field 'btnCity' and method 'onViewClicked'");
    target.btnCity = Utils.castView(view, R.id.btn_city, "field 'btnCity'", LinearLayout.class);
    btnCityBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_renzheng, "field 'btnRenzheng' and method 'onViewClicked'");
    target.btnRenzheng = Utils.castView(view, R.id.btn_renzheng, "field 'btnRenzheng'", LinearLayout.class);
    btnRenzhengBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_shenfenzheng_zheng, "field 'btnIvShenfenzhengZheng' and method 'onViewClicked'");
    target.btnIvShenfenzhengZheng = Utils.castView(view, R.id.btn_iv_shenfenzheng_zheng, "field 'btnIvShenfenzhengZheng'", RoundImageView.class);
    btnIvShenfenzhengZhengBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_shenfenzheng_fan, "field 'btnIvShenfenzhengFan' and method 'onViewClicked'");
    target.btnIvShenfenzhengFan = Utils.castView(view, R.id.btn_iv_shenfenzheng_fan, "field 'btnIvShenfenzhengFan'", RoundImageView.class);
    btnIvShenfenzhengFanBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_zigezheng, "field 'btnIvZigezheng' and method 'onViewClicked'");
    target.btnIvZigezheng = Utils.castView(view, R.id.btn_iv_zigezheng, "field 'btnIvZigezheng'", RoundImageView.class);
    btnIvZigezhengBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shifouchongshiguo, "field 'btnShifouchongshiguo' and method 'onViewClicked'");
    target.btnShifouchongshiguo = Utils.castView(view, R.id.btn_shifouchongshiguo, "field 'btnShifouchongshiguo'", LinearLayout.class);
    btnShifouchongshiguoBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tuandui_jingyan, "field 'btnTuanduiJingyan' and method 'onViewClicked'");
    target.btnTuanduiJingyan = Utils.castView(view, R.id.btn_tuandui_jingyan, "field 'btnTuanduiJingyan'", LinearLayout.class);
    btnTuanduiJingyanBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only shown or read and get no listener, so one find-and-cast call is enough
    // and no extra reference is kept for unbind.
    target.recycleViewAddress = Utils.findRequiredViewAsType(source, R.id.recycleView_address, "field 'recycleViewAddress'", NoScrollRecycleView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvRemarkNum = Utils.findRequiredViewAsType(source, R.id.tv_remark_num, "field 'tvRemarkNum'", TextView.class);
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    target.tvShifoucongshiguo = Utils.findRequiredViewAsType(source, R.id.tv_shifoucongshiguo, "field 'tvShifoucongshiguo'", TextView.class);
    target.tvTuanduijingyan = Utils.findRequiredViewAsType(source, R.id.tv_tuanduijingyan, "field 'tvTuanduijingyan'", TextView.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    SettledShopActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null here and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any code still using them fails with a
    // NullPointerException.
    target.btnBack = null;
    target.btnComit = null;
    target.btnCity = null;
    target.btnRenzheng = null;
    target.btnIvShenfenzhengZheng = null;
    target.btnIvShenfenzhengFan = null;
    target.btnIvZigezheng = null;
    target.btnShifouchongshiguo = null;
    target.btnTuanduiJingyan = null;
    target.recycleViewAddress = null;
    target.tvCity = null;
    target.tvRemarkNum = null;
    target.tvRenzheng = null;
    target.tvShifoucongshiguo = null;
    target.tvTuanduijingyan = null;
    target.etShopName = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etAddress = null;
    target.etRemark = null;

    // Listeners are removed through the kept references because the target's fields were nulled
    // above; each reference is then dropped as well.
    btnBackBound.setOnClickListener(null);
    btnBackBound = null;
    btnComitBound.setOnClickListener(null);
    btnComitBound = null;
    btnCityBound.setOnClickListener(null);
    btnCityBound = null;
    btnRenzhengBound.setOnClickListener(null);
    btnRenzhengBound = null;
    btnIvShenfenzhengZhengBound.setOnClickListener(null);
    btnIvShenfenzhengZhengBound = null;
    btnIvShenfenzhengFanBound.setOnClickListener(null);
    btnIvShenfenzhengFanBound = null;
    btnIvZigezhengBound.setOnClickListener(null);
    btnIvZigezhengBound = null;
    btnShifouchongshiguoBound.setOnClickListener(null);
    btnShifouchongshiguoBound = null;
    btnTuanduiJingyanBound.setOnClickListener(null);
    btnTuanduiJingyanBound = null;
  }
}
