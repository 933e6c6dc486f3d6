/*
 * Connects an AddressManagementListActivity to the views in its layout and later releases them.
 * The constructor looks up each required view by id, stores it in the activity's fields, and
 * routes clicks on the add-address button to the activity's onViewClicked through a debouncing
 * listener. unbind reverses this by nulling the fields and detaching that listener, and it may run
 * only once.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dorlaria.comehome.R;

public class AddressManagementListActivity_ViewBinding implements Unbinder {
  private AddressManagementListActivity target;

  private View view7f090086;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public AddressManagementListActivity_ViewBinding(AddressManagementListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressManagementListActivity_ViewBinding(final AddressManagementListActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error if the id is absent from source; the quoted text
    // names the field in that message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", TextView.class);
    // Kept so unbind can detach the listener from this same view.
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressManagementListActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;
    target.btnAddAddress = null;
    target.llBottom = null;

    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
