/*
 * Fills a city cell holder's tvName from the row view it is given; construction throws if the row
 * has no tv_name TextView. unbind clears the field and the target and throws if it is called
 * twice.
 */
package com.dorlaria.comehome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;

/**
 * Finds the city cell's view.
 */
public class ChoiceWorkCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceWorkCityAdapter.ViewHolder target;

  public ChoiceWorkCityAdapter$ViewHolder_ViewBinding(ChoiceWorkCityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoiceWorkCityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
