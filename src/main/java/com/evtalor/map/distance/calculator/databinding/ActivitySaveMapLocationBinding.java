/*
 * Binds the activity_save_map_location layout, which needs just two children: the toolbar, wrapped
 * in its own binding, and the rl_manualLocation section. inflate builds the tree and passes it to
 * bind. bind checks the toolbar first, then the section, and throws NullPointerException naming
 * the first one that is missing.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

public final class ActivitySaveMapLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomToolbarBinding layoutToolbar;

  @NonNull
  public final RelativeLayout rlManualLocation;

  private ActivitySaveMapLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomToolbarBinding layoutToolbar, @NonNull RelativeLayout rlManualLocation) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.rlManualLocation = rlManualLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only governs the addView below; a given parent is used during inflation for
    // layout parameters either way.
    View root = inflater.inflate(R.layout.activity_save_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveMapLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With two checks, the message can only name layout_toolbar or rl_manualLocation; if both are
    // missing, layout_toolbar is reported because it is checked first.
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_layoutToolbar = CustomToolbarBinding.bind(layoutToolbar);

      id = R.id.rl_manualLocation;
      RelativeLayout rlManualLocation = rootView.findViewById(id);
      if (rlManualLocation == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySaveMapLocationBinding((RelativeLayout) rootView, binding_layoutToolbar,
          rlManualLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
