/*
 * Binds the info_window layout's root and its three required TextViews to final fields. The
 * inflate overloads inflate the layout without attaching it through the inflater and pass the root
 * to bind. bind finds tvDelete, tvLat and tvLng in that order, throws a NullPointerException
 * naming the first missing id, and otherwise stores the root twice: as rootView and as
 * viewPrayerChart.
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

public final class InfoWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLng;

  @NonNull
  public final RelativeLayout viewPrayerChart;

  private InfoWindowBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDelete,
      @NonNull TextView tvLat, @NonNull TextView tvLng,
      @NonNull RelativeLayout viewPrayerChart) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvLat = tvLat;
    this.tvLng = tvLng;
    this.viewPrayerChart = viewPrayerChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; the parent, if any, only supplies layout parameters. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvLat;
      TextView tvLat = rootView.findViewById(R.id.tvLat);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tvLng;
      TextView tvLng = rootView.findViewById(R.id.tvLng);
      if (tvLng == null) {
        break missingId;
      }

      // The root fills this field, so it needs no id or null check; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout viewPrayerChart = (RelativeLayout) rootView;

      return new InfoWindowBinding((RelativeLayout) rootView, tvDelete, tvLat, tvLng,
          viewPrayerChart);
    }
    // id holds the last id assigned before the failed lookup. For example, if tvDelete and tvLat
    // exist but tvLng does not, the message names R.id.tvLng.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
