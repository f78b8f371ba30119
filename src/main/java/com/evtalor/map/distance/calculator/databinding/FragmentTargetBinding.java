/*
 * Binds the views of the fragment_target layout to final, typed fields. The inflate overloads
 * inflate that layout and pass its root to bind. bind casts the root, wraps the toolbar child in a
 * CustomToolbarBinding, and looks up ten further children in order; the first one it cannot find
 * ends the call with a NullPointerException naming that id. The root is reachable both from
 * getRoot and from the layoutRoot field.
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

public final class FragmentTargetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final CustomToolbarBinding layoutToolbar;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rlManualLocation;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final RelativeLayout rlNum1;

  @NonNull
  public final RelativeLayout rlSavedLocations;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvTextSelect;

  /**
   * Typed as plain View, so any class of view with id view_1 is accepted here; the same holds for
   * view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private FragmentTargetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull CustomToolbarBinding layoutToolbar,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rlManualLocation,
      @NonNull RelativeLayout rlMap, @NonNull RelativeLayout rlNext, @NonNull RelativeLayout rlNum1,
      @NonNull RelativeLayout rlSavedLocations, @NonNull RelativeLayout rlSelect,
      @NonNull TextView tvTextSelect, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.rl2 = rl2;
    this.rlManualLocation = rlManualLocation;
    this.rlMap = rlMap;
    this.rlNext = rlNext;
    this.rlNum1 = rlNum1;
    this.rlSavedLocations = rlSavedLocations;
    this.rlSelect = rlSelect;
    this.tvTextSelect = tvTextSelect;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent only shapes the root's layout
    // parameters. Any attachment is done by the addView below, so the view handed to bind is
    // always the layout root.
    View root = inflater.inflate(R.layout.fragment_target, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTargetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any id is recorded. If the root is not a RelativeLayout, it throws
      // ClassCastException rather than the missing-view NullPointerException below, and no lookup
      // is attempted.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(R.id.layout_toolbar);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Only the existence of layout_toolbar is checked here; anything thrown while binding its
      // contents passes straight out of this method.
      CustomToolbarBinding binding_layoutToolbar = CustomToolbarBinding.bind(layoutToolbar);

      id = R.id.rl_2;
      RelativeLayout rl2 = rootView.findViewById(R.id.rl_2);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_manualLocation;
      RelativeLayout rlManualLocation = rootView.findViewById(R.id.rl_manualLocation);
      if (rlManualLocation == null) {
        break missingId;
      }

      id = R.id.rl_map;
      RelativeLayout rlMap = rootView.findViewById(R.id.rl_map);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = rootView.findViewById(R.id.rl_next);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.rl_num1;
      RelativeLayout rlNum1 = rootView.findViewById(R.id.rl_num1);
      if (rlNum1 == null) {
        break missingId;
      }

      id = R.id.rl_saved_locations;
      RelativeLayout rlSavedLocations = rootView.findViewById(R.id.rl_saved_locations);
      if (rlSavedLocations == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = rootView.findViewById(R.id.rl_select);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tv_text_select;
      TextView tvTextSelect = rootView.findViewById(R.id.tv_text_select);
      if (tvTextSelect == null) {
        break missingId;
      }

      id = R.id.view_1;
      // Because the declared type is View, no ClassCastException can occur here, unlike the typed
      // RelativeLayout and TextView lookups above.
      View view1 = rootView.findViewById(R.id.view_1);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(R.id.view_2);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView and layoutRoot end up holding the
      // same object.
      return new FragmentTargetBinding((RelativeLayout) rootView, layoutRoot, binding_layoutToolbar,
          rl2, rlManualLocation, rlMap, rlNext, rlNum1, rlSavedLocations, rlSelect, tvTextSelect,
          view1, view2);
    }
    // id names the lookup that returned null, since each break follows its own assignment. For
    // example, if layout_toolbar and rl_2 are found but rl_manualLocation is not, the message
    // names the rl_manualLocation id; later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
