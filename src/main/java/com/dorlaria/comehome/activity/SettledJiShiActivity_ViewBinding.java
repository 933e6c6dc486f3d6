/*
 * Wires the technician application form to its SettledJiShiActivity. It finds each required widget
 * under the root view, stores typed references in the activity's fields, and attaches debounced
 * click listeners to eleven views that all forward to the single onViewClicked method, which must
 * tell them apart by the clicked view. Each clickable view is also kept in a private field here so
 * that unbind can remove its listener later. unbind nulls the activity's fields, then detaches and
 * drops those eleven views, and it throws if called twice.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.comehome.R;
import com.dorlaria.comehome.view.NoScrollRecycleView;
import com.dorlaria.comehome.view.RoundImageView;

/**
 * Binds the technician application form's views and routes its clicks to onViewClicked.
 */
public class SettledJiShiActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private SettledJiShiActivity target;

  /**
   * Eleven fields, one per clickable view, held only so that unbind can clear their listeners;
   * each is set in the constructor right after its lookup.
   */
  private View btnBackBound;
  /**
   * btn_city gets a listener but no activity field, so this is the only reference kept to it.
   */
  private View viewBtnCity;
  private View btnComitBound;
  private View btnRenzhengBound;
  private View btnIvShenfenzhengZhengBound;
  private View btnIvShenfenzhengFanBound;
  private View btnIvZigezhengBound;
  private View btnIvJiankangzhengBound;
  private View btnSexBound;
  private View btnAgeBound;
  private View btnWorkExperienceBound;

  /**
   * Searches the whole window from the decor view, so the activity's layout must already be set
   * when this runs.
   */
  public SettledJiShiActivity_ViewBinding(SettledJiShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw if an id is missing or the view has an unexpected type, so a layout without any
   * of these ids fails while binding.
   */
  public SettledJiShiActivity_ViewBinding(SettledJiShiActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, remembered
    // for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView casts the view already found, so the activity field and the listener refer to the
    // same object.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackBound = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been re-enabled on the main thread, which keeps a double tap from running
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onViewClicked must branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound for btn_city; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_city, "method 'onViewClicked'");
    viewBtnCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleViewAddress = Utils.findRequiredViewAsType(source, R.id.recycleView_address, "field 'recycleViewAddress'", NoScrollRecycleView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // tv_experience is cast to EditText, so the activity field must be declared with a type to
    // which an EditText can be assigned.
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", EditText.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.recycleViewShenghuozhao = Utils.findRequiredViewAsType(source, R.id.recycleView_shenghuozhao, "field 'recycleViewShenghuozhao'", NoScrollRecycleView.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvRemarkNum = Utils.findRequiredViewAsType(source, R.id.tv_remark_num, "field 'tvRemarkNum'", TextView.class);
    // btn_comit is bound as a TextView and forwards to the same handler as the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", TextView.class);
    btnComitBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_renzheng, "field 'btnRenzheng' and method 'onViewClicked'");
    target.btnRenzheng = Utils.castView(view, R.id.btn_renzheng, "field 'btnRenzheng'", LinearLayout.class);
    btnRenzhengBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Four RoundImageView fields follow, each both a stored field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_iv_shenfenzheng_zheng, "field 'btnIvShenfenzhengZheng' and method 'onViewClicked'");
    target.btnIvShenfenzhengZheng = Utils.castView(view, R.id.btn_iv_shenfenzheng_zheng, "field 'btnIvShenfenzhengZheng'", RoundImageView.class);
    btnIvShenfenzhengZhengBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_shenfenzheng_fan, "field 'btnIvShenfenzhengFan' and method 'onViewClicked'");
    target.btnIvShenfenzhengFan = Utils.castView(view, R.id.btn_iv_shenfenzheng_fan, "field 'btnIvShenfenzhengFan'", RoundImageView.class);
    btnIvShenfenzhengFanBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_zigezheng, "field 'btnIvZigezheng' and method 'onViewClicked'");
    target.btnIvZigezheng = Utils.castView(view, R.id.btn_iv_zigezheng, "field 'btnIvZigezheng'", RoundImageView.class);
    btnIvZigezhengBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_jiankangzheng, "field 'btnIvJiankangzheng' and method 'onViewClicked'");
    target.btnIvJiankangzheng = Utils.castView(view, R.id.btn_iv_jiankangzheng, "field 'btnIvJiankangzheng'", RoundImageView.class);
    btnIvJiankangzhengBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSex and btnSex, like tvAge and btnAge, are bound separately, and only the btn layouts get
    // listeners.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sex, "field 'btnSex' and method 'onViewClicked'");
    target.btnSex = Utils.castView(view, R.id.btn_sex, "field 'btnSex'", LinearLayout.class);
    btnSexBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_age, "field 'btnAge' and method 'onViewClicked'");
    target.btnAge = Utils.castView(view, R.id.btn_age, "field 'btnAge'", LinearLayout.class);
    btnAgeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_work_experience, "field 'btnWorkExperience' and method 'onViewClicked'");
    target.btnWorkExperience = Utils.castView(view, R.id.btn_work_experience, "field 'btnWorkExperience'", LinearLayout.class);
    btnWorkExperienceBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettledJiShiActivity target = this.target;
    // A second call throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 activity fields set in the constructor are nulled here; btn_city has no field to
    // clear.
    target.btnBack = null;
    target.recycleViewAddress = null;
    target.etPhone = null;
    target.tvCity = null;
    target.etAddress = null;
    target.tvExperience = null;
    target.etContext = null;
    target.recycleViewShenghuozhao = null;
    target.tvTextNum = null;
    target.etRemark = null;
    target.tvRemarkNum = null;
    target.btnComit = null;
    target.tvRenzheng = null;
    target.btnRenzheng = null;
    target.etName = null;
    target.btnIvShenfenzhengZheng = null;
    target.btnIvShenfenzhengFan = null;
    target.btnIvZigezheng = null;
    target.btnIvJiankangzheng = null;
    target.tvSex = null;
    target.btnSex = null;
    target.tvAge = null;
    target.btnAge = null;
    target.btnWorkExperience = null;

    // Removing each listener breaks the link from the view to the anonymous listener that holds
    // the activity, and the held view reference is then dropped.
    btnBackBound.setOnClickListener(null);
    btnBackBound = null;
    // Since btn_city has no activity field, this private field is the only way its listener gets
    // removed.
    viewBtnCity.setOnClickListener(null);
    viewBtnCity = null;
    btnComitBound.setOnClickListener(null);
    btnComitBound = null;
    btnRenzhengBound.setOnClickListener(null);
    btnRenzhengBound = null;
    btnIvShenfenzhengZhengBound.setOnClickListener(null);
    btnIvShenfenzhengZhengBound = null;
    btnIvShenfenzhengFanBound.setOnClickListener(null);
    btnIvShenfenzhengFanBound = null;
    btnIvZigezhengBound.setOnClickListener(null);
    btnIvZigezhengBound = null;
    btnIvJiankangzhengBound.setOnClickListener(null);
    btnIvJiankangzhengBound = null;
    btnSexBound.setOnClickListener(null);
    btnSexBound = null;
    btnAgeBound.setOnClickListener(null);
    btnAgeBound = null;
    btnWorkExperienceBound.setOnClickListener(null);
    btnWorkExperienceBound = null;
  }
}
