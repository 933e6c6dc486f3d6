/*
 * Wires PayActivity's views and clicks. The constructor looks up each required view by id under
 * the given root, casts it and stores it in the activity's fields, and gives the five tappable
 * views a debouncing listener that forwards to onViewClicked. unbind reverses all of this.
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

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private PayActivity target;

  /**
   * Each tappable view is also held here so unbind can still remove its listener after the
   * activity's own field is cleared.
   */
  private View viewBtnBack;

  private View viewBtnWeixin;

  private View viewBtnZhifubao;

  private View viewBtnYue;

  private View viewBtnPay;

  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // Every tappable view forwards to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvShengyuTime = Utils.findRequiredViewAsType(source, R.id.tv_shengyu_time, "field 'tvShengyuTime'", TextView.class);
    target.ivPaySate1 = Utils.findRequiredViewAsType(source, R.id.iv_pay_sate1, "field 'ivPaySate1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onViewClicked'");
    target.btnWeixin = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixin'", LinearLayout.class);
    viewBtnWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPaySate2 = Utils.findRequiredViewAsType(source, R.id.iv_pay_sate2, "field 'ivPaySate2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_zhifubao, "field 'btnZhifubao' and method 'onViewClicked'");
    target.btnZhifubao = Utils.castView(view, R.id.btn_zhifubao, "field 'btnZhifubao'", LinearLayout.class);
    viewBtnZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPaySate3 = Utils.findRequiredViewAsType(source, R.id.iv_pay_sate3, "field 'ivPaySate3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_yue, "field 'btnYue' and method 'onViewClicked'");
    target.btnYue = Utils.castView(view, R.id.btn_yue, "field 'btnYue'", LinearLayout.class);
    viewBtnYue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShengyuTime = Utils.findRequiredViewAsType(source, R.id.ll_shengyu_time, "field 'llShengyuTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvPayMoney = null;
    target.tvShengyuTime = null;
    target.ivPaySate1 = null;
    target.btnWeixin = null;
    target.ivPaySate2 = null;
    target.btnZhifubao = null;
    target.ivPaySate3 = null;
    target.btnYue = null;
    target.btnPay = null;
    target.llShengyuTime = null;

    // Listeners are removed through the saved references because the activity's fields were set to
    // null above.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnWeixin.setOnClickListener(null);
    viewBtnWeixin = null;
    viewBtnZhifubao.setOnClickListener(null);
    viewBtnZhifubao = null;
    viewBtnYue.setOnClickListener(null);
    viewBtnYue = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
