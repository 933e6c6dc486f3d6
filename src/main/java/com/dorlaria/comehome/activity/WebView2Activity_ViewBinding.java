/*
 * Finds the layout's webView, an android.webkit WebView, and assigns it to
 * WebView2Activity.webView. unbind clears the field and throws if it is called a second time.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;

public class WebView2Activity_ViewBinding implements Unbinder {
  private WebView2Activity target;

  public WebView2Activity_ViewBinding(WebView2Activity target) {
    // Searches the whole window tree, so it must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public WebView2Activity_ViewBinding(WebView2Activity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebView2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
