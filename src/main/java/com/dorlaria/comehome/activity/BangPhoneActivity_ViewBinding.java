/*
 * Connects BangPhoneActivity to its layout. The constructor looks up the phone field, the code
 * field and both buttons in the source view; Utils fails with the quoted field description if any
 * is missing. It wires both buttons to target.onViewClicked through debouncing click listeners.
 * The one-argument constructor uses the activity's decor view as the source. unbind clears every
 * field and listener once and throws on a second call.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;

/**
 * Binds the phone and code fields; the buttons go to onViewClicked.
 */
public class BangPhoneActivity_ViewBinding implements Unbinder {
  private BangPhoneActivity target;

  /**
   * Holds the code button view so unbind can remove its listener without another lookup.
   */
  private View viewBtnGetcode;

  private View viewBtnLogin;

  @UiThread
  public BangPhoneActivity_ViewBinding(BangPhoneActivity target) {
    // With no explicit source view, lookups run against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangPhoneActivity_ViewBinding(final BangPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
    viewBtnGetcode = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so one tap cannot trigger a request
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    // Holds the login button view for the same reason, so unbind can clear its listener.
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
    BangPhoneActivity target = this.target;
    // target is nulled by the first unbind, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btnGetcode = null;
    target.btnLogin = null;

    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
