package com.dorlaria.comehome.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.view.RoundImageView;

/**
 * Finds the package row's views.
 */
public class JiShiServerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JiShiServerListAdapter.ViewHolder target;

  public JiShiServerListAdapter$ViewHolder_ViewBinding(JiShiServerListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvYishouNum = Utils.findRequiredViewAsType(source, R.id.tv_yishou_num, "field 'tvYishouNum'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JiShiServerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvServerName = null;
    target.tvTimes = null;
    target.tvMoney = null;
    target.tvYishouNum = null;
    target.llItem = null;
  }
}
