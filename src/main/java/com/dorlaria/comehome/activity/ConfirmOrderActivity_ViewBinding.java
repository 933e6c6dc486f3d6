/*
 * Looks up each view the confirm-order activity needs under a root view, stores it in the
 * activity's matching field, and gives each clickable view a debounced listener. Every one of
 * those listeners forwards to the activity's single onViewClicked(View). The layout must already
 * be inflated, because every lookup is required: the first missing id or wrong view type stops
 * binding with an exception. The *Bound fields keep the clickable views so that unbind can clear
 * the activity's fields and then detach the listeners. A binding can be unbound only once.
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
 * Binds the confirm-order page's views and routes its clicks to onViewClicked.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null until unbind sets it to null, and that null is how
   * a second unbind is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Clickable views kept only for unbind, which needs them to remove listeners after it has
   * already nulled the activity's own fields.
   */
  private View btnBackBound;
  private View btnAddressBound;
  private View btnJishiBound;
  private View btnJianBound;
  private View btnJiaBound;
  private View btnServerTimeBound;
  private View btnYouhuiquanBound;
  private View btnXuanzeBound;
  private View btnFuwuxieyiBound;
  private View btnPayBound;
  private View btnCheckBound;
  /**
   * The freight row is clickable but has no field on the activity, so this is the only reference
   * unbind has to it.
   */
  private View viewBtnYunfei;

  /**
   * Binds against the window's decor view, which holds the content only after setContentView has
   * run; before that, the first required lookup throws.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches for every id below the given root only, so that root must contain the whole
   * confirm-order layout.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the id is absent under source. A
    // layout edit that drops this id therefore fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks the view's class, so replacing the layout's ImageView at this id with
    // another type makes binding fail here.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackBound = view;
    // The anonymous listener captures the constructor's target parameter, so it keeps the activity
    // reachable until unbind removes it. A click arriving before the previous debounced click has
    // been handled is ignored, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the clicked view, so the activity must tell the buttons apart by
        // id. A new clickable view here needs a matching case there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", LinearLayout.class);
    btnAddressBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so no Bound field is
    // kept for them.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jishi, "field 'btnJishi' and method 'onViewClicked'");
    target.btnJishi = Utils.castView(view, R.id.btn_jishi, "field 'btnJishi'", LinearLayout.class);
    btnJishiBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleViewJishi = Utils.findRequiredViewAsType(source, R.id.recycleView_jishi, "field 'recycleViewJishi'", NoScrollRecycleView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.tvServerTimes = Utils.findRequiredViewAsType(source, R.id.tv_server_times, "field 'tvServerTimes'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jian, "field 'btnJian' and method 'onViewClicked'");
    target.btnJian = Utils.castView(view, R.id.btn_jian, "field 'btnJian'", ImageView.class);
    btnJianBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXiadan = Utils.findRequiredViewAsType(source, R.id.tv_xiadan, "field 'tvXiadan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jia, "field 'btnJia' and method 'onViewClicked'");
    target.btnJia = Utils.castView(view, R.id.btn_jia, "field 'btnJia'", ImageView.class);
    btnJiaBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_server_time, "field 'btnServerTime' and method 'onViewClicked'");
    target.btnServerTime = Utils.castView(view, R.id.btn_server_time, "field 'btnServerTime'", LinearLayout.class);
    btnServerTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvServerMoney = Utils.findRequiredViewAsType(source, R.id.tv_server_money, "field 'tvServerMoney'", TextView.class);
    target.llItemZhekou = Utils.findRequiredViewAsType(source, R.id.ll_item_zhekou, "field 'llItemZhekou'", LinearLayout.class);
    target.tvZhekouMoney = Utils.findRequiredViewAsType(source, R.id.tv_zhekou_money, "field 'tvZhekouMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_youhuiquan, "field 'btnYouhuiquan' and method 'onViewClicked'");
    target.btnYouhuiquan = Utils.castView(view, R.id.btn_youhuiquan, "field 'btnYouhuiquan'", LinearLayout.class);
    btnYouhuiquanBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYouhuiquanMoney = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_money, "field 'tvYouhuiquanMoney'", TextView.class);
    target.tvYunfeiMoney = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_money, "field 'tvYunfeiMoney'", TextView.class);
    target.tvShiPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_shi_paymoney, "field 'tvShiPaymoney'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xuanze, "field 'btnXuanze' and method 'onViewClicked'");
    target.btnXuanze = Utils.castView(view, R.id.btn_xuanze, "field 'btnXuanze'", ImageView.class);
    btnXuanzeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fuwuxieyi, "field 'btnFuwuxieyi' and method 'onViewClicked'");
    target.btnFuwuxieyi = Utils.castView(view, R.id.btn_fuwuxieyi, "field 'btnFuwuxieyi'", TextView.class);
    btnFuwuxieyiBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvYouZhe = Utils.findRequiredViewAsType(source, R.id.tv_you_zhe, "field 'tvYouZhe'", TextView.class);
    target.tvXiaojiMoney = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji_money, "field 'tvXiaojiMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", ImageView.class);
    btnCheckBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TextView.class);
    // Only the click method is bound for this id, so the description names no field and the
    // activity gets no reference to this view.
    view = Utils.findRequiredView(source, R.id.btn_yunfei, "method 'onViewClicked'");
    viewBtnYunfei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first the activity's view fields, then the click
   * listeners on the kept views.
   */
  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A repeat call finds target already null and throws, so the owner must call this exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even if a later step fails the binding still counts
    // as used.
    this.target = null;

    // After this, the activity holds no views; activity code that reads these fields after unbind
    // gets null.
    target.btnBack = null;
    target.btnAddress = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.btnJishi = null;
    target.recycleViewJishi = null;
    target.ivHead = null;
    target.tvServerName = null;
    target.tvServerTimes = null;
    target.tvMoney = null;
    target.btnJian = null;
    target.tvXiadan = null;
    target.btnJia = null;
    target.llItem = null;
    target.btnServerTime = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvServerMoney = null;
    target.llItemZhekou = null;
    target.tvZhekouMoney = null;
    target.btnYouhuiquan = null;
    target.tvYouhuiquanMoney = null;
    target.tvYunfeiMoney = null;
    target.tvShiPaymoney = null;
    target.etRemark = null;
    target.tvTextNum = null;
    target.btnXuanze = null;
    target.btnFuwuxieyi = null;
    target.btnPay = null;
    target.llBottom = null;
    target.tvYouZhe = null;
    target.tvXiaojiMoney = null;
    target.btnCheck = null;
    target.tvZhekou = null;

    // Removing each listener breaks the view-to-activity link held by the captured target; the
    // view reference is dropped afterwards.
    btnBackBound.setOnClickListener(null);
    btnBackBound = null;
    btnAddressBound.setOnClickListener(null);
    btnAddressBound = null;
    btnJishiBound.setOnClickListener(null);
    btnJishiBound = null;
    btnJianBound.setOnClickListener(null);
    btnJianBound = null;
    btnJiaBound.setOnClickListener(null);
    btnJiaBound = null;
    btnServerTimeBound.setOnClickListener(null);
    btnServerTimeBound = null;
    btnYouhuiquanBound.setOnClickListener(null);
    btnYouhuiquanBound = null;
    btnXuanzeBound.setOnClickListener(null);
    btnXuanzeBound = null;
    btnFuwuxieyiBound.setOnClickListener(null);
    btnFuwuxieyiBound = null;
    btnPayBound.setOnClickListener(null);
    btnPayBound = null;
    btnCheckBound.setOnClickListener(null);
    btnCheckBound = null;
    // The freight row is cleared like the others, even though the activity never held a field for
    // it.
    viewBtnYunfei.setOnClickListener(null);
    viewBtnYunfei = null;
  }
}
