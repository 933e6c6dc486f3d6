/*
 * Fills the photo cell holder's two ImageView fields from the inflated row and nulls them again on
 * unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's class name
 * plus _ViewBinding.
 */
package com.dorlaria.comehome.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;

/**
 * Finds the photo cell's picture and remove button.
 */
public class SelectPhotoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPhotoListAdapter.ViewHolder target;

  public SelectPhotoListAdapter$ViewHolder_ViewBinding(SelectPhotoListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks either id or the view found is not an ImageView; the quoted field
    // name only appears in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectPhotoListAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivClose = null;
  }
}
