/*
 * Connects LoginActivity's views to its fields and sends clicks on btnRegister, btnCodeLogin,
 * btnLogin, btnWeixinLogin and btnFanhui to target.onViewClicked. The constructor looks up each id
 * under `source`, checks its type, stores it in the target and keeps a reference to each clickable
 * view. unbind nulls the target's fields and detaches those listeners; calling it a second time
 * throws.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;

/**
 * Binds the login options; their clicks go to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * References to the clickable views, kept so unbind can remove their listeners after the
   * target's fields are gone.
   */
  private View viewBtnRegister;

  private View viewBtnCodeLogin;

  private View viewBtnLogin;

  private View viewBtnFanhui;

  private View viewBtnWeixinLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set.
    // If it is not, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, using the quoted description, when the
    // id is missing or the view is not the expected type.
    target.LoginCode = Utils.findRequiredViewAsType(source, R.id._login_code, "field 'LoginCode'", TextView.class);
    // A clickable view is looked up once. castView then checks its type for the field, and the
    // same view object receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    viewBtnRegister = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has handled this one, which absorbs double taps. Each listener passes the clicked view on,
    // so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code_login, "field 'btnCodeLogin' and method 'onViewClicked'");
    target.btnCodeLogin = Utils.castView(view, R.id.btn_code_login, "field 'btnCodeLogin'", LinearLayout.class);
    viewBtnCodeLogin = view;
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
    view = Utils.findRequiredView(source, R.id.btn_weixin_login, "field 'btnWeixinLogin' and method 'onViewClicked'");
    target.btnWeixinLogin = Utils.castView(view, R.id.btn_weixin_login, "field 'btnWeixinLogin'", LinearLayout.class);
    viewBtnWeixinLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fanhui, "field 'btnFanhui' and method 'onViewClicked'");
    target.btnFanhui = Utils.castView(view, R.id.btn_fanhui, "field 'btnFanhui'", ImageView.class);
    viewBtnFanhui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llItem is bound as a field only and gets no listener.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the check above.
    this.target = null;

    // After this, any use of these fields by the activity sees null.
    target.LoginCode = null;
    target.btnRegister = null;
    target.btnCodeLogin = null;
    target.btnLogin = null;
    target.btnWeixinLogin = null;
    target.btnFanhui = null;
    target.llItem = null;

    // Removing the listeners stops the views from calling back into an unbound activity.
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewBtnCodeLogin.setOnClickListener(null);
    viewBtnCodeLogin = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnFanhui.setOnClickListener(null);
    viewBtnFanhui = null;
    viewBtnWeixinLogin.setOnClickListener(null);
    viewBtnWeixinLogin = null;
  }
}
