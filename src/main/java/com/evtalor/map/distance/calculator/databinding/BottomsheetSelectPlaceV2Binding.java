/*
 * Binds the bottomsheet_select_place_v2 layout, a RelativeLayout root holding four LinearLayout
 * containers and a TextView exposed as textTitle. inflate inflates the layout and passes the root
 * to bind. bind looks up the five children in order and either returns a binding whose fields are
 * all non-null or throws a NullPointerException naming the first id it could not find.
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

public final class BottomsheetSelectPlaceV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here a LinearLayout found by R.id.mapLayout. The same id is a RelativeLayout in the map modes
   * alert, and findViewById casts to whatever type the local variable declares.
   */
  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final LinearLayout rlCurrentlocations;

  @NonNull
  public final LinearLayout rlManualLocation;

  @NonNull
  public final LinearLayout rlSavedLocations;

  /**
   * Filled from id txtSelectLocation, not from a textTitle id. Renaming that id in the layout
   * breaks bind.
   */
  @NonNull
  public final TextView textTitle;

  private BottomsheetSelectPlaceV2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mapLayout, @NonNull LinearLayout rlCurrentlocations,
      @NonNull LinearLayout rlManualLocation, @NonNull LinearLayout rlSavedLocations,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.mapLayout = mapLayout;
    this.rlCurrentlocations = rlCurrentlocations;
    this.rlManualLocation = rlManualLocation;
    this.rlSavedLocations = rlSavedLocations;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSelectPlaceV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSelectPlaceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is this layout's root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.bottomsheet_select_place_v2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSelectPlaceV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. A break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.mapLayout;
      LinearLayout mapLayout = rootView.findViewById(id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.rlCurrentlocations;
      LinearLayout rlCurrentlocations = rootView.findViewById(id);
      if (rlCurrentlocations == null) {
        break missingId;
      }

      id = R.id.rl_manualLocation;
      LinearLayout rlManualLocation = rootView.findViewById(id);
      if (rlManualLocation == null) {
        break missingId;
      }

      id = R.id.rl_saved_locations;
      LinearLayout rlSavedLocations = rootView.findViewById(id);
      if (rlSavedLocations == null) {
        break missingId;
      }

      id = R.id.txtSelectLocation;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A different root type throws ClassCastException
      // instead of the missing-id error.
      return new BottomsheetSelectPlaceV2Binding((RelativeLayout) rootView, mapLayout,
          rlCurrentlocations, rlManualLocation, rlSavedLocations, textTitle);
    }
    // For example, if only rl_saved_locations is absent, the three lookups before it pass and the
    // message names rl_saved_locations.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
