/*
 * Binds the fragment_maps_result layout, a RelativeLayout root exposing rl_select and two
 * TextViews, tv_distance and tv_unit. Callers reach the binding through inflate, or through bind
 * on an existing tree. Bind checks the three children in order and throws with the resource name
 * of the first one that is absent, so a partly built binding is never returned.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

public final class FragmentMapsResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvUnit;

  private FragmentMapsResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSelect, @NonNull TextView tvDistance, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.rlSelect = rlSelect;
    this.tvDistance = tvDistance;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attachment is handled separately so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.fragment_maps_result, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order rl_select, tv_distance, tv_unit; the first null result decides the
      // reported id.
      id = R.id.rl_select;
      RelativeLayout rlSelect = rootView.findViewById(id);
      if (rlSelect == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentMapsResultBinding((RelativeLayout) rootView, rlSelect, tvDistance, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
