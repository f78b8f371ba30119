/*
 * Binds the bottom_bar layout: four icons, four item containers and four labels, plus the root
 * LinearLayout itself, exposed as llBottom. bind looks up the twelve children by id. It then takes
 * llBottom directly from the root, so that field and getRoot return the same object. A lookup that
 * returns null exits the labelled block and raises a NullPointerException naming that id.
 * Instances come only from bind, either directly or through inflate.
 */
package com.evtalor.map.distance.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtalor.map.distance.calculator.R;

public final class BottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to id ic_calclulate, whose spelling must match the layout exactly for the lookup to
   * succeed.
   */
  @NonNull
  public final ImageView icCalclulate;

  @NonNull
  public final ImageView icHistory;

  @NonNull
  public final ImageView icSavedLocations;

  @NonNull
  public final ImageView icSettings;

  /**
   * Always the same object as rootView. Changing one of them changes what the other returns.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCalculate;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llSavedLocations;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final TextView tvTxtCalclulate;

  @NonNull
  public final TextView tvTxtHistory;

  @NonNull
  public final TextView tvTxtSavedLocations;

  @NonNull
  public final TextView tvTxtSettings;

  private BottomBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView icCalclulate,
      @NonNull ImageView icHistory, @NonNull ImageView icSavedLocations,
      @NonNull ImageView icSettings, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCalculate, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llSavedLocations, @NonNull LinearLayout llSettings,
      @NonNull TextView tvTxtCalclulate, @NonNull TextView tvTxtHistory,
      @NonNull TextView tvTxtSavedLocations, @NonNull TextView tvTxtSettings) {
    this.rootView = rootView;
    this.icCalclulate = icCalclulate;
    this.icHistory = icHistory;
    this.icSavedLocations = icSavedLocations;
    this.icSettings = icSettings;
    // llBottom refers to the same object that was stored in rootView.
    this.llBottom = llBottom;
    this.llCalculate = llCalculate;
    this.llHistory = llHistory;
    this.llSavedLocations = llSavedLocations;
    this.llSettings = llSettings;
    this.tvTxtCalclulate = tvTxtCalclulate;
    this.tvTxtHistory = tvTxtHistory;
    this.tvTxtSavedLocations = tvTxtSavedLocations;
    this.tvTxtSettings = tvTxtSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the result is a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is the LinearLayout root. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up. A break leaves it naming the first missing child.
    int id;
    missingId: {
      // The order is icons first, then containers, then labels. If, say, both ic_history and
      // ll_settings are absent, only ic_history is reported.
      id = R.id.ic_calclulate;
      ImageView icCalclulate = rootView.findViewById(id);
      if (icCalclulate == null) {
        break missingId;
      }

      id = R.id.ic_history;
      ImageView icHistory = rootView.findViewById(id);
      if (icHistory == null) {
        break missingId;
      }

      id = R.id.ic_saved_locations;
      ImageView icSavedLocations = rootView.findViewById(id);
      if (icSavedLocations == null) {
        break missingId;
      }

      id = R.id.ic_settings;
      ImageView icSettings = rootView.findViewById(id);
      if (icSettings == null) {
        break missingId;
      }

      // The root layout itself is the bottom bar container.
      LinearLayout llBottom = (LinearLayout) rootView;

      // llBottom needs no lookup, so it can never take the missing-id path. A root that is not a
      // LinearLayout fails at that cast with ClassCastException before the container lookups run.
      id = R.id.ll_calculate;
      LinearLayout llCalculate = rootView.findViewById(id);
      if (llCalculate == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_saved_locations;
      LinearLayout llSavedLocations = rootView.findViewById(id);
      if (llSavedLocations == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = rootView.findViewById(id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.tv_txt_calclulate;
      TextView tvTxtCalclulate = rootView.findViewById(id);
      if (tvTxtCalclulate == null) {
        break missingId;
      }

      id = R.id.tv_txt_history;
      TextView tvTxtHistory = rootView.findViewById(id);
      if (tvTxtHistory == null) {
        break missingId;
      }

      id = R.id.tv_txt_saved_locations;
      TextView tvTxtSavedLocations = rootView.findViewById(id);
      if (tvTxtSavedLocations == null) {
        break missingId;
      }

      id = R.id.tv_txt_settings;
      TextView tvTxtSettings = rootView.findViewById(id);
      if (tvTxtSettings == null) {
        break missingId;
      }

      // rootView is passed twice: once cast as the root and once as the already-cast llBottom.
      return new BottomBarBinding((LinearLayout) rootView, icCalclulate, icHistory,
          icSavedLocations, icSettings, llBottom, llCalculate, llHistory, llSavedLocations,
          llSettings, tvTxtCalclulate, tvTxtHistory, tvTxtSavedLocations, tvTxtSettings);
    }
    // Converts the failed id to its resource name for the message. getResourceName receives only
    // ids from R.id, all of which are real resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
