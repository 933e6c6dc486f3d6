/*
 * Binds the authentication-info screen's views to the activity's fields and sends clicks on the
 * three certificate images to its onViewClicked, which switches on the view id. unbind reverses
 * this: it clears the seven fields, detaches the three listeners and refuses to run a second time.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.view.RoundImageView;

public class AuthenticationInformationLookActivity_ViewBinding implements Unbinder {
  private AuthenticationInformationLookActivity target;

  /**
   * Each clickable image keeps its own reference, so unbind can remove exactly the listeners it
   * set.
   */
  private View zigePicClickView;
  private View jiangkangPicClickView;
  private View jiangkangmaPicClickView;

  public AuthenticationInformationLookActivity_ViewBinding(
      AuthenticationInformationLookActivity target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationInformationLookActivity_ViewBinding(
      AuthenticationInformationLookActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id, so binding never leaves a
    // required field null.
    view = Utils.findRequiredView(source, R.id.jishi_zige_pic, "field 'jishiZigePic' and method 'onViewClicked'");
    target.jishiZigePic = Utils.castView(view, R.id.jishi_zige_pic, "field 'jishiZigePic'", RoundImageView.class);
    zigePicClickView = view;
    // All three listeners call the same onViewClicked with the clicked view; the activity tells
    // them apart by getId, so these ids must match its switch cases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jishi_jiangkang_pic, "field 'jishiJiangkangPic' and method 'onViewClicked'");
    target.jishiJiangkangPic = Utils.castView(view, R.id.jishi_jiangkang_pic, "field 'jishiJiangkangPic'", RoundImageView.class);
    jiangkangPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text views and rows are only looked up and type-checked; they get no listeners.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardId = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tvCardId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jishi_jiangkangma_pic, "field 'jishiJiangkangmaPic' and method 'onViewClicked'");
    target.jishiJiangkangmaPic = Utils.castView(view, R.id.jishi_jiangkangma_pic, "field 'jishiJiangkangmaPic'", RoundImageView.class);
    jiangkangmaPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llJiankangzheng = Utils.findRequiredViewAsType(source, R.id.ll_jiankangzheng, "field 'llJiankangzheng'", LinearLayout.class);
    target.llJiankangma = Utils.findRequiredViewAsType(source, R.id.ll_jiankangma, "field 'llJiankangma'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationInformationLookActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jishiZigePic = null;
    target.jishiJiangkangPic = null;
    target.tvName = null;
    target.tvCardId = null;
    target.jishiJiangkangmaPic = null;
    target.llJiankangzheng = null;
    target.llJiankangma = null;

    // Detaching the listeners stops the views from holding the anonymous listeners and, through
    // them, the activity.
    zigePicClickView.setOnClickListener(null);
    zigePicClickView = null;
    jiangkangPicClickView.setOnClickListener(null);
    jiangkangPicClickView = null;
    jiangkangmaPicClickView.setOnClickListener(null);
    jiangkangmaPicClickView = null;
  }
}
