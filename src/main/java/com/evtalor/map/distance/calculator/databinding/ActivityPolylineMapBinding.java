/*
 * Binds the activity_polyline_map layout: a bottom LinearLayout, a distance section, the toolbar's
 * binding, a MapWrapperLayout container, and texts for distance, unit, home and adding a point.
 * inflate creates the tree and bind fills the fields through id lookups, stopping at the first
 * absent view and throwing with its resource name. The root is stored twice, privately as rootView
 * and publicly as rlRootView, and both point at one object.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;
import com.evtalor.map.distance.calculator.distance_calculator_v2.utils.MapWrapperLayout;

public final class ActivityPolylineMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout distanceLayout;

  @NonNull
  public final CustomToolbarBinding layoutToolbar;

  /**
   * The view under R.id.map_relative_layout must be a MapWrapperLayout, since findViewById's
   * result is cast to this type on assignment in bind.
   */
  @NonNull
  public final MapWrapperLayout mapRelativeLayout;

  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final TextView tvAddanotherPoint;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvUnit;

  private ActivityPolylineMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout distanceLayout,
      @NonNull CustomToolbarBinding layoutToolbar, @NonNull MapWrapperLayout mapRelativeLayout,
      @NonNull RelativeLayout rlRootView, @NonNull TextView tvAddanotherPoint,
      @NonNull TextView tvDistance, @NonNull TextView tvHome, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.distanceLayout = distanceLayout;
    this.layoutToolbar = layoutToolbar;
    this.mapRelativeLayout = mapRelativeLayout;
    this.rlRootView = rlRootView;
    this.tvAddanotherPoint = tvAddanotherPoint;
    this.tvDistance = tvDistance;
    this.tvHome = tvHome;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolylineMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolylineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout parameters here; the view joins it solely through the
    // addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_polyline_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolylineMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id variable is updated before each lookup, so a break always leaves it naming the view
    // that was not found, and views after it are never checked.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.distanceLayout;
      RelativeLayout distanceLayout = rootView.findViewById(id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_layoutToolbar = CustomToolbarBinding.bind(layoutToolbar);

      id = R.id.map_relative_layout;
      MapWrapperLayout mapRelativeLayout = rootView.findViewById(id);
      if (mapRelativeLayout == null) {
        break missingId;
      }

      // This is the root itself, cast without a lookup; it runs after four lookups, so an earlier
      // missing view is reported first, and a root that is not a RelativeLayout otherwise throws
      // ClassCastException here.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.tvAddanotherPoint;
      TextView tvAddanotherPoint = rootView.findViewById(id);
      if (tvAddanotherPoint == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the private rootView and rlRootView end
      // up holding the same view.
      return new ActivityPolylineMapBinding((RelativeLayout) rootView, bottomLayout, distanceLayout,
          binding_layoutToolbar, mapRelativeLayout, rlRootView, tvAddanotherPoint, tvDistance, tvHome,
          tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported, even if several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
