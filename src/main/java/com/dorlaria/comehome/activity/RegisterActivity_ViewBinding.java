/*
 * Connects RegisterActivity to its layout. The constructor looks up each bound id in the given
 * root view, casts it to the field's type and assigns it. Seven of those views also get a
 * debouncing click listener that calls onViewClicked. References to the clickable views are kept
 * in separate fields because unbind must later remove those listeners. unbind then nulls every
 * field and listener it set, and a second call throws because target has already been cleared.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuo.customview.VerificationCodeView;
import com.dorlaria.comehome.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null as its already-cleared marker.
   */
  private RegisterActivity target;

  /**
   * These are held only so that unbind can detach the listeners after the target's own fields have
   * been nulled.
   */
  private View fanhuiClickView;
  private View getcodeClickView;
  private View selectClickView;
  private View fuwuxieyiClickView;
  private View yinsixieyiClickView;
  private View loginClickView;
  private View pingtaiZhengceClickView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The one-argument form binds against the activity's decor view, so every id must exist
    // somewhere in the window's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the method, so the error states which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_fanhui, "field 'btnFanhui' and method 'onViewClicked'");
    // castView throws at bind time if the view is not an ImageView, instead of failing later when
    // the field is used.
    target.btnFanhui = Utils.castView(view, R.id.btn_fanhui, "field 'btnFanhui'", ImageView.class);
    fanhuiClickView = view;
    // DebouncingOnClickListener passes a click on to doClick only when no earlier click is still
    // pending on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handler use findRequiredViewAsType, which finds and casts the view in
    // one step.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
    getcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icv1 = Utils.findRequiredViewAsType(source, R.id.icv_1, "field 'icv1'", VerificationCodeView.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    target.etYaoqingma = Utils.findRequiredViewAsType(source, R.id.et_yaoqingma, "field 'etYaoqingma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", ImageView.class);
    selectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi' and method 'onViewClicked'");
    target.tvFuwuxieyi = Utils.castView(view, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi'", TextView.class);
    fuwuxieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "field 'tvYinsixieyi' and method 'onViewClicked'");
    target.tvYinsixieyi = Utils.castView(view, R.id.tv_yinsixieyi, "field 'tvYinsixieyi'", TextView.class);
    yinsixieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pingtai_zhengce, "field 'tvPingtaiZhengce' and method 'onViewClicked'");
    target.tvPingtaiZhengce = Utils.castView(view, R.id.tv_pingtai_zhengce, "field 'tvPingtaiZhengce'", TextView.class);
    pingtaiZhengceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws here instead of failing later with a null pointer.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity stops holding references to its views after unbind.
    target.btnFanhui = null;
    target.etPhone = null;
    target.btnGetcode = null;
    target.icv1 = null;
    target.etPassword1 = null;
    target.etPassword2 = null;
    target.etYaoqingma = null;
    target.btnSelect = null;
    target.tvFuwuxieyi = null;
    target.tvYinsixieyi = null;
    target.btnLogin = null;
    target.etCode = null;
    target.tvPingtaiZhengce = null;

    // Each listener captures target, so it is removed before the view reference is dropped;
    // leaving it set would keep the activity reachable from the view.
    fanhuiClickView.setOnClickListener(null);
    fanhuiClickView = null;
    getcodeClickView.setOnClickListener(null);
    getcodeClickView = null;
    selectClickView.setOnClickListener(null);
    selectClickView = null;
    fuwuxieyiClickView.setOnClickListener(null);
    fuwuxieyiClickView = null;
    yinsixieyiClickView.setOnClickListener(null);
    yinsixieyiClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    pingtaiZhengceClickView.setOnClickListener(null);
    pingtaiZhengceClickView = null;
  }
}
