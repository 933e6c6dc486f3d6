/*
 * Connects OrderDetailsActivity's views to its fields and sends clicks on six views to
 * target.onViewClicked. The constructor looks up each id under `source`, checks its type and
 * stores it in the target. For each clickable view it keeps a reference and attaches a debouncing
 * listener. unbind nulls every field it set, detaches those six listeners and throws if called
 * again.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.view.NoScrollRecycleView;
import com.dorlaria.comehome.view.RoundImageView;

/**
 * Binds the order details' views and routes its clicks to onViewClicked.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. A null here means the bindings are already cleared.
   */
  private OrderDetailsActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners.
   */
  private View btnBackBound;
  private View btnRightBound;
  private View btnLeftBound;
  private View llBtnPingjiaTuikuanBound;
  private View btnTousuBound;
  /**
   * The shop-phone view has no field in the target. This reference is the only way unbind can
   * reach it.
   */
  private View viewBtnShopPhone;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches under the decor view, so the activity's content must already be set before this
    // runs. Otherwise the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is looked up once. castView then checks it is an ImageView before it fills
    // btnBack, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackBound = view;
    // Forwards the clicked view, not a fixed id, so onViewClicked must branch on view.getId(). The
    // debouncing drops a second tap that arrives before the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, plain views are fetched with a type check. A missing id or a wrong class
    // throws IllegalStateException that names the quoted field.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llShangjiaDaijiedan = Utils.findRequiredViewAsType(source, R.id.ll_shangjia_daijiedan, "field 'llShangjiaDaijiedan'", LinearLayout.class);
    target.llGenghuanJishi = Utils.findRequiredViewAsType(source, R.id.ll_genghuan_jishi, "field 'llGenghuanJishi'", LinearLayout.class);
    target.llJishiJiedanTime = Utils.findRequiredViewAsType(source, R.id.ll_jishi_jiedan_time, "field 'llJishiJiedanTime'", LinearLayout.class);
    // Both recycler views must be NoScrollRecycleView or a subclass of it. A plain RecyclerView in
    // the layout would fail the type check.
    target.recycleViewJishi = Utils.findRequiredViewAsType(source, R.id.recycleView_jishi, "field 'recycleViewJishi'", NoScrollRecycleView.class);
    target.llFuwuTime1 = Utils.findRequiredViewAsType(source, R.id.ll_fuwu_time_1, "field 'llFuwuTime1'", LinearLayout.class);
    target.llWanchengTime = Utils.findRequiredViewAsType(source, R.id.ll_wancheng_time, "field 'llWanchengTime'", LinearLayout.class);
    target.recycleViewJiazhong = Utils.findRequiredViewAsType(source, R.id.recycleView_jiazhong, "field 'recycleViewJiazhong'", NoScrollRecycleView.class);
    target.llJiazhong = Utils.findRequiredViewAsType(source, R.id.ll_jiazhong, "field 'llJiazhong'", LinearLayout.class);
    target.tvJiazhongMoney = Utils.findRequiredViewAsType(source, R.id.tv_jiazhong_money, "field 'tvJiazhongMoney'", TextView.class);
    target.llShangjiaDes = Utils.findRequiredViewAsType(source, R.id.ll_shangjia_des, "field 'llShangjiaDes'", LinearLayout.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // ivHead and, later, ivShop must be RoundImageView in the layout.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.tvServerTimes = Utils.findRequiredViewAsType(source, R.id.tv_server_times, "field 'tvServerTimes'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.llOrderDes = Utils.findRequiredViewAsType(source, R.id.ll_order_des, "field 'llOrderDes'", LinearLayout.class);
    // btnRight and btnLeft, below, are separate views that both call the same onViewClicked, which
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field is checked as a RelativeLayout, unlike the LinearLayout sections around it.
    // Changing its type in the layout means changing it here too.
    target.LLShengming = Utils.findRequiredViewAsType(source, R.id.LL_shengming, "field 'LLShengming'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", RoundImageView.class);
    target.tvDingdanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanbianhao, "field 'tvDingdanbianhao'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvXiadanshijian = Utils.findRequiredViewAsType(source, R.id.tv_xiadanshijian, "field 'tvXiadanshijian'", TextView.class);
    target.tvShangjiajiedanshijian = Utils.findRequiredViewAsType(source, R.id.tv_shangjiajiedanshijian, "field 'tvShangjiajiedanshijian'", TextView.class);
    target.tvGenghuanjishishijian = Utils.findRequiredViewAsType(source, R.id.tv_genghuanjishishijian, "field 'tvGenghuanjishishijian'", TextView.class);
    target.tvJishijiedanshijian = Utils.findRequiredViewAsType(source, R.id.tv_jishijiedanshijian, "field 'tvJishijiedanshijian'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // Checked only as TextView, so an EditText or any other TextView subclass in the layout
    // passes.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvServerMoney = Utils.findRequiredViewAsType(source, R.id.tv_server_money, "field 'tvServerMoney'", TextView.class);
    target.tvYunfeiMoney = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_money, "field 'tvYunfeiMoney'", TextView.class);
    target.tvYouhuiquanMoney = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_money, "field 'tvYouhuiquanMoney'", TextView.class);
    target.tvXiaojiMoney = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji_money, "field 'tvXiaojiMoney'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvShengming = Utils.findRequiredViewAsType(source, R.id.tv_shengming, "field 'tvShengming'", TextView.class);
    // A LinearLayout is clickable here. Clicks on its children that do not handle clicks
    // themselves reach this listener.
    view = Utils.findRequiredView(source, R.id.ll_btn_pingjia_tuikuan, "field 'llBtnPingjiaTuikuan' and method 'onViewClicked'");
    target.llBtnPingjiaTuikuan = Utils.castView(view, R.id.ll_btn_pingjia_tuikuan, "field 'llBtnPingjiaTuikuan'", LinearLayout.class);
    llBtnPingjiaTuikuanBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.llYouhuiquan = Utils.findRequiredViewAsType(source, R.id.ll_youhuiquan, "field 'llYouhuiquan'", LinearLayout.class);
    // btnTousu follows the same pattern: a field, a kept reference and a forwarded click.
    view = Utils.findRequiredView(source, R.id.btn_tousu, "field 'btnTousu' and method 'onViewClicked'");
    target.btnTousu = Utils.castView(view, R.id.btn_tousu, "field 'btnTousu'", TextView.class);
    btnTousuBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhekouMoney = Utils.findRequiredViewAsType(source, R.id.tv_zhekou_money, "field 'tvZhekouMoney'", TextView.class);
    target.tvZhekou1 = Utils.findRequiredViewAsType(source, R.id.tv_zhekou_1, "field 'tvZhekou1'", TextView.class);
    target.llHuiyuanzhekou = Utils.findRequiredViewAsType(source, R.id.ll_huiyuanzhekou, "field 'llHuiyuanzhekou'", LinearLayout.class);
    target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);
    // The description names only the method, because no field receives this view. A missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.btn_shop_phone, "method 'onViewClicked'");
    viewBtnShopPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a call during or after this one hits the check above.
    this.target = null;

    // After this block, any use of these fields by the activity, such as a late network callback,
    // sees null.
    target.btnBack = null;
    target.tvShopName = null;
    target.llShangjiaDaijiedan = null;
    target.llGenghuanJishi = null;
    target.llJishiJiedanTime = null;
    target.recycleViewJishi = null;
    target.llFuwuTime1 = null;
    target.llWanchengTime = null;
    target.recycleViewJiazhong = null;
    target.llJiazhong = null;
    target.tvJiazhongMoney = null;
    target.llShangjiaDes = null;
    target.tvOrderState = null;
    target.tvAddress = null;
    target.ivHead = null;
    target.tvServerName = null;
    target.tvServerTimes = null;
    target.tvMoney = null;
    target.tvNum = null;
    target.iv1 = null;
    target.tv1 = null;
    target.llOrderDes = null;
    target.btnRight = null;
    target.btnLeft = null;
    target.LLShengming = null;
    target.tvPhone = null;
    target.ivShop = null;
    target.tvDingdanbianhao = null;
    target.tvPayType = null;
    target.llItem = null;
    target.tvXiadanshijian = null;
    target.tvShangjiajiedanshijian = null;
    target.tvGenghuanjishishijian = null;
    target.tvJishijiedanshijian = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etRemark = null;
    target.tvRemark = null;
    target.tvServerMoney = null;
    target.tvYunfeiMoney = null;
    target.tvYouhuiquanMoney = null;
    target.tvXiaojiMoney = null;
    target.llRemark = null;
    target.tvShengming = null;
    target.llBtnPingjiaTuikuan = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.llYouhuiquan = null;
    target.btnTousu = null;
    target.tvZhekouMoney = null;
    target.tvZhekou1 = null;
    target.llHuiyuanzhekou = null;
    target.llBeizhu = null;

    // Removing every listener stops the views from calling onViewClicked on an activity that has
    // been unbound.
    btnBackBound.setOnClickListener(null);
    btnBackBound = null;
    btnRightBound.setOnClickListener(null);
    btnRightBound = null;
    btnLeftBound.setOnClickListener(null);
    btnLeftBound = null;
    llBtnPingjiaTuikuanBound.setOnClickListener(null);
    llBtnPingjiaTuikuanBound = null;
    btnTousuBound.setOnClickListener(null);
    btnTousuBound = null;
    // The shop-phone view is detached here too, even though it never had a field in the target.
    viewBtnShopPhone.setOnClickListener(null);
    viewBtnShopPhone = null;
  }
}
