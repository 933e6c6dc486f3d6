/*
 * Connects an ApplyRefundDetailsActivity to its refund-form layout. It looks up each view by id,
 * checks it against the field's type and assigns it to the activity; the back button is the only
 * view given a click handler. unbind nulls the target first, then every field the constructor set,
 * then detaches that one listener, so it must not be called twice.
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
import com.dorlaria.comehome.view.NoScrollRecycleView;

public class ApplyRefundDetailsActivity_ViewBinding implements Unbinder {
  private ApplyRefundDetailsActivity target;

  /**
   * Only the back button gets a listener here, so this is the only view unbind has to detach.
   */
  private View btnBackClickView;

  public ApplyRefundDetailsActivity_ViewBinding(ApplyRefundDetailsActivity target) {
    // Searches from the decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundDetailsActivity_ViewBinding(ApplyRefundDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing one of these ids stops binding there instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // Lookup and cast are split because the same view is also kept as btnBackClickView for the
    // listener.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, then doClick hands the clicked view
    // to the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tui_money, "field 'tvTuiMoney'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvKouMoney = Utils.findRequiredViewAsType(source, R.id.tv_kou_money, "field 'tvKouMoney'", TextView.class);
    target.tvBenren = Utils.findRequiredViewAsType(source, R.id.tv_benren, "field 'tvBenren'", TextView.class);
    target.ivSelectBenren = Utils.findRequiredViewAsType(source, R.id.iv_select_benren, "field 'ivSelectBenren'", ImageView.class);
    // The btnLl rows are bound only as LinearLayouts; no click handling is attached here, so any
    // reaction to them must be set up by the activity.
    target.btnLlBenren = Utils.findRequiredViewAsType(source, R.id.btn_ll_benren, "field 'btnLlBenren'", LinearLayout.class);
    target.tvJishi = Utils.findRequiredViewAsType(source, R.id.tv_jishi, "field 'tvJishi'", TextView.class);
    target.ivSelectJishi = Utils.findRequiredViewAsType(source, R.id.iv_select_jishi, "field 'ivSelectJishi'", ImageView.class);
    target.btnLlJishi = Utils.findRequiredViewAsType(source, R.id.btn_ll_jishi, "field 'btnLlJishi'", LinearLayout.class);
    // etRemark is checked only as a TextView, so the activity's field needs only that type; an
    // EditText also passes this check.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.tvTuiDes = Utils.findRequiredViewAsType(source, R.id.tv_tui_des, "field 'tvTuiDes'", TextView.class);
    target.btnComit = Utils.findRequiredViewAsType(source, R.id.btn_comit, "field 'btnComit'", TextView.class);
    // The check is against the custom NoScrollRecycleView type, so a plain RecyclerView at this id
    // would fail the cast.
    target.recycleViewPic = Utils.findRequiredViewAsType(source, R.id.recycleView_pic, "field 'recycleViewPic'", NoScrollRecycleView.class);
    target.llShuangchuanPic = Utils.findRequiredViewAsType(source, R.id.ll_shuangchuan_pic, "field 'llShuangchuanPic'", LinearLayout.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item_1, "field 'llItem1'", LinearLayout.class);
    target.tvJiaotongMoney = Utils.findRequiredViewAsType(source, R.id.tv_jiaotong_money, "field 'tvJiaotongMoney'", TextView.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item_2, "field 'llItem2'", LinearLayout.class);
    target.tvWugongMoney = Utils.findRequiredViewAsType(source, R.id.tv_wugong_money, "field 'tvWugongMoney'", TextView.class);
    target.llItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item_3, "field 'llItem3'", LinearLayout.class);
    target.tv1Bili = Utils.findRequiredViewAsType(source, R.id.tv_1_bili, "field 'tv1Bili'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyRefundDetailsActivity target = this.target;
    // Guards against a second unbind, when the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTuiMoney = null;
    target.tvDes = null;
    target.tvPayMoney = null;
    target.tvKouMoney = null;
    target.tvBenren = null;
    target.ivSelectBenren = null;
    target.btnLlBenren = null;
    target.tvJishi = null;
    target.ivSelectJishi = null;
    target.btnLlJishi = null;
    target.etRemark = null;
    target.tvTextNum = null;
    target.tvTuiDes = null;
    target.btnComit = null;
    target.recycleViewPic = null;
    target.llShuangchuanPic = null;
    target.llItem1 = null;
    target.tvJiaotongMoney = null;
    target.llItem2 = null;
    target.tvWugongMoney = null;
    target.llItem3 = null;
    target.tv1Bili = null;

    // Detaching the listener breaks the path from the view back to the activity.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
  }
}
