/*
 * Binds LocationSourceActivity's map, list, anchor image and three clickable views from its layout
 * into the activity's fields, and each of the three clickable views forwards its clicks to
 * onViewClicked(View). The constructor must finish before the activity uses any bound field.
 * unbind() succeeds only once: it nulls those fields and detaches the listeners, and a repeat call
 * throws.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorlaria.comehome.R;

public class LocationSourceActivity_ViewBinding implements Unbinder {
  private LocationSourceActivity target;

  private View btnMapBackView;
  private View btnLocationSourceImgView;
  private View btnLocationSourceTvView;

  @UiThread
  public LocationSourceActivity_ViewBinding(LocationSourceActivity target) {
    // The lookup root is the window's decor view, so the activity's content must already be set,
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationSourceActivity_ViewBinding(final LocationSourceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // its view has another type, so the layout and the field types must stay in step.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_location_source, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_map_back, "field 'btnMapBack' and method 'onViewClicked'");
    target.btnMapBack = Utils.castView(view, R.id.btn_map_back, "field 'btnMapBack'", ImageView.class);
    btnMapBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here btn_location_source_img is both a field and a click target, while
    // LocationSourceActivity2_ViewBinding binds the same id as a field only.
    view = Utils.findRequiredView(source, R.id.btn_location_source_img, "field 'btnLocationSourceImg' and method 'onViewClicked'");
    target.btnLocationSourceImg = Utils.castView(view, R.id.btn_location_source_img, "field 'btnLocationSourceImg'", LinearLayout.class);
    btnLocationSourceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location_source_tv, "field 'btnLocationSourceTv' and method 'onViewClicked'");
    target.btnLocationSourceTv = Utils.castView(view, R.id.btn_location_source_tv, "field 'btnLocationSourceTv'", TextView.class);
    btnLocationSourceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLocationSourceList = Utils.findRequiredViewAsType(source, R.id.rv_location_source_list, "field 'rvLocationSourceList'", RecyclerView.class);
    target.ivLocationSourceAnchor = Utils.findRequiredViewAsType(source, R.id.iv_location_source_anchor, "field 'ivLocationSourceAnchor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSourceActivity target = this.target;
    // target is nulled before the fields, so the guard trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.btnMapBack = null;
    target.btnLocationSourceImg = null;
    target.btnLocationSourceTv = null;
    target.rvLocationSourceList = null;
    target.ivLocationSourceAnchor = null;

    // The three holder fields exist only for this step, which removes listeners that capture the
    // activity.
    btnMapBackView.setOnClickListener(null);
    btnMapBackView = null;
    btnLocationSourceImgView.setOnClickListener(null);
    btnLocationSourceImgView = null;
    btnLocationSourceTvView.setOnClickListener(null);
    btnLocationSourceTvView = null;
  }
}
