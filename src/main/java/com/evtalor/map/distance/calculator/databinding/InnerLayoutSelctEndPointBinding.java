/*
 * Binds the inner_layout_selct_end_point layout's root and three required TextViews to final
 * fields. Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * tv_1, tv_lat_lng and tvPlaceName in that order and builds the instance only when all three
 * exist; otherwise it throws a NullPointerException naming the first missing id.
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

public final class InnerLayoutSelctEndPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvLatLng;

  @NonNull
  public final TextView tvPlaceName;

  private InnerLayoutSelctEndPointBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tvLatLng, @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvLatLng = tvLatLng;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerLayoutSelctEndPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerLayoutSelctEndPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the view returned here is always the layout
    // root; the addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.inner_layout_selct_end_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerLayoutSelctEndPointBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(R.id.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_lat_lng;
      TextView tvLatLng = rootView.findViewById(R.id.tv_lat_lng);
      if (tvLatLng == null) {
        break missingId;
      }

      id = R.id.tvPlaceName;
      TextView tvPlaceName = rootView.findViewById(R.id.tvPlaceName);
      if (tvPlaceName == null) {
        break missingId;
      }

      return new InnerLayoutSelctEndPointBinding((RelativeLayout) rootView, tv1, tvLatLng,
          tvPlaceName);
    }
    // id still holds the id whose lookup returned null. For example, if tv_1 is found but
    // tv_lat_lng is not, the message names R.id.tv_lat_lng, and tvPlaceName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
