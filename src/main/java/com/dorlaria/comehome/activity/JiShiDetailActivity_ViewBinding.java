/*
 * Looks up the technician detail activity's views under a root view, stores them in the activity's
 * fields, and gives each clickable view a debounced listener that calls the activity's single
 * onViewClicked(View). Every lookup is required, so the activity's layout must be inflated first
 * and must hold each id with the expected view class. Views that take clicks are also kept in
 * *Bound fields. This lets unbind remove their listeners after it has nulled the activity's
 * fields. A binding can be unbound only once.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.view.NoScrollRecycleView;
import com.dorlaria.comehome.view.RoundImageView32;

/**
 * Binds the technician page's views and routes its clicks to onViewClicked.
 */
public class JiShiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means this binding has already been cleared.
   */
  private JiShiDetailActivity target;

  /**
   * References to the clickable views. unbind needs them because it nulls the activity's own
   * fields before detaching listeners.
   */
  private View btnFinshBound;
  private View ivHeadPicBound;
  private View btnGuanzhuBound;
  private View btnPingfenBound;
  private View btnLookZizhiBound;
  private View btnDianpuBound;
  private View btnFenxiangBound;

  /**
   * Uses the window's decor view as the root, which contains the layout only after setContentView.
   */
  public JiShiDetailActivity_ViewBinding(JiShiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiShiDetailActivity_ViewBinding(JiShiDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws, quoting this description, if btn_finsh is absent, so the layout and this binding
    // must change together.
    view = Utils.findRequiredView(source, R.id.btn_finsh, "field 'btnFinsh' and method 'onViewClicked'");
    target.btnFinsh = Utils.castView(view, R.id.btn_finsh, "field 'btnFinsh'", ImageView.class);
    btnFinshBound = view;
    // A repeat click that lands before the last debounced click is handled is dropped. The
    // listener keeps the activity reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head picture is both a field the activity fills and a click target, so it takes the
    // find-then-cast path and gets a listener.
    view = Utils.findRequiredView(source, R.id.iv_head_pic, "field 'ivHeadPic' and method 'onViewClicked'");
    // Cast to RoundImageView32; any other view class at this id makes binding fail.
    target.ivHeadPic = Utils.castView(view, R.id.iv_head_pic, "field 'ivHeadPic'", RoundImageView32.class);
    ivHeadPicBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click here: one call finds and casts the view, and no Bound field is kept.
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivGuanzhu = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu, "field 'ivGuanzhu'", ImageView.class);
    target.ivPicLevel = Utils.findRequiredViewAsType(source, R.id.iv_pic_level, "field 'ivPicLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameState = Utils.findRequiredViewAsType(source, R.id.tv_name_state, "field 'tvNameState'", TextView.class);
    // Bound as a plain RecyclerView, while the project list below is bound as NoScrollRecycleView.
    // Each must match the class used in the layout.
    target.recycleViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycleView_photo, "field 'recycleViewPhoto'", RecyclerView.class);
    target.tvJuliJishiDes = Utils.findRequiredViewAsType(source, R.id.tv_juli_jishi_des, "field 'tvJuliJishiDes'", TextView.class);
    target.tvDuibiduJishiDes = Utils.findRequiredViewAsType(source, R.id.tv_duibidu_jishi_des, "field 'tvDuibiduJishiDes'", TextView.class);
    target.tvNumGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_num_guanzhu, "field 'tvNumGuanzhu'", TextView.class);
    target.tvNumOrder = Utils.findRequiredViewAsType(source, R.id.tv_num_order, "field 'tvNumOrder'", TextView.class);
    target.tvNumPingfne = Utils.findRequiredViewAsType(source, R.id.tv_num_pingfne, "field 'tvNumPingfne'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.recycleViewXiangmu = Utils.findRequiredViewAsType(source, R.id.recycleView_xiangmu, "field 'recycleViewXiangmu'", NoScrollRecycleView.class);
    view = Utils.findRequiredView(source, R.id.btn_guanzhu, "field 'btnGuanzhu' and method 'onViewClicked'");
    target.btnGuanzhu = Utils.castView(view, R.id.btn_guanzhu, "field 'btnGuanzhu'", LinearLayout.class);
    btnGuanzhuBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view ends in onViewClicked, where the activity must switch on the view
        // id; a new clickable view needs a case there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pingfen, "field 'btnPingfen' and method 'onViewClicked'");
    target.btnPingfen = Utils.castView(view, R.id.btn_pingfen, "field 'btnPingfen'", LinearLayout.class);
    btnPingfenBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look_zizhi, "field 'btnLookZizhi' and method 'onViewClicked'");
    target.btnLookZizhi = Utils.castView(view, R.id.btn_look_zizhi, "field 'btnLookZizhi'", LinearLayout.class);
    btnLookZizhiBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dianpu, "field 'btnDianpu' and method 'onViewClicked'");
    target.btnDianpu = Utils.castView(view, R.id.btn_dianpu, "field 'btnDianpu'", LinearLayout.class);
    btnDianpuBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fenxiang, "field 'btnFenxiang' and method 'onViewClicked'");
    target.btnFenxiang = Utils.castView(view, R.id.btn_fenxiang, "field 'btnFenxiang'", LinearLayout.class);
    btnFenxiangBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite their tv prefix, these three are bound as LinearLayout, so the layout must use
    // LinearLayout or a subclass at these ids.
    target.tvTouxiangrenzheng = Utils.findRequiredViewAsType(source, R.id.tv_touxiangrenzheng, "field 'tvTouxiangrenzheng'", LinearLayout.class);
    target.tvShimingrenzheng = Utils.findRequiredViewAsType(source, R.id.tv_shimingrenzheng, "field 'tvShimingrenzheng'", LinearLayout.class);
    target.tvZizhirenzheng = Utils.findRequiredViewAsType(source, R.id.tv_zizhirenzheng, "field 'tvZizhirenzheng'", LinearLayout.class);
  }

  /**
   * Reverses the constructor. Afterwards, every view field it set on the activity is null.
   */
  @Override
  public void unbind() {
    JiShiDetailActivity target = this.target;
    // The first call nulled target, so any second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code reading these fields after unbind sees null.
    target.btnFinsh = null;
    target.ivHeadPic = null;
    target.ivSex = null;
    target.ivGuanzhu = null;
    target.ivPicLevel = null;
    target.tvName = null;
    target.tvNameState = null;
    target.recycleViewPhoto = null;
    target.tvJuliJishiDes = null;
    target.tvDuibiduJishiDes = null;
    target.tvNumGuanzhu = null;
    target.tvNumOrder = null;
    target.tvNumPingfne = null;
    target.tvJianjie = null;
    target.tvContext = null;
    target.recycleViewXiangmu = null;
    target.btnGuanzhu = null;
    target.btnPingfen = null;
    target.btnLookZizhi = null;
    target.btnDianpu = null;
    target.btnFenxiang = null;
    target.tvTouxiangrenzheng = null;
    target.tvShimingrenzheng = null;
    target.tvZizhirenzheng = null;

    // Detaching each listener drops the views' hold on the activity through the captured target.
    btnFinshBound.setOnClickListener(null);
    btnFinshBound = null;
    ivHeadPicBound.setOnClickListener(null);
    ivHeadPicBound = null;
    btnGuanzhuBound.setOnClickListener(null);
    btnGuanzhuBound = null;
    btnPingfenBound.setOnClickListener(null);
    btnPingfenBound = null;
    btnLookZizhiBound.setOnClickListener(null);
    btnLookZizhiBound = null;
    btnDianpuBound.setOnClickListener(null);
    btnDianpuBound = null;
    btnFenxiangBound.setOnClickListener(null);
    btnFenxiangBound = null;
  }
}
