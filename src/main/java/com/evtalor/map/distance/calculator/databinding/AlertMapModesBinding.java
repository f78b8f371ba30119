/*
 * Gives typed access to the alert_map_modes layout: three images, four RelativeLayout containers,
 * a title and four text labels, all found under a RelativeLayout root. An instance comes only from
 * bind, either directly or through an inflate overload that inflates the layout first. bind walks
 * the twelve ids in a fixed order and stops at the first one that returns null, turning it into a
 * NullPointerException that names that id. Once built, the fields never change, so a caller can
 * keep the binding for as long as it keeps the views.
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

public final class AlertMapModesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRoadMap;

  @NonNull
  public final ImageView ivSatelite;

  @NonNull
  public final ImageView ivTerrian;

  /**
   * Found by the id mapLayout. findViewById also checks the root's own id, so this is the same
   * object as rootView if the root itself carries that id.
   */
  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlSatelite;

  @NonNull
  public final RelativeLayout rlTerrain;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvKilometer;

  @NonNull
  public final TextView tvMeter;

  @NonNull
  public final TextView tvMile;

  /**
   * Bound to tv_mile1, an id separate from tv_mile. Both labels must be present in the layout.
   */
  @NonNull
  public final TextView tvMile1;

  private AlertMapModesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRoadMap,
      @NonNull ImageView ivSatelite, @NonNull ImageView ivTerrian,
      @NonNull RelativeLayout mapLayout, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rlSatelite, @NonNull RelativeLayout rlTerrain,
      @NonNull TextView textTitle, @NonNull TextView tvKilometer, @NonNull TextView tvMeter,
      @NonNull TextView tvMile, @NonNull TextView tvMile1) {
    this.rootView = rootView;
    this.ivRoadMap = ivRoadMap;
    this.ivSatelite = ivSatelite;
    this.ivTerrian = ivTerrian;
    this.mapLayout = mapLayout;
    this.rlCancel = rlCancel;
    this.rlSatelite = rlSatelite;
    this.rlTerrain = rlTerrain;
    this.textTitle = textTitle;
    this.tvKilometer = tvKilometer;
    this.tvMeter = tvMeter;
    this.tvMile = tvMile;
    this.tvMile1 = tvMile1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMapModesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMapModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a supplied parent only supplies layout params and the
    // returned View is this layout's root.
    View root = inflater.inflate(R.layout.alert_map_modes, parent, false);
    if (attachToParent) {
      // The parent must not be null when attachToParent is true. Otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMapModesBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it still holds the id that failed.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. Only the first missing id is reported,
      // even if several are absent.
      id = R.id.iv_road_map;
      ImageView ivRoadMap = rootView.findViewById(id);
      if (ivRoadMap == null) {
        break missingId;
      }

      id = R.id.iv_satelite;
      ImageView ivSatelite = rootView.findViewById(id);
      if (ivSatelite == null) {
        break missingId;
      }

      id = R.id.iv_terrian;
      ImageView ivTerrian = rootView.findViewById(id);
      if (ivTerrian == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      RelativeLayout mapLayout = rootView.findViewById(id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_satelite;
      RelativeLayout rlSatelite = rootView.findViewById(id);
      if (rlSatelite == null) {
        break missingId;
      }

      id = R.id.rl_terrain;
      RelativeLayout rlTerrain = rootView.findViewById(id);
      if (rlTerrain == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_kilometer;
      TextView tvKilometer = rootView.findViewById(id);
      if (tvKilometer == null) {
        break missingId;
      }

      id = R.id.tv_meter;
      TextView tvMeter = rootView.findViewById(id);
      if (tvMeter == null) {
        break missingId;
      }

      id = R.id.tv_mile;
      TextView tvMile = rootView.findViewById(id);
      if (tvMile == null) {
        break missingId;
      }

      id = R.id.tv_mile1;
      TextView tvMile1 = rootView.findViewById(id);
      if (tvMile1 == null) {
        break missingId;
      }

      // Every local is non-null at this point. The root is cast to RelativeLayout, so any other
      // root type throws ClassCastException.
      return new AlertMapModesBinding((RelativeLayout) rootView, ivRoadMap, ivSatelite, ivTerrian,
          mapLayout, rlCancel, rlSatelite, rlTerrain, textTitle, tvKilometer, tvMeter, tvMile,
          tvMile1);
    }
    // Turns the numeric id into its resource name. For example, a missing rl_terrain produces a
    // message ending in that name, after the iv and mapLayout lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
