/*
 * Fills ChongzhiZhekouActivity's view fields by looking up each id under a root view and casting
 * it to the declared type. It routes clicks on btn_back, btn_weixin, btn_zhifubao and btn_pay to
 * the activity's onViewClicked. The clicked views are also kept in fields of this class so that
 * unbind can detach their listeners. unbind then nulls every bound field on the activity and
 * refuses a second call.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.view.MaxHeightRecyclerView;

public class ChongzhiZhekouActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ChongzhiZhekouActivity target;

  private View btnBackView;

  private View btnWeixinView;

  private View btnZhifubaoView;

  private View btnPayView;

  @UiThread
  public ChongzhiZhekouActivity_ViewBinding(ChongzhiZhekouActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongzhiZhekouActivity_ViewBinding(final ChongzhiZhekouActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Kept so unbind can remove this view's listener.
    btnBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", MaxHeightRecyclerView.class);
    target.ivPaySate1 = Utils.findRequiredViewAsType(source, R.id.iv_pay_sate1, "field 'ivPaySate1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onViewClicked'");
    target.btnWeixin = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixin'", LinearLayout.class);
    btnWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPaySate2 = Utils.findRequiredViewAsType(source, R.id.iv_pay_sate2, "field 'ivPaySate2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_zhifubao, "field 'btnZhifubao' and method 'onViewClicked'");
    target.btnZhifubao = Utils.castView(view, R.id.btn_zhifubao, "field 'btnZhifubao'", LinearLayout.class);
    btnZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongzhiZhekouActivity target = this.target;
    // The target is read and cleared first, so a second unbind throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.recycleView = null;
    target.ivPaySate1 = null;
    target.btnWeixin = null;
    target.ivPaySate2 = null;
    target.btnZhifubao = null;
    target.btnPay = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listener classes.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnWeixinView.setOnClickListener(null);
    btnWeixinView = null;
    btnZhifubaoView.setOnClickListener(null);
    btnZhifubaoView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
