/*
 * Wires FaXianDesActivity's bound fields to views found under a root view. Each field is looked up
 * by id and checked against its declared type, so a missing view or wrong type throws while the
 * activity is being set up. Only the technician card gets a click listener, and that listener
 * calls target.onClick(). unbind nulls every field, detaches the listener, and may run only once.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.view.RoundImageView;

public class FaXianDesActivity_ViewBinding implements Unbinder {
  private FaXianDesActivity target;

  /**
   * Holds the technician card so its listener can be removed in unbind.
   */
  private View view7f09025e;

  @UiThread
  public FaXianDesActivity_ViewBinding(FaXianDesActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaXianDesActivity_ViewBinding(final FaXianDesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the stated class. The
    // description string appears in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.ivPingjia = Utils.findRequiredViewAsType(source, R.id.iv_pingjia, "field 'ivPingjia'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvZhenshimiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_zhenshimiaoshu, "field 'tvZhenshimiaoshu'", TextView.class);
    target.tvFuwujineng = Utils.findRequiredViewAsType(source, R.id.tv_fuwujineng, "field 'tvFuwujineng'", TextView.class);
    target.tvFuwutaidu = Utils.findRequiredViewAsType(source, R.id.tv_fuwutaidu, "field 'tvFuwutaidu'", TextView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", RoundImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivPicLevel = Utils.findRequiredViewAsType(source, R.id.iv_pic_level, "field 'ivPicLevel'", ImageView.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.tvServerNum = Utils.findRequiredViewAsType(source, R.id.tv_server_num, "field 'tvServerNum'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvBannerNum = Utils.findRequiredViewAsType(source, R.id.tv_banner_num, "field 'tvBannerNum'", TextView.class);
    // The card needs both a field and a click handler, so it is looked up once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.ll_jishi_des, "field 'llJishiDes' and method 'onClick'");
    target.llJishiDes = Utils.castView(view, R.id.ll_jishi_des, "field 'llJishiDes'", LinearLayout.class);
    view7f09025e = view;
    // Debounced, so a fast double tap starts JiShiDetailActivity once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FaXianDesActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvPingjia = null;
    target.ivPingjia = null;
    target.tvTime = null;
    target.banner = null;
    target.tvContext = null;
    target.tvZhenshimiaoshu = null;
    target.tvFuwujineng = null;
    target.tvFuwutaidu = null;
    target.ivHead2 = null;
    target.tvName2 = null;
    target.ivSex = null;
    target.ivPicLevel = null;
    target.tvPingfen = null;
    target.tvServerNum = null;
    target.tvJuli = null;
    target.tvBannerNum = null;
    target.llJishiDes = null;

    // Detaching the listener drops the reference to the activity held through target, so the view
    // no longer keeps it alive.
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
  }
}
