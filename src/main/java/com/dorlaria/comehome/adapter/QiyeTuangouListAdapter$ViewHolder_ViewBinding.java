/*
 * Binds a QiyeTuangouListAdapter holder to whichever form row layout was inflated. On unbind it
 * nulls the fields and the holder reference.
 */
package com.dorlaria.comehome.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;

public class QiyeTuangouListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QiyeTuangouListAdapter.ViewHolder target;

  public QiyeTuangouListAdapter$ViewHolder_ViewBinding(QiyeTuangouListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Only the title is required, so a row layout without tv_name throws at construction.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The other four are optional lookups, which leave a field null when the inflated layout lacks
    // its id. The adapter's null checks on these fields decide what each row binds.
    target.etText = Utils.findOptionalViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.ivImg = Utils.findOptionalViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTextDan = Utils.findOptionalViewAsType(source, R.id.tv_text_dan, "field 'tvTextDan'", TextView.class);
    target.llCheck = Utils.findOptionalViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QiyeTuangouListAdapter.ViewHolder target = this.target;
    // unbind runs only once; the cleared target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etText = null;
    target.ivImg = null;
    target.tvTextDan = null;
    target.llCheck = null;
  }
}
