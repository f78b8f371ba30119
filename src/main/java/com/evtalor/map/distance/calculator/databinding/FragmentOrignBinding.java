/*
 * Binds the fragment_orign layout, a RelativeLayout root with a card, an embedded toolbar, seven
 * RelativeLayout sections and two plain views. Bind walks the required ids in a fixed order. The
 * toolbar's view is passed to CustomToolbarBinding.bind, which checks that toolbar's children as
 * well. The first absent view ends the call with a NullPointerException naming its resource id,
 * and the binding is built only after every check has passed.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

public final class FragmentOrignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the nested toolbar binding; its own root and child views are reached through it.
   */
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
  public final View view1;

  @NonNull
  public final View view2;

  private FragmentOrignBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull CustomToolbarBinding layoutToolbar, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rlManualLocation, @NonNull RelativeLayout rlMap,
      @NonNull RelativeLayout rlNext, @NonNull RelativeLayout rlNum1,
      @NonNull RelativeLayout rlSavedLocations, @NonNull RelativeLayout rlSelect,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutToolbar = layoutToolbar;
    this.rl2 = rl2;
    this.rlManualLocation = rlManualLocation;
    this.rlMap = rlMap;
    this.rlNext = rlNext;
    this.rlNum1 = rlNum1;
    this.rlSavedLocations = rlSavedLocations;
    this.rlSelect = rlSelect;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attachment, when asked for,
    // happens below.
    View root = inflater.inflate(R.layout.fragment_orign, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing: card_view first,
      // view_2 last.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Fetched as a plain View; only its presence is checked here, and its type is checked by the
      // nested bind.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // A missing toolbar child or a toolbar root that is not a RelativeLayout throws from inside
      // the nested bind. That exception bypasses the missing-id block below, and the later lookups
      // do not run.
      CustomToolbarBinding binding_layoutToolbar = CustomToolbarBinding.bind(layoutToolbar);

      id = R.id.rl_2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_manualLocation;
      RelativeLayout rlManualLocation = rootView.findViewById(id);
      if (rlManualLocation == null) {
        break missingId;
      }

      id = R.id.rl_map;
      RelativeLayout rlMap = rootView.findViewById(id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = rootView.findViewById(id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.rl_num1;
      RelativeLayout rlNum1 = rootView.findViewById(id);
      if (rlNum1 == null) {
        break missingId;
      }

      id = R.id.rl_saved_locations;
      RelativeLayout rlSavedLocations = rootView.findViewById(id);
      if (rlSavedLocations == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = rootView.findViewById(id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.view_1;
      // view_1 and view_2 are typed as plain View, so any view class with these ids is accepted;
      // only their absence fails the bind.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The bound root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentOrignBinding((RelativeLayout) rootView, cardView, binding_layoutToolbar,
          rl2, rlManualLocation, rlMap, rlNext, rlNum1, rlSavedLocations, rlSelect, view1, view2);
    }
    // Reached only by a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
