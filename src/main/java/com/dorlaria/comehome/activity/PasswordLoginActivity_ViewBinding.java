/*
 * Connects PasswordLoginActivity's view fields to the views with matching ids and sends clicks on
 * the get-code, switch and login buttons to its onViewClicked through debouncing listeners. The
 * three button views are also kept in this object's own fields so unbind can detach their
 * listeners after the target's fields are nulled. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;

/**
 * Binds the phone, password and code fields; the buttons go to onViewClicked.
 */
public class PasswordLoginActivity_ViewBinding implements Unbinder {
  private PasswordLoginActivity target;

  /**
   * Kept apart from target.btnGetcode so unbind can still reach the view after that field is set
   * to null.
   */
  private View viewBtnGetcode;

  private View viewBtnSwitch;

  private View viewBtnLogin;

  @UiThread
  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    // Uses the activity's decor view as the root to search, which is why the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The get-code view is found once and serves both as the btnGetcode field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
    viewBtnGetcode = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another
    // debounced click, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", TextView.class);
    viewBtnSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so even a call made during the rest of this method hits the check
    // above.
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.llPassword = null;
    target.etCode = null;
    target.btnGetcode = null;
    target.llCode = null;
    target.btnSwitch = null;
    target.btnLogin = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding the activity.
    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
    viewBtnSwitch.setOnClickListener(null);
    viewBtnSwitch = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
