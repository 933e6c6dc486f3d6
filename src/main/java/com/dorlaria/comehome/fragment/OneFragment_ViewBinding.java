/*
 * Wires an inflated fragment layout to an OneFragment instance using ButterKnife helpers. The
 * constructor looks up each view by resource id in the given root and stores it in the matching
 * target field. For 18 of those views it also installs a debounced click listener that forwards to
 * target.onViewClicked, and keeps a reference to each of them here. unbind() later reverses both
 * steps: it nulls the target's view fields, then detaches every listener. The first unbind()
 * succeeds and any later call throws, because the target reference doubles as the "still bound"
 * flag.
 */
package com.dorlaria.comehome.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dorlaria.comehome.R;
import com.dorlaria.comehome.view.NoScrollRecycleView;

/**
 * One binding object serves one bind/unbind cycle. After unbind() it cannot be reused and a new
 * instance is needed for a fresh view tree.
 */
public class OneFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind() checks this field to reject a second call, so it must be
   * cleared there before anything else can fail.
   */
  private OneFragment target;

  /**
   * Stored as a plain View because unbind() only needs setOnClickListener(null) on it. The same
   * pattern holds for every *Bound field below, one per view that has a click handler.
   */
  private View btnAddressBound;

  private View btnSearchBound;

  private View btnXiuxiananmoBound;

  private View btnZhongyituinaBound;

  private View btnYangshengsapBound;

  private View btnGengduofenleiBound;

  private View btnYouhuiquanBound;

  private View btnJifenzhuanquBound;

  private View btnChongzhizhekouBound;

  private View btnShenqingruzhuBound;

  private View btnShangmenfuwuBound;

  private View btnDaodianfuwuBound;

  private View btnShaixuanBound;

  private View btnMsgBound;

  private View btnPingtaidanbaoBound;

  private View btnGuanfangrenzhengBound;

  private View btnFeiyongtoumingBound;

  private View btnShuangyuebaotuiBound;

  /**
   * Precondition: source must be the root of the inflated fragment layout, containing every id
   * used below. ButterKnife's findRequired* helpers throw IllegalStateException at bind time when
   * an id is absent or the view has the wrong class, rather than leaving a null field.
   */
  public OneFragment_ViewBinding(OneFragment target, View source) {
    this.target = target;

    // Display-only view: it is looked up and cast in one call, and no listener or Bound reference
    // is kept for it.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // A single scratch variable is reused for each clickable view, so each Bound field must be
    // assigned before the next lookup overwrites it.
    View view;
    // The description names both the field and the handler method, so a failed lookup reports
    // which binding caused it.
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    // castView checks the already-found view against LinearLayout and throws if the layout
    // declares another class under this id.
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", LinearLayout.class);
    // Kept so that unbind() can remove this exact listener; the target's own field is nulled first
    // and could not be used for that.
    btnAddressBound = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view routes to the same handler with the clicked view, so the fragment
        // must tell the buttons apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", LinearLayout.class);
    btnSearchBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The banner gets no click wiring here, so any interaction with it must be set up by the
    // fragment itself.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.btn_xiuxiananmo, "field 'btnXiuxiananmo' and method 'onViewClicked'");
    target.btnXiuxiananmo = Utils.castView(view, R.id.btn_xiuxiananmo, "field 'btnXiuxiananmo'", LinearLayout.class);
    btnXiuxiananmoBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhongyituina, "field 'btnZhongyituina' and method 'onViewClicked'");
    target.btnZhongyituina = Utils.castView(view, R.id.btn_zhongyituina, "field 'btnZhongyituina'", LinearLayout.class);
    btnZhongyituinaBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yangshengsap, "field 'btnYangshengsap' and method 'onViewClicked'");
    target.btnYangshengsap = Utils.castView(view, R.id.btn_yangshengsap, "field 'btnYangshengsap'", LinearLayout.class);
    btnYangshengsapBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gengduofenlei, "field 'btnGengduofenlei' and method 'onViewClicked'");
    target.btnGengduofenlei = Utils.castView(view, R.id.btn_gengduofenlei, "field 'btnGengduofenlei'", LinearLayout.class);
    btnGengduofenleiBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youhuiquan, "field 'btnYouhuiquan' and method 'onViewClicked'");
    target.btnYouhuiquan = Utils.castView(view, R.id.btn_youhuiquan, "field 'btnYouhuiquan'", LinearLayout.class);
    btnYouhuiquanBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jifenzhuanqu, "field 'btnJifenzhuanqu' and method 'onViewClicked'");
    target.btnJifenzhuanqu = Utils.castView(view, R.id.btn_jifenzhuanqu, "field 'btnJifenzhuanqu'", LinearLayout.class);
    btnJifenzhuanquBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chongzhizhekou, "field 'btnChongzhizhekou' and method 'onViewClicked'");
    target.btnChongzhizhekou = Utils.castView(view, R.id.btn_chongzhizhekou, "field 'btnChongzhizhekou'", LinearLayout.class);
    btnChongzhizhekouBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shenqingruzhu, "field 'btnShenqingruzhu' and method 'onViewClicked'");
    target.btnShenqingruzhu = Utils.castView(view, R.id.btn_shenqingruzhu, "field 'btnShenqingruzhu'", LinearLayout.class);
    btnShenqingruzhuBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shangmenfuwu, "field 'btnShangmenfuwu' and method 'onViewClicked'");
    target.btnShangmenfuwu = Utils.castView(view, R.id.btn_shangmenfuwu, "field 'btnShangmenfuwu'", LinearLayout.class);
    btnShangmenfuwuBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_daodianfuwu, "field 'btnDaodianfuwu' and method 'onViewClicked'");
    target.btnDaodianfuwu = Utils.castView(view, R.id.btn_daodianfuwu, "field 'btnDaodianfuwu'", LinearLayout.class);
    btnDaodianfuwuBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last LinearLayout button before the list section. The same find, cast, store and listen
    // sequence repeats for each button.
    view = Utils.findRequiredView(source, R.id.btn_shaixuan, "field 'btnShaixuan' and method 'onViewClicked'");
    target.btnShaixuan = Utils.castView(view, R.id.btn_shaixuan, "field 'btnShaixuan'", LinearLayout.class);
    btnShaixuanBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list, empty-state view, refresh container and message-state icon are bound as
    // display-only fields with no listeners.
    target.idRecycleViewOneFragment = Utils.findRequiredViewAsType(source, R.id.id_recycleView_oneFragment, "field 'idRecycleViewOneFragment'", NoScrollRecycleView.class);
    // Despite its iv prefix, this field is bound and cast as a LinearLayout, so its declared type
    // in the fragment must match that.
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    target.refreshOnefragment = Utils.findRequiredViewAsType(source, R.id.refresh_onefragment, "field 'refreshOnefragment'", TwinklingRefreshLayout.class);
    target.ivMsgState = Utils.findRequiredViewAsType(source, R.id.iv_msg_state, "field 'ivMsgState'", ImageView.class);
    // This button is cast to RelativeLayout rather than LinearLayout. Changing its layout class
    // requires changing both this cast and the fragment field's type.
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'onViewClicked'");
    target.btnMsg = Utils.castView(view, R.id.btn_msg, "field 'btnMsg'", RelativeLayout.class);
    btnMsgBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pingtaidanbao, "field 'btnPingtaidanbao' and method 'onViewClicked'");
    target.btnPingtaidanbao = Utils.castView(view, R.id.btn_pingtaidanbao, "field 'btnPingtaidanbao'", LinearLayout.class);
    btnPingtaidanbaoBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guanfangrenzheng, "field 'btnGuanfangrenzheng' and method 'onViewClicked'");
    target.btnGuanfangrenzheng = Utils.castView(view, R.id.btn_guanfangrenzheng, "field 'btnGuanfangrenzheng'", LinearLayout.class);
    btnGuanfangrenzhengBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feiyongtouming, "field 'btnFeiyongtouming' and method 'onViewClicked'");
    target.btnFeiyongtouming = Utils.castView(view, R.id.btn_feiyongtouming, "field 'btnFeiyongtouming'", LinearLayout.class);
    btnFeiyongtoumingBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last of the 18 clickable views. Adding a new one means adding a Bound field, this block
    // and the matching pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.btn_shuangyuebaotui, "field 'btnShuangyuebaotui' and method 'onViewClicked'");
    target.btnShuangyuebaotui = Utils.castView(view, R.id.btn_shuangyuebaotui, "field 'btnShuangyuebaotui'", LinearLayout.class);
    btnShuangyuebaotuiBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three picture/title pairs and the two containers below are plain lookups that unbind()
    // later nulls.
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic_1, "field 'ivPic1'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic_2, "field 'ivPic2'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic_3, "field 'ivPic3'", ImageView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llNestedScrollView = Utils.findRequiredViewAsType(source, R.id.ll_NestedScrollView, "field 'llNestedScrollView'", NestedScrollView.class);
  }

  /**
   * Called when the fragment's view is torn down. It drops the fragment's references to views of
   * the old tree and detaches the listeners that point back at the fragment.
   */
  @Override
  public void unbind() {
    // The reference is copied locally because the field is cleared on the next step, before the
    // per-view nulling that needs it.
    OneFragment target = this.target;
    // A second unbind() lands here because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field-by-field work, so the binding counts as unbound even if a later
    // step throws.
    this.target = null;

    // Each field assigned in the constructor is reset, so the fragment holds no stale views once
    // unbound.
    target.tvAddress = null;
    target.btnAddress = null;
    target.btnSearch = null;
    target.banner = null;
    target.btnXiuxiananmo = null;
    target.btnZhongyituina = null;
    target.btnYangshengsap = null;
    target.btnGengduofenlei = null;
    target.btnYouhuiquan = null;
    target.btnJifenzhuanqu = null;
    target.btnChongzhizhekou = null;
    target.btnShenqingruzhu = null;
    target.btnShangmenfuwu = null;
    target.btnDaodianfuwu = null;
    target.btnShaixuan = null;
    target.idRecycleViewOneFragment = null;
    target.ivNoData = null;
    target.refreshOnefragment = null;
    target.ivMsgState = null;
    target.btnMsg = null;
    target.btnPingtaidanbao = null;
    target.btnGuanfangrenzheng = null;
    target.btnFeiyongtouming = null;
    target.btnShuangyuebaotui = null;
    target.ivPic1 = null;
    target.tvTitle1 = null;
    target.ivPic2 = null;
    target.tvTitle2 = null;
    target.ivPic3 = null;
    target.tvTitle3 = null;
    target.llTop = null;
    target.llNestedScrollView = null;

    // Listeners are removed through the stored Bound references, since each anonymous listener
    // captures the target and would otherwise keep the fragment reachable from views that may
    // outlive it.
    btnAddressBound.setOnClickListener(null);
    btnAddressBound = null;
    btnSearchBound.setOnClickListener(null);
    btnSearchBound = null;
    btnXiuxiananmoBound.setOnClickListener(null);
    btnXiuxiananmoBound = null;
    btnZhongyituinaBound.setOnClickListener(null);
    btnZhongyituinaBound = null;
    btnYangshengsapBound.setOnClickListener(null);
    btnYangshengsapBound = null;
    btnGengduofenleiBound.setOnClickListener(null);
    btnGengduofenleiBound = null;
    btnYouhuiquanBound.setOnClickListener(null);
    btnYouhuiquanBound = null;
    btnJifenzhuanquBound.setOnClickListener(null);
    btnJifenzhuanquBound = null;
    btnChongzhizhekouBound.setOnClickListener(null);
    btnChongzhizhekouBound = null;
    btnShenqingruzhuBound.setOnClickListener(null);
    btnShenqingruzhuBound = null;
    btnShangmenfuwuBound.setOnClickListener(null);
    btnShangmenfuwuBound = null;
    btnDaodianfuwuBound.setOnClickListener(null);
    btnDaodianfuwuBound = null;
    btnShaixuanBound.setOnClickListener(null);
    btnShaixuanBound = null;
    btnMsgBound.setOnClickListener(null);
    btnMsgBound = null;
    btnPingtaidanbaoBound.setOnClickListener(null);
    btnPingtaidanbaoBound = null;
    btnGuanfangrenzhengBound.setOnClickListener(null);
    btnGuanfangrenzhengBound = null;
    btnFeiyongtoumingBound.setOnClickListener(null);
    btnFeiyongtoumingBound = null;
    btnShuangyuebaotuiBound.setOnClickListener(null);
    // After this, every reference the constructor stored has been cleared, and only a new binding
    // can re-attach these views.
    btnShuangyuebaotuiBound = null;
  }
}
