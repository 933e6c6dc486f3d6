/*
 * Connects ClassifyListActivity's view fields to views found by id under a root view, casting each
 * to its declared type. The list and refresh widgets, the map view and the many text and image
 * views of the "tankuan" block are all bound this way. Five views forward clicks through
 * DebouncingOnClickListener to the same onViewClicked: btn_back, btn_liebiao, btn_ditu,
 * btn_close_tankuan and ll_item_tankuan. Those five views are also kept here so unbind can detach
 * their listeners after nulling every bound field on the activity.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.view.RoundImageView;

public class ClassifyListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private ClassifyListActivity target;

  /**
   * Each of these five fields holds one clickable view so its listener can be removed in unbind.
   */
  private View btnBackView;

  private View btnLiebiaoView;

  private View btnDituView;

  private View btnCloseTankuanView;

  private View llItemTankuanView;

  @UiThread
  public ClassifyListActivity_ViewBinding(ClassifyListActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyListActivity_ViewBinding(final ClassifyListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, with a message built from this description naming the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // Every clickable view forwards to the single onViewClicked, which must tell the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in one call, with no listener and no extra field
    // kept.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // btn_liebiao and btn_ditu are both TextViews that share the same handler as the back button.
    view = Utils.findRequiredView(source, R.id.btn_liebiao, "field 'btnLiebiao' and method 'onViewClicked'");
    target.btnLiebiao = Utils.castView(view, R.id.btn_liebiao, "field 'btnLiebiao'", TextView.class);
    btnLiebiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ditu, "field 'btnDitu' and method 'onViewClicked'");
    target.btnDitu = Utils.castView(view, R.id.btn_ditu, "field 'btnDitu'", TextView.class);
    btnDituView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView and the TwinklingRefreshLayout from the lcodecore library are bound as
    // separate fields.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    // ivNoData is cast to LinearLayout despite its prefix, so the activity's field must accept
    // that type.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    // The field mMapView is bound to id map and cast to the AMap MapView class from
    // com.amap.api.maps.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_tankuan, "field 'btnCloseTankuan' and method 'onViewClicked'");
    target.btnCloseTankuan = Utils.castView(view, R.id.btn_close_tankuan, "field 'btnCloseTankuan'", ImageView.class);
    btnCloseTankuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the app's own RoundImageView type, so the layout view with this id must be of that
    // class or the cast fails.
    target.ivHeadTankuan = Utils.findRequiredViewAsType(source, R.id.iv_head_tankuan, "field 'ivHeadTankuan'", RoundImageView.class);
    target.tvNameTankuan = Utils.findRequiredViewAsType(source, R.id.tv_name_tankuan, "field 'tvNameTankuan'", TextView.class);
    target.ivSexTankuan = Utils.findRequiredViewAsType(source, R.id.iv_sex_tankuan, "field 'ivSexTankuan'", ImageView.class);
    target.ivPicLevel = Utils.findRequiredViewAsType(source, R.id.iv_pic_level, "field 'ivPicLevel'", ImageView.class);
    target.tvJuliTankuan = Utils.findRequiredViewAsType(source, R.id.tv_juli_tankuan, "field 'tvJuliTankuan'", TextView.class);
    target.tvStateTankuan = Utils.findRequiredViewAsType(source, R.id.tv_state_tankuan, "field 'tvStateTankuan'", TextView.class);
    target.tvRenzhengTankuan = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_tankuan, "field 'tvRenzhengTankuan'", TextView.class);
    target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
    target.tvYifuwu = Utils.findRequiredViewAsType(source, R.id.tv_yifuwu, "field 'tvYifuwu'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvLeibie1Tankuan = Utils.findRequiredViewAsType(source, R.id.tv_leibie1_tankuan, "field 'tvLeibie1Tankuan'", TextView.class);
    target.tvLeibie2Tankuan = Utils.findRequiredViewAsType(source, R.id.tv_leibie2_tankuan, "field 'tvLeibie2Tankuan'", TextView.class);
    target.tvLeibie3Tankuan = Utils.findRequiredViewAsType(source, R.id.tv_leibie3_tankuan, "field 'tvLeibie3Tankuan'", TextView.class);
    // ll_item_tankuan is a whole LinearLayout wired as a clickable target, routed to onViewClicked
    // like the buttons.
    view = Utils.findRequiredView(source, R.id.ll_item_tankuan, "field 'llItemTankuan' and method 'onViewClicked'");
    target.llItemTankuan = Utils.castView(view, R.id.ll_item_tankuan, "field 'llItemTankuan'", LinearLayout.class);
    llItemTankuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two lookups have no click handler and are only assigned.
    target.llBiaoqian = Utils.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'llBiaoqian'", LinearLayout.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyListActivity target = this.target;
    // Reading and clearing target before anything else makes a second unbind throw instead of
    // dereferencing cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twenty-seven bound fields is set to null so the activity no longer holds its
    // views after unbinding.
    target.btnBack = null;
    target.tvTitleText = null;
    target.btnLiebiao = null;
    target.btnDitu = null;
    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;
    target.rlOne = null;
    target.rlTwo = null;
    target.mMapView = null;
    target.btnCloseTankuan = null;
    target.ivHeadTankuan = null;
    target.tvNameTankuan = null;
    target.ivSexTankuan = null;
    target.ivPicLevel = null;
    target.tvJuliTankuan = null;
    target.tvStateTankuan = null;
    target.tvRenzhengTankuan = null;
    target.tvFenshu = null;
    target.tvYifuwu = null;
    target.tvShopName = null;
    target.tvLeibie1Tankuan = null;
    target.tvLeibie2Tankuan = null;
    target.tvLeibie3Tankuan = null;
    target.llItemTankuan = null;
    target.llBiaoqian = null;
    target.tvProName = null;

    // The five stored clickable views have their listeners removed and are then dropped, ending
    // the link from views back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnLiebiaoView.setOnClickListener(null);
    btnLiebiaoView = null;
    btnDituView.setOnClickListener(null);
    btnDituView = null;
    btnCloseTankuanView.setOnClickListener(null);
    btnCloseTankuanView = null;
    llItemTankuanView.setOnClickListener(null);
    llItemTankuanView = null;
  }
}
