/*
 * Keeps direct references to the two image views and three text views of the item_selected_targets
 * layout. inflate creates the layout and passes its root to bind. bind looks up the five children
 * by id in order, throws a NullPointerException naming the first absent one, and otherwise wraps
 * them with the root. The root has no public field here and is reached only through getRoot.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

public final class ItemSelectedTargetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSwipe;

  @NonNull
  public final TextView tvLatLng;

  @NonNull
  public final TextView tvLatLngValues;

  @NonNull
  public final TextView tvPlaceName;

  private ItemSelectedTargetsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSwipe, @NonNull TextView tvLatLng, @NonNull TextView tvLatLngValues,
      @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivSwipe = ivSwipe;
    this.tvLatLng = tvLatLng;
    this.tvLatLngValues = tvLatLngValues;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedTargetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedTargetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind expects; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_selected_targets, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedTargetsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each lookup sets id before searching the root and its descendants, so a break leaves id on
    // the view that was absent.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivSwipe;
      ImageView ivSwipe = rootView.findViewById(id);
      if (ivSwipe == null) {
        break missingId;
      }

      id = R.id.tvLatLng;
      TextView tvLatLng = rootView.findViewById(id);
      if (tvLatLng == null) {
        break missingId;
      }

      id = R.id.tvLatLngValues;
      TextView tvLatLngValues = rootView.findViewById(id);
      if (tvLatLngValues == null) {
        break missingId;
      }

      id = R.id.tvPlaceName;
      TextView tvPlaceName = rootView.findViewById(id);
      if (tvPlaceName == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a missing child is reported
      // before a root of the wrong type throws ClassCastException.
      return new ItemSelectedTargetsBinding((RelativeLayout) rootView, ivDelete, ivSwipe, tvLatLng,
          tvLatLngValues, tvPlaceName);
    }
    // id holds the failed lookup: with ivDelete present but ivSwipe absent, the message names
    // ivSwipe and the three text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
