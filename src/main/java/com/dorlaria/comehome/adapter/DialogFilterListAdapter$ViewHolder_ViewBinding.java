/*
 * Looks up the filter row's name text, check mark and row container for a DialogFilterListAdapter
 * holder, and clears those fields again on unbind.
 */
package com.dorlaria.comehome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;

public class DialogFilterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogFilterListAdapter.ViewHolder target;

  public DialogFilterListAdapter$ViewHolder_ViewBinding(DialogFilterListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A row layout without tv_name, iv_check or ll_item, or with a view
    // of another type, makes construction throw.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogFilterListAdapter.ViewHolder target = this.target;
    // Unbind works only once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCheck = null;
    target.llItem = null;
  }
}
