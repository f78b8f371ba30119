/*
 * Binds the activity_maps_v2 layout to typed fields: an AutoCompleteTextView for location entry, a
 * search ImageView, RelativeLayout sections, texts for distance, unit and adding a point, plus the
 * toolbar's own binding. Control runs from inflate to bind to the private constructor. bind checks
 * ten children by id and stops at the first that is missing, reporting its resource name in a
 * NullPointerException. Every field is final and set once in the constructor.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

public final class ActivityMapsV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoLocation;

  @NonNull
  public final RelativeLayout distanceLayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final CustomToolbarBinding layoutToolbar;

  @NonNull
  public final RelativeLayout rlManualLocation;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvAddanotherPoint;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvUnit;

  private ActivityMapsV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoLocation, @NonNull RelativeLayout distanceLayout,
      @NonNull ImageView ivSearch, @NonNull CustomToolbarBinding layoutToolbar,
      @NonNull RelativeLayout rlManualLocation, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSelect, @NonNull TextView tvAddanotherPoint,
      @NonNull TextView tvDistance, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.autoLocation = autoLocation;
    this.distanceLayout = distanceLayout;
    this.ivSearch = ivSearch;
    this.layoutToolbar = layoutToolbar;
    this.rlManualLocation = rlManualLocation;
    this.rlSearch = rlSearch;
    this.rlSelect = rlSelect;
    this.tvAddanotherPoint = tvAddanotherPoint;
    this.tvDistance = tvDistance;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true the root is attached by the
    // explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_maps_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findViewById searches the root and all its descendants, so a view counts as present at any
    // depth; the first null lookup exits the block with id still set to that view's id.
    missingId: {
      id = R.id.auto_location;
      AutoCompleteTextView autoLocation = rootView.findViewById(id);
      if (autoLocation == null) {
        break missingId;
      }

      id = R.id.distanceLayout;
      RelativeLayout distanceLayout = rootView.findViewById(id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar is bound only after its view is found, so a missing toolbar is reported under
      // the layout_toolbar id rather than surfacing from inside CustomToolbarBinding.bind.
      CustomToolbarBinding binding_layoutToolbar = CustomToolbarBinding.bind(layoutToolbar);

      id = R.id.rl_manualLocation;
      RelativeLayout rlManualLocation = rootView.findViewById(id);
      if (rlManualLocation == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = rootView.findViewById(id);
      if (rlSelect == null) {
        break missingId;
      }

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

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityMapsV2Binding((RelativeLayout) rootView, autoLocation, distanceLayout,
          ivSearch, binding_layoutToolbar, rlManualLocation, rlSearch, rlSelect,
          tvAddanotherPoint, tvDistance, tvUnit);
    }
    // For a missing tv_unit, the message reads "Missing required view with ID: " followed by a
    // name of the form package:id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
