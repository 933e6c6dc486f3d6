/*
 * Wires the views of LocationSourceActivity2's layout into the activity's fields and routes clicks
 * on four of them to the activity's onViewClicked(View), which must tell them apart by the view it
 * receives. The constructor looks up each id under the given root and fails at once if one is
 * missing or has the wrong type, and it also keeps the four clickable views here. unbind()
 * reverses this a single time: it clears the activity's fields, then detaches the listeners and
 * drops its own references.
 */
package com.dorlaria.comehome.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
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

public class LocationSourceActivity2_ViewBinding implements Unbinder {
  private LocationSourceActivity2 target;

  private View btnMapBackView;
  private View btnCityView;
  private View btnSearchView;
  private View btnLocationSourceTvView;

  @UiThread
  public LocationSourceActivity2_ViewBinding(LocationSourceActivity2 target) {
    // The decor view is the lookup root, so every id must exist somewhere in the activity's full
    // view tree by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationSourceActivity2_ViewBinding(final LocationSourceActivity2 target, View source) {
    this.target = target;

    View view;
    // The description text appears only in the exception thrown when the id is absent, naming the
    // field and handler that need it.
    view = Utils.findRequiredView(source, R.id.btn_map_back, "field 'btnMapBack' and method 'onViewClicked'");
    target.btnMapBack = Utils.castView(view, R.id.btn_map_back, "field 'btnMapBack'", ImageView.class);
    btnMapBackView = view;
    // Rapid repeat clicks are dropped by the debouncing listener, and the view itself is forwarded
    // so the one handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_city, "field 'btnCity' and method 'onViewClicked'");
    target.btnCity = Utils.castView(view, R.id.btn_city, "field 'btnCity'", TextView.class);
    btnCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In this binding btn_location_source_img gets a field but no click listener.
    target.etGuanjianzi = Utils.findRequiredViewAsType(source, R.id.et_guanjianzi, "field 'etGuanjianzi'", AutoCompleteTextView.class);
    target.btnLocationSourceImg = Utils.findRequiredViewAsType(source, R.id.btn_location_source_img, "field 'btnLocationSourceImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnFinsh' and method 'onViewClicked'");
    target.btnFinsh = Utils.castView(view, R.id.btn_search, "field 'btnFinsh'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_location_source, "field 'mapView'", MapView.class);
    target.ivLocationSourceAnchor = Utils.findRequiredViewAsType(source, R.id.iv_location_source_anchor, "field 'ivLocationSourceAnchor'", ImageView.class);
    target.rvLocationSourceList = Utils.findRequiredViewAsType(source, R.id.rv_location_source_list, "field 'rvLocationSourceList'", RecyclerView.class);
    target.ivNoDate = Utils.findRequiredViewAsType(source, R.id.iv_no_date, "field 'ivNoDate'", ImageView.class);
    target.activityLocationSource = Utils.findRequiredViewAsType(source, R.id.activity_location_source, "field 'activityLocationSource'", LinearLayout.class);
    // This view is only a click target: no activity field receives it, so btnLocationSourceTvView
    // is its sole holder here.
    view = Utils.findRequiredView(source, R.id.btn_location_source_tv, "method 'onViewClicked'");
    btnLocationSourceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSourceActivity2 target = this.target;
    // this.target is nulled right after the check, so any second unbind() fails here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMapBack = null;
    target.btnCity = null;
    target.etGuanjianzi = null;
    target.btnLocationSourceImg = null;
    target.btnFinsh = null;
    target.mapView = null;
    target.ivLocationSourceAnchor = null;
    target.rvLocationSourceList = null;
    target.ivNoDate = null;
    target.activityLocationSource = null;

    // Each listener captures the activity, so removing it keeps the views from referencing the
    // activity after unbinding.
    btnMapBackView.setOnClickListener(null);
    btnMapBackView = null;
    btnCityView.setOnClickListener(null);
    btnCityView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnLocationSourceTvView.setOnClickListener(null);
    btnLocationSourceTvView = null;
  }
}
