/*
 * Assigns PingJiaCenterActivity's view fields from the views with matching ids: the three rating
 * icons and their containers, the review text and its counter, the photo area and grid, and
 * fifteen star images. It sets no click listeners, so unbind only has to null the fields. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.view.NoScrollRecycleView;

/**
 * Binds the review page's views (no clicks).
 */
public class PingJiaCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks bindings that are already released.
   */
  private PingJiaCenterActivity target;

  public PingJiaCenterActivity_ViewBinding(PingJiaCenterActivity target) {
    // Searches the activity's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PingJiaCenterActivity_ViewBinding(PingJiaCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type.
    target.ivHaoping = Utils.findRequiredViewAsType(source, R.id.iv_haoping, "field 'ivHaoping'", ImageView.class);
    target.ivZhongping = Utils.findRequiredViewAsType(source, R.id.iv_zhongping, "field 'ivZhongping'", ImageView.class);
    target.ivChaping = Utils.findRequiredViewAsType(source, R.id.iv_chaping, "field 'ivChaping'", ImageView.class);
    target.btnHaoping = Utils.findRequiredViewAsType(source, R.id.btn_haoping, "field 'btnHaoping'", LinearLayout.class);
    target.btnZhongping = Utils.findRequiredViewAsType(source, R.id.btn_zhongping, "field 'btnZhongping'", LinearLayout.class);
    target.btnChaping = Utils.findRequiredViewAsType(source, R.id.btn_chaping, "field 'btnChaping'", LinearLayout.class);
    // Bound as a TextView, as PingJiaActivity also treats et_pingjia.
    target.etPingjia = Utils.findRequiredViewAsType(source, R.id.et_pingjia, "field 'etPingjia'", TextView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    // The photo grid is bound as NoScrollRecycleView rather than a plain RecyclerView.
    target.recycleViewPic = Utils.findRequiredViewAsType(source, R.id.recycleView_pic, "field 'recycleViewPic'", NoScrollRecycleView.class);
    // The fifteen star fields follow btn_xingxing<row><column>, with rows 1 to 3 and columns 1 to
    // 5, the same ids that PingJiaActivity holds in STARS.
    target.btnXingxing11 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing11, "field 'btnXingxing11'", ImageView.class);
    target.btnXingxing12 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing12, "field 'btnXingxing12'", ImageView.class);
    target.btnXingxing13 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing13, "field 'btnXingxing13'", ImageView.class);
    target.btnXingxing14 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing14, "field 'btnXingxing14'", ImageView.class);
    target.btnXingxing15 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing15, "field 'btnXingxing15'", ImageView.class);
    target.btnXingxing21 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing21, "field 'btnXingxing21'", ImageView.class);
    target.btnXingxing22 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing22, "field 'btnXingxing22'", ImageView.class);
    target.btnXingxing23 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing23, "field 'btnXingxing23'", ImageView.class);
    target.btnXingxing24 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing24, "field 'btnXingxing24'", ImageView.class);
    target.btnXingxing25 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing25, "field 'btnXingxing25'", ImageView.class);
    target.btnXingxing31 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing31, "field 'btnXingxing31'", ImageView.class);
    target.btnXingxing32 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing32, "field 'btnXingxing32'", ImageView.class);
    target.btnXingxing33 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing33, "field 'btnXingxing33'", ImageView.class);
    target.btnXingxing34 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing34, "field 'btnXingxing34'", ImageView.class);
    target.btnXingxing35 = Utils.findRequiredViewAsType(source, R.id.btn_xingxing35, "field 'btnXingxing35'", ImageView.class);
  }

  @Override
  public void unbind() {
    PingJiaCenterActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to these views once unbound.
    target.ivHaoping = null;
    target.ivZhongping = null;
    target.ivChaping = null;
    target.btnHaoping = null;
    target.btnZhongping = null;
    target.btnChaping = null;
    target.etPingjia = null;
    target.tvTextNum = null;
    target.llPic = null;
    target.recycleViewPic = null;
    // The star fields are cleared in the same row-then-column order in which they were bound.
    target.btnXingxing11 = null;
    target.btnXingxing12 = null;
    target.btnXingxing13 = null;
    target.btnXingxing14 = null;
    target.btnXingxing15 = null;
    target.btnXingxing21 = null;
    target.btnXingxing22 = null;
    target.btnXingxing23 = null;
    target.btnXingxing24 = null;
    target.btnXingxing25 = null;
    target.btnXingxing31 = null;
    target.btnXingxing32 = null;
    target.btnXingxing33 = null;
    target.btnXingxing34 = null;
    target.btnXingxing35 = null;
  }
}
