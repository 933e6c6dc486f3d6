package com.dorlaria.comehome.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;

/**
 * Finds the photo row's view.
 */
public class SelectPhotoListShowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPhotoListShowAdapter.ViewHolder target;

  public SelectPhotoListShowAdapter$ViewHolder_ViewBinding(SelectPhotoListShowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectPhotoListShowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
  }
}
